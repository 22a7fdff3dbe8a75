/*
 * Orders ChargeBean items by ascending getDistance.
 */
package charging;

import java.util.Comparator;

import org.brilaria.template.chargingmaps.bean.ChargeBean;

/**
 * Nearest station first.
 */
public final class DistanceComparator implements Comparator<ChargeBean> {
    @Override
    public int compare(ChargeBean o1, ChargeBean o2) {
        // Integer.compare avoids the overflow that subtracting two distances could cause; equal
        // distances give 0.
        return Integer.compare(o1.getDistance(), o2.getDistance());
    }
}

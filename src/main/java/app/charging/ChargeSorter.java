/*
 * Gives two orderings for lists of charging beans. sortByQuantity sorts the given list in place
 * with the largest quantity first. prioritizeByPrice builds a new list with every bean whose price
 * text contains "度" placed before the rest.
 */
package app.charging;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.brilaria.template.chargingmaps.bean.ChargeBean;

public final class ChargeSorter {
    public static final ChargeSorter INSTANCE = new ChargeSorter();

    // Orders beans by quantity, largest first
    public static final int compareByQuantityDesc(ChargeBean chargeBean, ChargeBean chargeBean2) {
        // Subtracting the first quantity from the second sorts in descending order. For quantities
        // 3 and 8 the comparator returns 8 − 3 = 5, which is positive, so the bean with 8 comes
        // first.
        return chargeBean2.getQuantity() - chargeBean.getQuantity();
    }


    // Beans whose price mentions "度" come first, the rest keep their order behind them
    public final List<ChargeBean> prioritizeByPrice(List<ChargeBean> list) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (ChargeBean chargeBean : list) {
            if (chargeBean.getElectricizePrice() != null && StringsKt.contains(chargeBean.getElectricizePrice(), "度", false)) {
                arrayList.add(chargeBean);
            } else {
                arrayList2.add(chargeBean);
            }
        }
        arrayList.addAll(arrayList2);
        return arrayList;
    }

    public final List<ChargeBean> sortByQuantity(List<ChargeBean> list) {
        if (list != null) {
            // The caller's own list is reordered and then returned. A null argument gives a new
            // empty list instead.
            CollectionsKt.sortWith(list, ChargeSorter::compareByQuantityDesc);
        }
        return list == null ? new ArrayList() : list;
    }
}

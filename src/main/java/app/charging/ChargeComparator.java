/*
 * Orders charge beans by the low end of their charging price, as parsed by ChargeTextParser,
 * cheapest first, and puts beans whose price parses to 0 after priced ones. Both arguments are
 * cast to ChargeBean.
 */
package app.charging;

import java.util.Comparator;

import org.brilaria.template.chargingmaps.bean.ChargeBean;

public final class ChargeComparator implements Comparator {
   @Override
   public int compare(Object o, Object o1) {
      ChargeBean p0 = (ChargeBean) o;
      ChargeBean p1 = (ChargeBean) o1;
      double price0 = ChargeTextParser.INSTANCE.parseElectricizePrice(p0.getElectricizePrice());
      double price1 = ChargeTextParser.INSTANCE.parseElectricizePrice(p1.getElectricizePrice());
      Double boxedPrice0 = Double.valueOf(price0);
      Double zero = 0.0;
      // Equal prices, including two zero prices, compare as 0 before the ordering test. For 0.8
      // against 1.2 the result is -1, and for 0 against 1.2 it is 1.
      if (price0 == price1) {
         return 0;
      }
      // zero (unknown) prices go last, the others cheapest first
      return !boxedPrice0.equals(zero) && (Double.valueOf(price1).equals(zero) || !(price0 > price1)) ? -1 : 1;
   }
}

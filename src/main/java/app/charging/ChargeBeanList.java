/*
 * Captures the generic type of a list of ChargeBean subtypes so Gson can read such lists.
 */
package app.charging;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.brilaria.template.chargingmaps.bean.ChargeBean;

public final class ChargeBeanList extends TypeToken<List<? extends ChargeBean>> {
}

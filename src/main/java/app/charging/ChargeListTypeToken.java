/*
 * Captures the generic type List of ChargeBean so Gson can deserialize a JSON array into it.
 */
package app.charging;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.brilaria.template.chargingmaps.bean.ChargeBean;

public final class ChargeListTypeToken extends TypeToken<List<? extends ChargeBean>> {
}

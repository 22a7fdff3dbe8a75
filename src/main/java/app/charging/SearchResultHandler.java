/*
 * Handles a JSONArray of search results for SearchActivity. It closes the loading dialog if one
 * exists and parses the array with Gson into the activity's chargeBeans. It then fills in each
 * bean's distance from the last location known to ChargeMapFragment and asks the activity to sort
 * according to its chargeType. Any exception is caught and logged, so the caller never sees a
 * failure.
 */
package app.charging;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;

import android.util.Log;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.brilaria.template.chargingmaps.SearchActivity;
import org.brilaria.template.chargingmaps.bean.ChargeBean;

import app.chargemap.ui.home.ChargeMapFragment;

public final class SearchResultHandler extends Lambda implements Function1 {
    public final SearchActivity activity;

    public SearchResultHandler(SearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result) {
        JSONArray jsonArray = (JSONArray) result;
        Intrinsics.checkNotNullParameter(jsonArray, "jSONArray");
        try {
            // The holder is null when no loading dialog was registered, and in that case nothing
            // is dismissed.
            DialogHolder dialogHolder = this.activity.loadingController.callback;
            if (dialogHolder != null) {
                dialogHolder.dialog.dismiss();
            }
            Gson gson = new Gson();
            SearchActivity searchActivity = this.activity;
            // The list Type tells Gson which element type to build for each entry of the array.
            Type listType = new ChargeBeanList().getType();
            Object fromJson = gson.fromJson(jsonArray.toString(), listType);
            Intrinsics.checkNotNullExpressionValue(fromJson,
                    "fromJson(\n              …                        )");
            searchActivity.chargeBeans = (List) fromJson;
            if (ChargeMapFragment.Companion == null) {
                throw null;
            }
            // When no location is known yet, the distance loop is skipped and every bean keeps
            // whatever distance it already had.
            BDLocation location = ChargeMapFragment.getLastLocation();
            if (location != null) {
                SearchActivity searchActivity2 = this.activity;
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                for (ChargeBean chargeBean : searchActivity2.chargeBeans) {
                    // A bean with no latitude or no longitude keeps its distance unchanged.
                    if (!(chargeBean.getLat() == null) && !(chargeBean.getLng() == null)) {
                        // The result is scaled by 10000, rounded, then divided as a long, which
                        // truncates it to whole metres. For example, two points 0.01° of latitude
                        // apart on the equator give 1113.19… m, which becomes 11131949 and then
                        // 1113.
                        double lat = latitude;
                        // Haversine distance in metres on a sphere with the WGS84 equatorial radius
                        chargeBean.setDistance((int) (Math.round(Math.asin(Math.sqrt(Math.cos(DegreeConverter.toRadians(lat)) * Math.cos(DegreeConverter.toRadians(chargeBean.getLat())) * Math.pow(Math.sin((DegreeConverter.toRadians(longitude) - DegreeConverter.toRadians(chargeBean.getLng())) / 2.0d), 2.0d) + Math.pow(Math.sin((DegreeConverter.toRadians(lat) - DegreeConverter.toRadians(chargeBean.getLat())) / 2.0d), 2.0d))) * 2.0d * 6378137.0d * 10000.0d) / 10000));
                    }
                }
            }
            int chargeType = this.activity.chargeType;
            // A chargeType of 1 sorts by default order and 2 keeps the original order. 0 and any
            // other value sort by distance.
            if (chargeType != 0) {
                if (chargeType == 1) {
                    this.activity.sortByDefault();
                } else if (chargeType == 2) {
                    this.activity.showOriginalOrder();
                } else {
                    this.activity.sortByDistance();
                }
            } else {
                this.activity.sortByDistance();
            }
        } catch (Exception e) {
            Log.e("SearchResultHandler", "Failed to handle search result", e);
        }
        // Any exception above is logged, and chargeBeans keeps whatever was assigned before the
        // failure.
        return Unit.INSTANCE;
    }
}

/*
 * Shows a list of charging points for one city, sorted by price or by quantity, and runs a startup
 * chain that ends in the first search. When the view is first created, a guide dialog picks the
 * initial sortType. After the guide is confirmed, or straight away on later runs,
 * showPermissionTips either starts location or searches at once. A location fix and the 3 s
 * fallback message both end in searchPoiInCity. That method loads points through JsonCache, adds
 * distances from lastLocation and sorts them. Each sort replaces chargeBeans and posts message 1,
 * which the main-thread handler turns into an adapter update.
 */
package app.chargemap.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.brilaria.template.chargingmaps.MapsActivity;
import org.brilaria.template.chargingmaps.SearchActivity;
import org.brilaria.template.chargingmaps.bean.ChargeBean;
import org.brilaria.template.chargingmaps.ui.ReadActivity;

import app.chargemap.ui.home.BaseFragment;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import core.resources.generated.ids.LayoutIds;
import app.resources.ViewIds;

import app.charging.ChargeComparator;
import app.charging.ChargeFilterBinding;
import app.charging.ChargeListAdapter;
import app.charging.ChargeListTypeToken;
import app.charging.ChargeSorter;
import app.charging.DegreeConverter;
import app.charging.JsonCache;
import app.charging.LoadingDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import core.permission.request.DefaultImpls;
import core.permission.request.PermissionCallback;
import core.permission.request.PermissionHelper;

/**
 * Implements the POI, suggestion and map listener interfaces, but charger data reaches the list
 * only through JsonCache; the checked-change and click interfaces serve the sort buttons and the
 * city labels.
 */
public final class ChargeMapFragment extends BaseFragment<ChargeFilterBinding> implements OnGetPoiSearchResultListener,
        OnGetSuggestionResultListener, BaiduMap.OnMapClickListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Static, so the most recent fix is shared by every instance and outlives the view;
     * searchPoiInCity reads its city and its coordinates.
     */
    public static BDLocation lastLocation;
    public static final Companion Companion = new Companion();
    /**
     * Created in onBindingCreated, which registers this fragment as its listener, and destroyed in
     * onDestroyView.
     */
    public PoiSearch poiSearch;
    /**
     * Replaced on each initLocation call after the previous client is stopped; stopped and cleared
     * in onDestroyView.
     */
    private LocationClient locationClient;
    /**
     * Holds the permission tip so that its confirm, negative and cancel handlers can close it
     * through dismissDialog.
     */
    public AlertDialog alertDialog;
    /**
     * 1 means price order and 2 means quantity order; the initial 0 also gets price order, because
     * searchPoiInCity only tests for 2.
     */
    public int sortType;
    public ChargeListAdapter adapter;
    /**
     * Flipped by toggleMapMode, where the value before the flip picks the icon set.
     */
    public boolean mapModeOn;
    /**
     * Once true, a location fix no longer overrides cityName in searchPoiInCity.
     */
    public boolean cityChosenByUser;
    /**
     * Current result list, null until the first search returns; the search callback and each sort
     * replace it, and handler message 1 pushes it to the adapter.
     */
    public List<ChargeBean> chargeBeans;
    /**
     * Fallback city, used when no fix supplies one.
     */
    public String cityName = "北京";
    /**
     * Kotlin Lazy: the lambda runs once, on the first getPreferences call, and its result is kept
     * even when it is null because the fragment had no context then.
     */
    public final Lazy preferences;
    /**
     * Bound to the main looper, so list updates and the location fallback run on the UI thread
     * whichever thread posts them.
     */
    public final Handler handler;

    /**
     * Sets up only the lazy preference store and the main-thread handler; no view, search object
     * or location client exists yet.
     */
    public ChargeMapFragment(Task task) {
        LazyKt.lazy(() -> new double[]{39.963175, 116.400244});
        preferences = LazyKt.lazy(() -> {
            Context context = getContext();
            return context == null ? null : context.getSharedPreferences("Template_Maps", Context.MODE_PRIVATE);
        });
        // Forwards every message to handleHandlerMessage, which decides by its what code.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                handleHandlerMessage(message);
            }
        };
    }

    /**
     * Static setter and getter for the shared fix; the search callback reads it through
     * getLastLocation.
     */
    public static final void setLastLocation(BDLocation bDLocation) {
        lastLocation = bDLocation;
    }

    public static final BDLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * Used by the search callback lambda to replace and read the list held on this instance.
     */
    public static final void setChargeBeans(ChargeMapFragment chargeMapFragment, List<ChargeBean> list) {
        chargeMapFragment.chargeBeans = list;
    }

    public static final List<ChargeBean> getChargeBeans(ChargeMapFragment chargeMapFragment) {
        return chargeMapFragment.chargeBeans;
    }

    /**
     * Runs when the guide dialog's confirm text is tapped. commit writes charge_guide
     * synchronously, so the next onBindingCreated skips the guide and goes straight to
     * showPermissionTips. The loading dialog shown next carries the chain on when it is dismissed,
     * and the guide dialog closes last.
     */
    public static final void onGuideConfirmClick(Context context, ChargeMapFragment chargeMapFragment,
            android.app.AlertDialog alertDialog, View view) {
        Intrinsics.checkNotNullParameter(context, "$it");
        Intrinsics.checkNotNullParameter(chargeMapFragment, "chargeMapFragment");
        Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("ye_ma_charge", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…GE, Context.MODE_PRIVATE)");
        sharedPreferences.edit().putBoolean("charge_guide", true).commit();
        chargeMapFragment.showGuideDialog(context);
        alertDialog.dismiss();
    }

    /**
     * Continues startup once the loading dialog has closed, however it was closed.
     */
    public static final void onGuideDialogDismiss(ChargeMapFragment chargeMapFragment, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(chargeMapFragment, "chargeMapFragment");
        chargeMapFragment.showPermissionTips();
    }

    /**
     * Positive button of the permission tip: asks for location permission first, then closes the
     * tip.
     */
    public static final void onPermissionConfirm(ChargeMapFragment chargeMapFragment, DialogInterface di, int i) {
        Intrinsics.checkNotNullParameter(chargeMapFragment, "chargeMapFragment");
        chargeMapFragment.requestLocationPermission();
        chargeMapFragment.dismissDialog();
    }

    /**
     * Address text tap; when the fragment is detached getContext is null and nothing opens.
     */
    public static final void openReadActivity(ChargeMapFragment chargeMapFragment, View view) {
        Intrinsics.checkNotNullParameter(chargeMapFragment, "chargeMapFragment");
        Context context = chargeMapFragment.getContext();
        if (context != null) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, ReadActivity.class));
        }
    }

    /**
     * setCancelable(false) stops the back key and outside taps from cancelling the tip, so this
     * runs only on a programmatic cancel; it closes the tip without searching.
     */
    public static final void onPermissionDialogCancel(ChargeMapFragment chargeMapFragment, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(chargeMapFragment, "chargeMapFragment");
        chargeMapFragment.dismissDialog();
    }

    /**
     * Negative button: location was declined, so the current city is searched without a fix. The
     * binding check skips the search when the view is already gone.
     */
    public static final void onPermissionNegative(ChargeMapFragment chargeMapFragment, DialogInterface di, int i) {
        Intrinsics.checkNotNullParameter(chargeMapFragment, "chargeMapFragment");
        chargeMapFragment.dismissDialog();
        if (chargeMapFragment.getBindingOptional().isPresent()) {
            String msg = "searchPoiInCity,66666";
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter("default_tag", "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            chargeMapFragment.searchPoiInCity();
        }
    }

    /**
     * Filter button tap, which swaps the icon set.
     */
    public static final void onModeClick(ChargeMapFragment chargeMapFragment, View view) {
        Intrinsics.checkNotNullParameter(chargeMapFragment, "chargeMapFragment");
        chargeMapFragment.toggleMapMode();
    }

    /**
     * Distance text tap opens MapsActivity; skipped when no context is attached.
     */
    public static final void openMap(ChargeMapFragment chargeMapFragment, View view) {
        Intrinsics.checkNotNullParameter(chargeMapFragment, "chargeMapFragment");
        Context context = chargeMapFragment.getContext();
        if (context != null) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, MapsActivity.class));
        }
    }

    /**
     * The city label opens the search with this list, its sort and its city.
     */
    public static final void openSearch(ChargeMapFragment chargeMapFragment, View view) {
        // A new ArrayList is handed over, so later reassignments or in-place sorts of chargeBeans
        // here do not change it; a null list becomes an empty one. Request code 1 tags the result.
        List<ChargeBean> beans = chargeMapFragment.chargeBeans;
        chargeMapFragment.startActivityForResult(new Intent(view.getContext(), SearchActivity.class)
                .putExtra("charge_list", beans == null ? new ArrayList<ChargeBean>() : new ArrayList<>(beans))
                .putExtra("charge_type", chargeMapFragment.sortType)
                .putExtra("charge_city", chargeMapFragment.cityName), 1);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        String msg = Intrinsics.stringPlus("onCheckedChanged", Boolean.valueOf(z));
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter("default_tag", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (!z) {
            return;
        }
        Integer valueOf = compoundButton == null ? null : Integer.valueOf(compoundButton.getId());
        if (valueOf != null && valueOf.intValue() == ViewIds.rb_sort_price) {
            sortByPrice();
            sortType = 1;
        } else if (valueOf != null && valueOf.intValue() == ViewIds.rb_sort_most) {
            sortByMost();
            sortType = 2;
        }
    }

    @Override
    public void onClick(View view) {
        // Shared by ten info text views: the tapped view's text becomes the city. For example,
        // tapping a label that reads Shanghai sets cityName to Shanghai and searches there.
        // cityChosenByUser then stops later fixes from replacing it.
        if (!getBindingOptional().isPresent()) {
            return;
        }
        if (view instanceof TextView) {
            cityChosenByUser = true;
            cityName = ((TextView) view).getText().toString();
            searchPoiInCity();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PoiSearch poiSearch = this.poiSearch;
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }

    /**
     * Left empty, as are the other search and map callbacks below: charger data arrives through
     * JsonCache.search, and map and POI taps change nothing here.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
    }

    /**
     * Both outcomes lead to a search. A grant starts location, whose 3 s fallback guarantees a
     * search. A denial searches the current city at once.
     */
    public final void requestLocationPermission() {
        // Only coarse location is named; showPermissionTips checks the same permission with
        // hasPermission.
        PermissionHelper from = PermissionHelper.from(this);
        from.permission("android.permission.ACCESS_COARSE_LOCATION");
        from.callback(new PermissionCallback() {
            @Override
            public void onDenied(List<String> list, boolean z) {
                // A denial can arrive after the view is gone, hence the binding check before
                // searching.
                if (getBindingOptional().isPresent()) {
                    searchPoiInCity();
                }
            }

            @Override
            public void onGranted(List<String> list, boolean z) {
                // Runs the callback's default grant handling before starting location.
                DefaultImpls.onGranted(this, list, z);
                initLocation();
            }
        });
    }

    @Override
    public ChargeFilterBinding onCreateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(LayoutIds.fragment_charge_map, viewGroup, false);
        int i = ViewIds.cl_content;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(i);
        if (constraintLayout != null) {
            i = ViewIds.iv_back;
            ImageView imageView = (ImageView) inflate.findViewById(i);
            if (imageView != null) {
                i = ViewIds.iv_filter;
                ImageView imageView2 = (ImageView) inflate.findViewById(i);
                if (imageView2 != null) {
                    i = ViewIds.iv_locate;
                    ImageView imageView3 = (ImageView) inflate.findViewById(i);
                    if (imageView3 != null) {
                        // The inflated root itself is cast and passed to the binding constructor
                        // twice.
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                        i = ViewIds.rb_sort_most;
                        RadioButton radioButton = (RadioButton) inflate.findViewById(i);
                        if (radioButton != null) {
                            i = ViewIds.rb_sort_price;
                            RadioButton radioButton2 = (RadioButton) inflate.findViewById(i);
                            if (radioButton2 != null) {
                                i = ViewIds.rg_sort;
                                RadioGroup radioGroup = (RadioGroup) inflate.findViewById(i);
                                if (radioGroup != null) {
                                    i = ViewIds.rv_charge;
                                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(i);
                                    if (recyclerView != null) {
                                        i = ViewIds.tv_address;
                                        TextView textView = (TextView) inflate.findViewById(i);
                                        if (textView != null) {
                                            i = ViewIds.tv_title;
                                            TextView textView2 = (TextView) inflate.findViewById(i);
                                            if (textView2 != null) {
                                                i = ViewIds.tv_count;
                                                TextView textView3 = (TextView) inflate.findViewById(i);
                                                if (textView3 != null) {
                                                    i = ViewIds.tv_time;
                                                    TextView textView4 = (TextView) inflate.findViewById(i);
                                                    if (textView4 != null) {
                                                        i = ViewIds.tv_price;
                                                        TextView textView5 = (TextView) inflate.findViewById(i);
                                                        if (textView5 != null) {
                                                            i = ViewIds.tv_type;
                                                            TextView textView6 = (TextView) inflate.findViewById(i);
                                                            if (textView6 != null) {
                                                                i = ViewIds.tv_status;
                                                                TextView textView7 = (TextView) inflate.findViewById(i);
                                                                if (textView7 != null) {
                                                                    i = ViewIds.tv_park;
                                                                    TextView textView8 = (TextView) inflate.findViewById(i);
                                                                    if (textView8 != null) {
                                                                        i = ViewIds.tv_sort;
                                                                        TextView textView9 = (TextView) inflate.findViewById(i);
                                                                        if (textView9 != null) {
                                                                            i = ViewIds.tv_result;
                                                                            TextView textView10 = (TextView) inflate.findViewById(i);
                                                                            if (textView10 != null) {
                                                                                i = ViewIds.tv_fee;
                                                                                TextView textView11 = (TextView) inflate.findViewById(i);
                                                                                if (textView11 != null) {
                                                                                    i = ViewIds.tv_name;
                                                                                    TextView textView12 = (TextView) inflate.findViewById(i);
                                                                                    if (textView12 != null) {
                                                                                        i = ViewIds.tv_distance;
                                                                                        TextView textView13 = (TextView) inflate.findViewById(i);
                                                                                        if (textView13 != null) {
                                                                                            ChargeFilterBinding inflate2 = new ChargeFilterBinding(
                                                                                                    constraintLayout2, constraintLayout,
                                                                                                    imageView, imageView2, imageView3,
                                                                                                    constraintLayout2, radioButton,
                                                                                                    radioButton2, radioGroup, recyclerView,
                                                                                                    textView, textView2, textView3,
                                                                                                    textView4, textView5, textView6,
                                                                                                    textView7, textView8, textView9,
                                                                                                    textView10, textView11, textView12,
                                                                                                    textView13);
                                                                                            Intrinsics.checkNotNullExpressionValue(
                                                                                                    inflate2,
                                                                                                    "inflate(inflater, parent, false)");
                                                                                            return inflate2;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Shows a LoadingDialog; showPermissionTips runs only when that dialog is dismissed, not when
     * it is created.
     */
    public final void showGuideDialog(Context context) {
        Dialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setOnDismissListener((DialogInterface dialogInterface) -> onGuideDialogDismiss(this, dialogInterface));
        loadingDialog.show();
    }

    @Override
    public void onBindingCreated(ChargeFilterBinding chargeFilterBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(chargeFilterBinding, "binding");
        TextView textView = chargeFilterBinding.addressText;
        // The gradient spans the view's width at this moment. Before layout that width is 0, so
        // the colours then change only from top to bottom over one line height, and MIRROR
        // reflects them past the endpoints.
        int width = textView.getWidth();
        int lineHeight = textView.getLineHeight();
        int parseColor = Color.parseColor("#DF4326");
        int parseColor2 = Color.parseColor("#EA7D21");
        Shader.TileMode tileMode = Shader.TileMode.MIRROR;
        Shader shader = new LinearGradient(0.0f, 0.0f, width, lineHeight, parseColor, parseColor2, tileMode);
        TextPaint paint = textView.getPaint();
        if (paint != null) {
            paint.setShader(shader);
        }
        // Prepared here, before any search from this fragment can start.
        JsonCache.INSTANCE.prepare();
        this.poiSearch = PoiSearch.newInstance();
        PoiSearch poiSearch = this.poiSearch;
        if (poiSearch != null) {
            poiSearch.setOnGetPoiSearchResultListener(this);
        }
        // These ten text views all go to onClick, which turns their text into the city to search.
        chargeFilterBinding.titleText.setOnClickListener(this);
        chargeFilterBinding.countText.setOnClickListener(this);
        chargeFilterBinding.timeText.setOnClickListener(this);
        chargeFilterBinding.priceText.setOnClickListener(this);
        chargeFilterBinding.typeText.setOnClickListener(this);
        chargeFilterBinding.statusText.setOnClickListener(this);
        chargeFilterBinding.parkText.setOnClickListener(this);
        chargeFilterBinding.sortText.setOnClickListener(this);
        chargeFilterBinding.resultText.setOnClickListener(this);
        chargeFilterBinding.feeText.setOnClickListener(this);
        // The remaining four views get their own handlers instead.
        chargeFilterBinding.addressText.setOnClickListener((View view) -> openReadActivity(this, view));
        chargeFilterBinding.filterButton.setOnClickListener((View view) -> onModeClick(this, view));
        chargeFilterBinding.distanceText.setOnClickListener((View view) -> openMap(this, view));
        chargeFilterBinding.nameText.setOnClickListener((View view) -> openSearch(this, view));
        RecyclerView recyclerView = chargeFilterBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        ChargeListAdapter chargeListAdapter = new ChargeListAdapter();
        this.adapter = chargeListAdapter;
        recyclerView.setAdapter(chargeListAdapter);
        // Adds item_spacing above every item, the first one included.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent,
                    RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(rect, view, parent, state);
                rect.top = (int) recyclerView
                        .getResources()
                        .getDimension(DimenIds.item_spacing);
            }
        });
        // Both sort buttons report to onCheckedChanged.
        chargeFilterBinding.radioOption2.setOnCheckedChangeListener(this);
        chargeFilterBinding.radioOption1.setOnCheckedChangeListener(this);
        Context context = getContext();
        // Without a context, neither the guide nor the permission flow starts.
        if (context == null) {
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        // charge_guide in this store is set by onGuideConfirmClick once the guide has been
        // confirmed.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ye_ma_charge", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…GE, Context.MODE_PRIVATE)");
        if (sharedPreferences.getBoolean("charge_guide", false)) {
            showPermissionTips();
            return;
        }
        // Builds the guide dialog. Its radio buttons only change sortType, which the first search
        // then applies.
        View inflate = LayoutInflater.from(context).inflate(LayoutIds.dialog_charge_guide, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        Intrinsics.checkNotNullParameter(inflate, "view");
        View findViewById = inflate.findViewById(ViewIds.rg_dialog_group);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.rg_dialog_group)");
        RadioGroup radioGroup = (RadioGroup) findViewById;
        View findViewById2 = inflate.findViewById(ViewIds.rb_dialog_count);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.rb_dialog_count)");
        RadioButton radioButton = (RadioButton) findViewById2;
        View findViewById3 = inflate.findViewById(ViewIds.rb_dialog_price);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.rb_dialog_price)");
        RadioButton radioButton2 = (RadioButton) findViewById3;
        View findViewById4 = inflate.findViewById(ViewIds.rb_dialog_parting);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.rb_dialog_parting)");
        RadioButton radioButton3 = (RadioButton) findViewById4;
        View findViewById5 = inflate.findViewById(ViewIds.tv_dialog_sure);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.tv_dialog_sure)");
        TextView textView2 = (TextView) findViewById5;
        Intrinsics.checkNotNullParameter(context, "context");
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setView(inflate);
        // The dialog keeps the builder's default cancelable setting. Closing it without the
        // confirm text leaves charge_guide unset and starts nothing further.
        android.app.AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
        Intrinsics.checkNotNullParameter(create, "dialog");
        create.show();
        // The "count" option selects sort type 2, every other option sort type 1
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Unchecked events are ignored, so only the newly selected option counts.
                if (!z) {
                    return;
                }
                Integer id = compoundButton == null ? null : Integer.valueOf(compoundButton.getId());
                sortType = id == null || id.intValue() != ViewIds.rb_dialog_count ? 1 : 2;
            }
        };
        radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
        radioButton2.setOnCheckedChangeListener(onCheckedChangeListener);
        radioButton3.setOnCheckedChangeListener(onCheckedChangeListener);
        // Confirm receives this dialog so its handler can close it after storing the flag.
        textView2.setOnClickListener((View view) -> onGuideConfirmClick(context, this, create, view));
    }

    // Message 1 refreshes the list; message 1001 fires when no location arrived in time
    private void handleHandlerMessage(Message message) {
        // A null message or any code other than 1 and 1001 does nothing.
        Integer valueOf = message == null ? null : Integer.valueOf(message.what);
        if (valueOf == null || valueOf.intValue() != 1) {
            if (valueOf != null && valueOf.intValue() == 1001) {
                String msg = "未定位成功，开始检索北京充电桩";
                Intrinsics.checkNotNullParameter(msg, "msg");
                Intrinsics.checkNotNullParameter("default_tag", "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                searchPoiInCity();
            }
            return;
        }
        StringBuilder sb = new StringBuilder("handler mChargeMapsBeanList:");
        sb.append(this.chargeBeans);
        String msg = sb.toString();
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter("default_tag", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The adapter exists only after onBindingCreated; a message 1 handled before then is
        // dropped.
        ChargeListAdapter chargeListAdapter = this.adapter;
        if (chargeListAdapter == null) {
            return;
        }
        // Passes the current reference, so the adapter gets whatever list the last sort assigned.
        chargeListAdapter.setList(this.chargeBeans);
    }

    /**
     * Swaps the filter, back and locate icons between two sets and flips mapModeOn. The set is
     * chosen from the flag before the flip: starting from false, the first tap shows the off icons
     * and leaves the flag true. Does nothing without a binding.
     */
    public final void toggleMapMode() {
        if (!getBindingOptional().isPresent()) {
            return;
        }
        ImageView locateButton;
        int locateIcon;
        if (this.mapModeOn) {
            ((ChargeFilterBinding) getBindingOptional().get()).filterButton.setImageResource(DrawableIds.filter_on);
            ((ChargeFilterBinding) getBindingOptional().get()).backButton.setImageResource(DrawableIds.back_on);
            locateButton = ((ChargeFilterBinding) getBindingOptional().get()).locateButton;
            locateIcon = DrawableIds.locate_on;
        } else {
            ((ChargeFilterBinding) getBindingOptional().get()).filterButton.setImageResource(DrawableIds.filter_off);
            ((ChargeFilterBinding) getBindingOptional().get()).backButton.setImageResource(DrawableIds.back_off);
            locateButton = ((ChargeFilterBinding) getBindingOptional().get()).locateButton;
            locateIcon = DrawableIds.locate_off;
        }
        locateButton.setImageResource(locateIcon);
        this.mapModeOn ^= true;
    }

    /**
     * Decides how startup continues. If isShown is stored, the dialog is skipped: with coarse
     * location granted it starts location, otherwise it searches at once. On the first run it
     * shows a non-cancelable tip whose buttons either request permission or search, and then
     * records isShown. When getPreferences returns null, isShown reads as false and the tip is
     * shown each time.
     */
    public final void showPermissionTips() {
        String msg = "showPermissionTips,show";
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter("default_tag", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        SharedPreferences preferences = getPreferences();
        boolean z = false;
        if (preferences != null) {
            z = preferences.getBoolean("isShown", false);
        }
        msg = Intrinsics.stringPlus("showPermissionTips,", Boolean.valueOf(z));
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter("default_tag", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (z) {
            z = PermissionHelper.hasPermission(getContext(), "android.permission.ACCESS_COARSE_LOCATION");
            msg = Intrinsics.stringPlus("showPermissionTips,", Boolean.valueOf(z));
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter("default_tag", "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            if (z) {
                initLocation();
                return;
            } else {
                msg = "searchPoiInCity,55555";
                Intrinsics.checkNotNullParameter(msg, "msg");
                Intrinsics.checkNotNullParameter("default_tag", "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                searchPoiInCity();
                return;
            }
        }
        // The dialog needs a live activity window; a finishing or destroyed activity gets neither
        // a tip nor a search.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            alertDialog = new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("获取充电桩信息需要您授予定位权限，否则无法正常使用该功能！")
                    .setPositiveButton("确定", (dialog, which) -> onPermissionConfirm(this, dialog, which))
                    .setNegativeButton("取消", (dialog, which) -> onPermissionNegative(this, dialog, which))
                    .setOnCancelListener((DialogInterface dialogInterface) -> onPermissionDialogCancel(this, dialogInterface))
                    .setCancelable(false)
                    .create();
            if (alertDialog != null) {
                alertDialog.show();
            }
            // isShown is written after show() using apply, which saves it asynchronously.
            SharedPreferences preferences2 = getPreferences();
            SharedPreferences.Editor edit;
            SharedPreferences.Editor putBoolean;
            if (preferences2 != null) {
                edit = preferences2.edit();
                if (edit != null) {
                    putBoolean = edit.putBoolean("isShown", true);
                    if (putBoolean != null) {
                        putBoolean.apply();
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Replaces chargeBeans with ChargeSorter's quantity order and posts message 1, so the adapter
     * is updated later on the main thread rather than inside this call.
     */
    public final void sortByMost() {
        chargeBeans = ChargeSorter.INSTANCE.sortByQuantity(chargeBeans);
        String msg = Intrinsics.stringPlus("sortByMost::::::", chargeBeans);
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter("default_tag", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        handler.sendEmptyMessage(1);
    }

    /**
     * Resolves the city, shows it in nameText and starts an asynchronous lookup. Unless the user
     * picked a city, the city of lastLocation wins; with no fix, or a fix without a city, the
     * current cityName stays. An empty name stops here. The callback turns the JSONArray into
     * ChargeBean objects, fills in distances and applies the sort that sortType selects.
     */
    public final void searchPoiInCity() {
        ensureBindingPresent();
        String msg = "searchPoiInCity";
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter("default_tag", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (!getBindingOptional().isPresent()) {
            return;
        }
        if (!cityChosenByUser) {
            BDLocation bDLocation = lastLocation;
            String city = bDLocation == null ? null : bDLocation.getCity();
            if (city == null) {
                city = cityName;
            }
            cityName = city;
        }
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        ((ChargeFilterBinding) getBindingOptional().get()).nameText.setText(cityName);
        String searchUrl = getSearchUrl();
        String cityName = this.cityName;
        Intrinsics.checkNotNull(cityName);
        // Everything in this lambda runs when JsonCache delivers results, so the binding is
        // checked again there because the view may be gone by then.
        JsonCache.INSTANCE.search(searchUrl, cityName, (JSONArray jSONArray) -> {
            Intrinsics.checkNotNullParameter(jSONArray, "jSONArray");
            String json = jSONArray.toString();
            Intrinsics.checkNotNullExpressionValue(json, "jSONArray.toString()");
            Intrinsics.checkNotNullParameter(json, "msg");
            Intrinsics.checkNotNullParameter("default_tag", "tag");
            Intrinsics.checkNotNullParameter(json, "msg");
            Gson gson = new Gson();
            // Replaces the whole list, so distances and order from an earlier search are not
            // carried over.
            setChargeBeans(this, (List) gson.fromJson(jSONArray.toString(), new ChargeListTypeToken().getType()));
            long currentTimeMillis = System.currentTimeMillis();
            BDLocation location = getLastLocation();
            // Without a fix no distance is computed. Points that lack a latitude or longitude are
            // skipped as well and keep the distance value they were parsed with.
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                List<ChargeBean> beans = getChargeBeans(this);
                if (beans != null) {
                    for (ChargeBean bean : beans) {
                        if (bean.getLat() != null && bean.getLng() != null) {
                            Double userLat = latitude;
                            Double userLng = longitude;
                            Double lat = bean.getLat();
                            Double lng = bean.getLng();
                            double radUserLat = DegreeConverter.toRadians(userLat);
                            double radLat = DegreeConverter.toRadians(lat);
                            double radLngDelta = DegreeConverter.toRadians(userLng)
                                    - DegreeConverter.toRadians(lng);
                            // Haversine great-circle distance in metres on a sphere of radius
                            // 6378137 m. Math.round of the metre value times 10000, followed by
                            // long division by 10000, keeps whole metres. For example, an angle of
                            // 0.001 rad gives 6378.137 m, which rounds to 63781370 and divides to
                            // 6378.
                            bean.setDistance((int) (double) (Math.round(Math.asin(Math.sqrt(Math.pow(Math.sin((radUserLat
                                    - radLat) / 2.0), 2.0)
                                    + Math.cos(radUserLat) * Math.cos(radLat) * Math.pow(Math.sin(radLngDelta / 2.0), 2.0))) * 2.0
                                    * 6.378137E06 * 10000.0) / 10000L));
                        }
                    }
                }
            }
            // Logs how long the distance loop took.
            String timeMsg = Intrinsics.stringPlus("time long ",
                    Long.valueOf(System.currentTimeMillis() - currentTimeMillis));
            Intrinsics.checkNotNullParameter(timeMsg, "msg");
            Intrinsics.checkNotNullParameter("default_tag", "tag");
            Intrinsics.checkNotNullParameter(timeMsg, "msg");
            // check on the radio group fires onCheckedChanged when the selection changes; that
            // call sorts once and posts message 1. The explicit sort that follows sorts again, so
            // the adapter can be updated twice. When the button is already checked, only the
            // explicit sort runs. sortType 0 and 1 both take the price branch.
            if (sortType == 2) {
                if (getBindingOptional().isPresent()) {
                    ((ChargeFilterBinding) getBindingOptional().get()).radioGroup.check(ViewIds.rb_sort_most);
                }
                sortByMost();
            } else {
                if (getBindingOptional().isPresent()) {
                    ((ChargeFilterBinding) getBindingOptional().get()).radioGroup.check(ViewIds.rb_sort_price);
                }
                sortByPrice();
            }
            List<ChargeBean> list = getChargeBeans(this);
            String sizeMsg = Intrinsics.stringPlus("mChargeMapsBeanList size:",
                    list == null ? null : Integer.valueOf(list.size()));
            Intrinsics.checkNotNullParameter(sizeMsg, "msg");
            Intrinsics.checkNotNullParameter("default_tag", "tag");
            Intrinsics.checkNotNullParameter(sizeMsg, "msg");
            return Unit.INSTANCE;
        });
    }

    public final void ensureBindingPresent() {
        getBindingOptional().isPresent();
    }

    /**
     * Starts location with a 3 s fallback. Message 1001 is posted first, so if no fix arrives, or
     * setup returns early for lack of a context, handleHandlerMessage still searches the current
     * city. A delivered fix cancels 1001, becomes lastLocation and triggers a search. If setup
     * throws, the search runs at once and the pending 1001 can run a second one.
     */
    public final void initLocation() {
        /*应用定位*/
        handler.sendEmptyMessageDelayed(1001, 3000L);
        String msg = "initLocationOption start";
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter("default_tag", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        try {
            if (getContext() == null) {
                return;
            }
            // Stopping the old client first means fixes come only from the new one.
            if (locationClient != null) {
                locationClient.stop();
            }
            locationClient = new LocationClient(getContext());
            LocationClientOption locationOption = new LocationClientOption();
            // Every fix the client delivers, not just the first, stores the location and repeats
            // the search.
            locationClient.registerLocationListener(new LocationCallbackListener((BDLocation location) -> {
                Intrinsics.checkNotNullParameter(location, "location");
                String locationMsg = Intrinsics.stringPlus("initLocationOption,",
                        Boolean.valueOf(getBindingOptional().isPresent()));
                Intrinsics.checkNotNullParameter(locationMsg, "msg");
                Intrinsics.checkNotNullParameter("default_tag", "tag");
                Intrinsics.checkNotNullParameter(locationMsg, "msg");
                handler.removeMessages(1001);
                setLastLocation(location);
                searchPoiInCity();
                return Unit.INSTANCE;
            }));
            locationOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
            // Address data is requested so that BDLocation.getCity can supply the city used by
            // searchPoiInCity.
            locationOption.setIsNeedAddress(true);
            locationOption.setIsNeedLocationDescribe(true);
            locationOption.setIsNeedLocationDescribe(true);
            // Turns on automatic location updates, so fixes can keep arriving while the client
            // runs.
            locationOption.setOpenAutoNotifyMode(3000, 1, 1);
            locationClient.setLocOption(locationOption);
            locationClient.start();
            msg = "initLocationOption,locationClient.start";
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter("default_tag", "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            return;
        } catch (Throwable th) {
        }
        msg = "searchPoiInCity,44444";
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter("default_tag", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        searchPoiInCity();
    }

    /**
     * Closes the permission tip only while it is showing, so a second call, or a call before the
     * tip exists, does nothing.
     */
    public final void dismissDialog() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Returns the Template_Maps store, or null when the fragment had no context at the first call.
     */
    public final SharedPreferences getPreferences() {
        return (SharedPreferences) preferences.getValue();
    }

    /**
     * A null list becomes an empty list, so the adapter gets an empty list rather than null.
     * Otherwise the list is first sorted in place with ChargeComparator, changing the object the
     * search stored, and then reordered by ChargeSorter.prioritizeByPrice. Message 1 then
     * refreshes the adapter.
     */
    public final void sortByPrice() {
        if (chargeBeans == null) {
            chargeBeans = new ArrayList<>();
        } else {
            Collections.sort(chargeBeans, new ChargeComparator());
            chargeBeans = ChargeSorter.INSTANCE.prioritizeByPrice(chargeBeans);
        }
        String msg = Intrinsics.stringPlus("sortByPrice::::::", chargeBeans);
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter("default_tag", "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        handler.sendEmptyMessage(1);
    }

    /**
     * Endpoint passed to JsonCache.search together with the city name.
     */
    public final String getSearchUrl() {
        return "https://feedback-api.service.example/charger/search";
    }

    /**
     * Empty holder type behind the static Companion field.
     */
    public static final class Companion {
    }

    /**
     * Adapts the location SDK's listener to a Kotlin function. Fixes that arrive as null are
     * dropped, so onSuccess only ever receives a location.
     */
    public static final class LocationCallbackListener extends BDAbstractLocationListener {
        public final Function1<BDLocation, Unit> onSuccess;

        public LocationCallbackListener(Function1<? super BDLocation, Unit> onSuccess) {
            Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
            this.onSuccess = (Function1<BDLocation, Unit>) onSuccess;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            String msg = "onReceiveLocation";
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter("default_tag", "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
            if (location != null) {
                onSuccess.invoke(location);
            }
        }
    }
}

/*
 * Shows charging stations for one city as markers on a Baidu map, with a bottom-sheet list below
 * it. initView sets up the sheet, the map and the list, then calls checkLocationPermission.
 * Depending on a stored flag and on the permission result, that either locates the device's city
 * through LocationClient or writes a fixed fallback city into the search input. searchPoiInCity
 * sends that city to JsonCache, parses the JSON array into ChargeBean objects, and posts the
 * markers and the list refresh to the UI thread. Tapping a marker shows an info window, and
 * tapping the window opens the detail activity.
 */
package app.chargemap.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.chargemap.map.resources.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.brilaria.template.chargingmaps.ChargeDetailActivity;
import org.brilaria.template.chargingmaps.bean.ChargeBean;

import app.chargemap.ui.base.BaseBindingFragment;

import app.charging.ChargeListAdapter;
import app.charging.CommonUtils;
import app.charging.JsonCache;
import app.charging.MapPageBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChargeMapFragment2 extends BaseBindingFragment<MapPageBinding> implements OnGetPoiSearchResultListener, OnGetSuggestionResultListener, BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener {
    /**
     * Index 0 is latitude and index 1 is longitude. initMap centres the map here at zoom 12 before
     * any search has run.
     */
    public final Lazy<double[]> defaultCenter = LazyKt.lazy(() -> new double[]{39.963175, 116.400244});

    /**
     * Kotlin's lazy keeps whatever the first call returns, including null. If this is first read
     * while the fragment has no context, it stays null for the fragment's lifetime.
     */
    public final Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> {
        Context context = getContext();
        return context == null ? null : context.getSharedPreferences("Template_Maps", Context.MODE_PRIVATE);
    });

    /**
     * Built once from the drawable resource and shared by every marker that addChargeMarker adds.
     */
    public final Lazy<BitmapDescriptor> markerIcon = LazyKt.lazy(() -> BitmapDescriptorFactory.fromResource(R.drawable.ic_charge_marker));

    /**
     * Set in initMap and null before it runs, which is why every use checks it.
     */
    public BaiduMap baiduMap;
    /**
     * Kept in a field so the button handlers and dismissDialog can close it.
     */
    public AlertDialog dialog;

    /**
     * Fraction of screen height used as the bottom sheet's peek height. For example, a 2400 px
     * screen gives a 720 px peek.
     */
    public float peekRatio = 0.3f;

    /**
     * Emptied by clearMap before each search and then replaced by the parsed result. The UI-thread
     * refresh reads it to choose between showing and hiding the panel.
     */
    public ArrayList<ChargeBean> chargeBeans = new ArrayList<>();
    public ChargeListAdapter chargeAdapter;

    public PoiSearch poiSearch;

    private LocationClient locationClient;

    public final double[] getChargeCenter() {
        return defaultCenter.getValue();
    }

    /**
     * The "isShown" flag records whether the explanation dialog has appeared. Once it has, the
     * code skips the dialog and either locates the city (permission granted) or falls back to the
     * fixed city and searches. If preferences are unavailable, the flag reads as false, so the
     * dialog can appear again.
     */
    public final void checkLocationPermission() {
        SharedPreferences prefs = getPreferences();
        boolean isShown = prefs == null ? false : prefs.getBoolean("isShown", false);
        if (isShown) {
            if (XXPermissions.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                locateCurrentCity();
            } else if (getBinding().isPresent()) {
                getBinding().get().searchInput.setText("北京");
                searchPoiInCity();
            }

            // Returning here keeps the dialog to a single appearance.
            return;
        }

        // 首次进入时先说明需要定位权限，只提示一次
        Activity activity = getActivity();
        // The dialog needs a live activity window, so a missing or finishing activity skips it
        // without setting the flag.
        if (activity == null) return;
        if (activity.isFinishing() || activity.isDestroyed()) return;

        try {
            // The positive button starts the permission request. The negative button falls back to
            // the fixed city. setCancelable(false) keeps back presses and outside taps from
            // closing the dialog without a choice.
            dialog = new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("获取充电桩信息需要您授予定位权限，否则无法正常使用该功能！")
                    .setPositiveButton("确定", (_dialog, _which) -> {
                        requestLocationPermission();
                        dismissDialog();
                    })
                    .setNegativeButton("取消", (_dialog, _which) -> {
                        dismissDialog();
                        if (getBinding().isPresent()) {
                            getBinding().get().searchInput.setText("北京");
                            searchPoiInCity();
                        }
                    })
                    .setOnCancelListener((_dialog) -> {
                        dismissDialog();
                    })
                    .setCancelable(false)
                    .create();
            dialog.show();

            // The flag is written right after show, before the user picks a button, so any outcome
            // counts as shown. If show throws, this line is not reached.
            SharedPreferences prefs2 = getPreferences();
            if (prefs2 != null) {
                prefs2.edit().putBoolean("isShown", true).apply();
            }
        } catch (Throwable t) {
        }
    }

    /**
     * The back icon closes the whole host activity, not just this fragment.
     */
    private void onBackClicked(View view) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.finish();
    }

    /**
     * 创建显示充电站公司名的信息窗口，点击后打开详情
     */
    public final InfoWindow buildInfoWindow(ChargeBean bean) {
        // Returns null when the bean or either coordinate is missing, and both callers check for
        // that null. The label is a TextView holding the company name, rendered to a bitmap by
        // fromView, and the text colour and background are applied only when a context exists.
        Double lat = bean == null ? null : bean.getLat();
        Double lng = bean == null ? null : bean.getLng();
        if (lat == null || lng == null) return null;

        LatLng latLng = new LatLng(lat, lng);

        TextView rootView = new TextView(getContext());
        rootView.setTextSize(14);
        rootView.setText(bean.getCompany());
        rootView.setPadding(20, 10, 20, 10);
        Context context = getContext();
        if (context != null) {
            rootView.setTextColor(ContextCompat.getColor(context, R.color.info_window_text));
            rootView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_info_window));
        }

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(rootView);
        InfoWindow.OnInfoWindowClickListener listener = () -> {
            openChargeDetail(bean);
        };
        // -80 is the window's vertical offset from the station position. The click listener reuses
        // the same bean to open its detail page.
        return new InfoWindow(bitmap, latLng, -80, listener);
    }

    @Override
    public MapPageBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // The SDK must be initialised before inflating, because the layout contains the MapView.
        SDKInitializer.initialize(requireActivity().getApplicationContext());

        return MapPageBinding.inflate(inflater, container, false);
    }

    /**
     * The bean is stored in the marker's extra Bundle under "BEAN", which is how onMarkerClick
     * gets it back. Only the marker with index 0 gets an info window attached up front.
     */
    public final void addChargeMarker(ChargeBean bean, int index) {
        if (getContext() == null) return;

        Double lat = bean == null ? null : bean.getLat();
        Double lng = bean == null ? null : bean.getLng();
        if (lat == null || lng == null) return;

        LatLng latLng = new LatLng(lat, lng);

        Bundle bundle = new Bundle();
        bundle.putSerializable("BEAN", bean);

        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .extraInfo(bundle)
                .icon(getMarkerIcon());
        if (index == 0) {
            InfoWindow window = buildInfoWindow(bean);
            if (window != null) {
                options.infoWindow(window);
            }
        }

        // Any info window still open from an earlier result or click is hidden before the first
        // marker adds its own.
        if (index == 0 && baiduMap != null) {
            baiduMap.hideInfoWindow();
        }

        Marker marker = null;
        Overlay overlay = baiduMap == null ? null : baiduMap.addOverlay(options);
        if (overlay instanceof Marker) {
            marker = (Marker) overlay;
        }
    }

    @Override
    public void initView(@NonNull MapPageBinding binding, Bundle savedInstanceState) {
        // The sheet cannot be hidden, starts expanded, and collapses to the peek height computed
        // from peekRatio.
        BottomSheetBehavior<?> bottomSheetBehavior = BottomSheetBehavior.from(binding.filterLayout);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setPeekHeight((int) (getScreenHeight() * peekRatio));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextUtils.isEmpty(getSearchUrl());
        // JsonCache is prepared here so it is ready before searchPoiInCity calls request.
        JsonCache.INSTANCE.prepare();

        // The listener registered here is released by poiSearch.destroy in onDestroyView.
        poiSearch = PoiSearch.newInstance();
        if (poiSearch != null) {
            poiSearch.setOnGetPoiSearchResultListener(this);
        }

        initMap();
        applyThemeColor();

        // The adapter starts empty and is filled by the refresh step in searchPoiInCity.
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        chargeAdapter = new ChargeListAdapter();
        recyclerView.setAdapter(chargeAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adds item_spacing above every row, including the first one.
                outRect.top = (int) recyclerView.getResources().getDimension(R.dimen.item_spacing);
            }
        });

        // The fast-click guard drops repeated taps. With an empty city input, a tap runs the
        // permission path, which locates the city on grant or falls back on denial. Otherwise it
        // searches the typed city.
        binding.titleText.setOnClickListener(view -> {
            if (CommonUtils.isFastClick()) return;
            CommonUtils.hideKeyboard(getActivity());

            boolean isKeywordEmpty = binding.searchInput.getText() == null || TextUtils.isEmpty(binding.searchInput.getText().toString());
            if (isKeywordEmpty) {
                requestLocationPermission();
            } else {
                searchPoiInCity();
            }
        });

        // This runs last so that the map, adapter and listeners exist before any search can start.
        checkLocationPermission();
    }

    /**
     * Called from the dialog's positive button and from a title tap on an empty input. A denial
     * always ends with a search on the fixed fallback city.
     */
    public final void requestLocationPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        locateCurrentCity();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        if (getBinding().isPresent()) {
                            getBinding().get().searchInput.setText("北京");
                            searchPoiInCity();
                        }
                    }
                });
    }

    /**
     * Recolours three backgrounds only when getThemeColor returns something other than -1. A
     * background of an unexpected drawable type is skipped, and any error leaves the layout's own
     * colours in place.
     */
    public final void applyThemeColor() {
        if (!getBinding().isPresent()) return;

        try {
            // -1 equals 0xFFFFFFFF as an ARGB int, so opaque white cannot be applied through this
            // path.
            int color = getThemeColor();
            if (color != -1) {
                MapPageBinding binding = getBinding().get();
                Drawable drawable01 = binding.cancelText.getBackground();
                GradientDrawable gradientDrawable01 = drawable01 instanceof GradientDrawable ? (GradientDrawable) drawable01 : null;
                Drawable drawable02 = binding.headerView.getBackground();
                ColorDrawable colorDrawable = drawable02 instanceof ColorDrawable ? (ColorDrawable) drawable02 : null;
                Drawable drawable03 = binding.titleText.getBackground();
                GradientDrawable gradientDrawable02 = drawable03 instanceof GradientDrawable ? (GradientDrawable) drawable03 : null;

                if (colorDrawable != null) {
                    // The header gets the colour passed through CommonUtils.withAlpha with 0.7f.
                    // The two buttons get it unchanged.
                    colorDrawable.setColor(CommonUtils.withAlpha(0.7f, color));
                }
                if (gradientDrawable01 != null) {
                    gradientDrawable01.setColor(color);
                }
                if (gradientDrawable02 != null) {
                    gradientDrawable02.setColor(color);
                }
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Needs the binding, because the map comes from its MapView. This also registers this fragment
     * as the map and marker click listener.
     */
    public final void initMap() {
        if (!getBinding().isPresent()) return;

        baiduMap = getBinding().get().mapView.getMap();
        if (baiduMap != null) {
            baiduMap.setViewPadding(30, 0, 30, 20);
        }
        getBinding().get().mapView.showZoomControls(false);

        // 定义地图状态
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(getChargeCenter()[0], getChargeCenter()[1]), 12);
        if (baiduMap != null) {
            baiduMap.setMapStatus(mapStatusUpdate);
        }
        if (baiduMap != null) {
            baiduMap.setOnMapClickListener(this);
        }
        if (baiduMap != null) {
            baiduMap.setOnMarkerClickListener(this);
        }

        ImageView backImage = getBinding().get().backIcon;
        if (backImage != null) {
            backImage.setOnClickListener(this::onBackClicked);
        }
    }

    /**
     * DisplayMetrics fields start at 0, so without an activity or display this returns 0, which
     * makes the peek height 0.
     */
    public final int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();

        Activity activity = getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(dm);
                }
            }
        }

        return dm.heightPixels;
    }

    /**
     * Does nothing without a binding. The map shrinks to the space above recycler_view only while its
     * height is MATCH_PARENT, so repeated calls change nothing.
     */
    public final void showMapPanel() {
        if (!getBinding().isPresent()) return;
        getBinding().get().filterLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = getBinding().get().mapView.getLayoutParams();
        ConstraintLayout.LayoutParams params2 = null;
        if (params instanceof ConstraintLayout.LayoutParams) {
            params2 = (ConstraintLayout.LayoutParams) params;
        }

        if (params2 == null || params2.height != ViewGroup.LayoutParams.MATCH_PARENT) return;

        // In ConstraintLayout, height 0 means match constraints. The new bottom constraint to the
        // list then decides the map's height.
        params2.height = 0;
        params2.bottomToTop = R.id.recycler_view;
        getBinding().get().mapView.setLayoutParams(params2);
    }

    /**
     * Hides the sheet and restores the map to full size. The bottomToTop constraint stays set, and
     * the next showMapPanel shrinks the map again because it checks for MATCH_PARENT height.
     */
    public final void hideMapPanel() {
        if (!getBinding().isPresent()) return;

        getBinding().get().filterLayout.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = getBinding().get().mapView.getLayoutParams();
        ConstraintLayout.LayoutParams params2 = null;
        if (params instanceof ConstraintLayout.LayoutParams) {
            params2 = (ConstraintLayout.LayoutParams) params;
        }
        if (params2 != null) {
            params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (params2 != null) {
            params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        getBinding().get().mapView.setLayoutParams(params2);
    }

    /**
     * The bean travels as the "bean" extra. Nothing opens without a context.
     */
    public final void openChargeDetail(ChargeBean bean) {
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, ChargeDetailActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        }
    }

    /**
     * Any previous client is stopped first, so only one runs at a time. Every location callback
     * writes the city into the input and reruns the search. Address data is requested because the
     * listener reads the city from it.
     */
    public final void locateCurrentCity() {
        boolean isSuccess = false;

        try {
            // A missing context returns from the method entirely, so the fallback search below
            // does not run in that case.
            if (getContext() == null) return;

            if (locationClient != null) {
                locationClient.stop();
            }
            locationClient = new LocationClient(getContext());
            LocationClientOption option = new LocationClientOption();
            locationClient.registerLocationListener(new CityLocationListener(city -> {
                if (getBinding().isPresent()) {
                    getBinding().get().searchInput.setText(city);
                    searchPoiInCity();
                }
                return Unit.INSTANCE;
            }));
            option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationDescribe(true);
            option.setOpenAutoNotifyMode(3000, 1, 1);
            locationClient.setLocOption(option);
            locationClient.start();

            isSuccess = true;
        } catch (Throwable t) {
        }

        // 定位启动失败时直接按输入框中的城市搜索
        if (!isSuccess) {
            searchPoiInCity();
        }
    }

    /**
     * A search runs only when both the city and keyword fields are non-empty and the city has at
     * least two characters; a one-character city such as "A" stops here. Only the city is sent to
     * JsonCache. Markers and the previous list are cleared before the request.
     */
    public final void searchPoiInCity() {
        if (!getBinding().isPresent()) return;

        String city = getBinding().get().searchInput.getText().toString();
        String keyword = getBinding().get().keywordText.getText().toString();
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(keyword)) return;
        if (city.length() <= 1) return;

        clearMap();

        JsonCache.INSTANCE.request(getSearchUrl(), city, (JSONArray jsonArray) -> {
            try {
                // If parsing throws, chargeBeans keeps the empty list clearMap left, so the
                // refresh below hides the panel.
                chargeBeans = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ChargeBean>>() {
                }.getType());

                // 设置结果
                if (chargeBeans != null) {
                    int size = chargeBeans.size();
                    for (int i = 0; i < size; i++) {
                        ChargeBean bean = chargeBeans.get(i);
                        Double beanLat = bean.getLat();
                        Double beanLng = bean.getLng();
                        // The index is the bean's position in the full list. If the first bean
                        // lacks coordinates, no marker gets index 0, so the camera does not move
                        // and no info window opens.
                        int index = i;

                        if (beanLat != null && beanLng != null) {
                            LatLng latLng = new LatLng(beanLat, beanLng);

                            Activity activity3 = getActivity();
                            if (activity3 != null) {
                                // Camera moves and marker additions touch the map, so they are
                                // posted to the UI thread one bean at a time.
                                activity3.runOnUiThread(() -> {
                                    if (index == 0) {
                                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                                        if (baiduMap != null) {
                                            baiduMap.setMapStatus(mapStatusUpdate);
                                        }
                                    }
                                    addChargeMarker(bean, index);
                                });
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

            // 刷新
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.runOnUiThread(() -> {
                    if (!chargeBeans.isEmpty()) {
                        showMapPanel();
                        // Old rows are cleared before the new list is set.
                        if (chargeAdapter != null && chargeAdapter.getData() != null) {
                            chargeAdapter.getData().clear();
                        }
                        if (chargeAdapter != null) {
                            chargeAdapter.setList(chargeBeans);
                        }
                    } else {
                        hideMapPanel();
                    }
                });
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * These search and map-click callbacks are required by the implemented interfaces and do
     * nothing; results arrive through JsonCache instead.
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
    }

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
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
    }

    /**
     * Returns true on every path, so the map treats each marker tap as handled. The bean is read
     * back from the "BEAN" extra, and any open window is replaced by one for this bean.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        if (!getBinding().isPresent()) return true;

        LatLng position = marker == null ? null : marker.getPosition();
        Bundle bundle = marker == null ? null : marker.getExtraInfo();
        if (position == null || bundle == null) return true;

        ChargeBean bean = null;
        Serializable serializable = bundle.getSerializable("BEAN");
        if (serializable instanceof ChargeBean) {
            bean = (ChargeBean) serializable;
        }
        if (bean == null) return true;

        InfoWindow window = buildInfoWindow(bean);
        if (window != null) {
            if (baiduMap != null) {
                baiduMap.hideInfoWindow();
            }
            if (baiduMap != null) {
                baiduMap.showInfoWindow(window);
            }
        }
        return true;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
    }

    /**
     * The MapView does not follow the fragment lifecycle by itself, so pause and resume are
     * forwarded to it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getBinding().isPresent()) {
            getBinding().get().mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getBinding().isPresent()) {
            getBinding().get().mapView.onResume();
        }
    }

    /**
     * Releases the map view, the POI search and the location client. Nulling the client makes the
     * next locateCurrentCity build a fresh one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getBinding().isPresent()) {
            getBinding().get().mapView.onDestroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }

    public final BitmapDescriptor getMarkerIcon() {
        return markerIcon.getValue();
    }

    /**
     * Removes every overlay, markers and info windows alike, and empties the current list in
     * place.
     */
    public final void clearMap() {
        if (baiduMap != null) {
            baiduMap.clear();
        }
        this.chargeBeans.clear();
    }

    /**
     * Errors from dismissing are swallowed, so closing an already detached dialog has no effect.
     */
    public final void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable t) {
        }
    }

    public final SharedPreferences getPreferences() {
        return preferences.getValue();
    }

    // 返回 -1 表示不修改主题色
    public int getThemeColor() {
        return -1;
    }

    /**
     * Passed with the city to JsonCache.request on every search.
     */
    public final String getSearchUrl() {
        return "https://service.example/charger/search";
    }

    /**
     * Forwards the located city to the callback given by locateCurrentCity. A null location is
     * ignored. A null city is replaced with the same fixed fallback city used when permission is
     * denied, so a search still runs.
     */
    public static final class CityLocationListener extends BDAbstractLocationListener {
        public final Function1<String, Unit> onSuccess;

        public CityLocationListener(Function1<String, Unit> onSuccess) {
            this.onSuccess = onSuccess;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) return;
            String city = location.getCity();
            if (city == null) {
                city = "北京";
            }

            onSuccess.invoke(city);
        }
    }
}

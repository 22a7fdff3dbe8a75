/*
 * Stand-in for the Baidu map SDK (not served; the map is a renderer): a plain area that shows each marker
 * and the info window of its BaiduMap as a picture at its point (flat projection around the centre).
 * Tapping a marker or the info window reports to the map's listeners.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public final class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** Rebuilds one picture a marker, then the info window on top. */
    void refresh() {
        removeAllViews();
        for (Marker marker : map.markers) {
            if (marker.options.icon != null) {
                addPicture(marker.options.icon, marker.options.position, 0, v -> {
                    if (map.markerClickListener != null) {
                        map.markerClickListener.onMarkerClick(marker);
                    }
                });
            }
        }
        InfoWindow window = map.infoWindow;
        if (window != null) {
            addPicture(window.picture, window.position, window.yOffset, v -> {
                if (window.listener != null) {
                    window.listener.onInfoWindowClick();
                }
            });
        }
    }

    private void addPicture(BitmapDescriptor picture, LatLng position, int yOffset, View.OnClickListener onClick) {
        ImageView image = new ImageView(getContext());
        image.setImageBitmap(picture.bitmap);
        image.setTag(new Object[]{position, yOffset});
        image.setOnClickListener(onClick);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // pixels a degree at this zoom, as on a 256-pixel world tile
        double scale = 256 * Math.pow(2, map.zoom) / 360;
        float cx = (map.padding[0] + getWidth() - map.padding[2]) / 2f;
        float cy = (map.padding[1] + getHeight() - map.padding[3]) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object[] tag = (Object[]) child.getTag();
            LatLng point = (LatLng) tag[0];
            child.setX((float) (cx + (point.longitude - map.center.longitude) * scale) - child.getWidth() / 2f);
            child.setY((float) (cy - (point.latitude - map.center.latitude) * scale) - child.getHeight() + (int) tag[1]);
        }
    }
}

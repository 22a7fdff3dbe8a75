/*
 * Inflates the map search page and keeps typed references to its map view, search fields, result
 * list and surrounding layouts. The static inflate method looks up every view by id in one pass
 * and hands them to the constructor, which only stores them. getRoot returns the CoordinatorLayout
 * at the top of that layout.
 */
package app.charging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.chargemap.map.resources.R;

public final class MapPageBinding implements ViewBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ConstraintLayout filterLayout;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final TextView keywordText;
    @NonNull
    public final View headerView;

    public MapPageBinding(@NonNull CoordinatorLayout rootLayout, @NonNull MapView mapView,
            @NonNull TextView titleText, @NonNull EditText searchInput, @NonNull TextView cancelText,
            @NonNull ImageView backIcon, @NonNull LinearLayout resultLayout,
            @NonNull ConstraintLayout filterLayout, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout bottomLayout, @NonNull View view, @NonNull TextView keywordText) {
        super();
        this.rootLayout = rootLayout;
        this.mapView = mapView;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.cancelText = cancelText;
        this.backIcon = backIcon;
        this.resultLayout = resultLayout;
        this.filterLayout = filterLayout;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.headerView = view;
        this.keywordText = keywordText;
    }

    @NonNull
    public static MapPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then adding the root by hand keeps the view from
        // being added twice. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.map_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each lookup result is cast to its parameter's type. The layout root must therefore be a
        // CoordinatorLayout and each id must name a view of the matching class, or a
        // ClassCastException follows. Ids map by position: tv_map_search to titleText, et_map_city
        // to searchInput, v_map_header to headerView and et_map_keyword to keywordText.
        return new MapPageBinding((CoordinatorLayout) root, root.findViewById(R.id.map_view),
                root.findViewById(R.id.tv_map_search), root.findViewById(R.id.et_map_city),
                root.findViewById(R.id.tv_map_cancel), root.findViewById(R.id.iv_map_back),
                root.findViewById(R.id.ll_map_result), root.findViewById(R.id.cl_map_filter),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.ll_map_bottom),
                root.findViewById(R.id.v_map_header), root.findViewById(R.id.et_map_keyword));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

}

package app.charging;

import android.view.View;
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

/**
 * View binding for the map page. Fields are set once, and the CoordinatorLayout is the root.
 */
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

    /**
     * Arguments are positional. resultLayout and bottomLayout share a type, so swapping them
     * compiles but binds the wrong views.
     */
    public MapPageBinding(@NonNull CoordinatorLayout rootLayout, @NonNull MapView mapView,
            @NonNull TextView titleText, @NonNull EditText searchInput, @NonNull TextView cancelText,
            @NonNull ImageView backIcon, @NonNull LinearLayout resultLayout,
            @NonNull ConstraintLayout filterLayout, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout bottomLayout, @NonNull View view) {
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
    }

    /**
     * Returns the CoordinatorLayout, the view a caller attaches as content.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

}

/*
 * Binds the healthy screen's layout. inflate builds fragment_healthy, and bind collects ten views
 * under a NestedScrollView root. These are a content layout, five food RecyclerViews, the submit
 * and steps buttons, and the calorie and step inputs. Only the three-argument inflate exists, so
 * callers pass a parent or pass null with attachToRoot false.
 */
package app.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telbezo.cdhorcts.R;

/**
 * Views of fragment_healthy: five food grids, the calorie and step fields and their buttons.
 */
public final class ChannelReader implements ViewBinding {
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView stapleList;
    @NonNull
    public final RecyclerView vegetableList;
    @NonNull
    public final RecyclerView meatList;
    @NonNull
    public final RecyclerView fruitList;
    @NonNull
    public final RecyclerView milkList;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final TextView stepsButton;
    @NonNull
    public final EditText calorieInput;
    @NonNull
    public final EditText stepsInput;

    /**
     * Receives the views in the order bind found them; the root is passed separately and is the
     * view that bind was given.
     */
    public ChannelReader(@NonNull NestedScrollView root, @NonNull LinearLayout contentLayout, @NonNull RecyclerView stapleList, @NonNull RecyclerView vegetableList, @NonNull RecyclerView meatList, @NonNull RecyclerView fruitList, @NonNull RecyclerView milkList, @NonNull TextView submitButton, @NonNull TextView stepsButton, @NonNull EditText calorieInput, @NonNull EditText stepsInput) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.stapleList = stapleList;
        this.vegetableList = vegetableList;
        this.meatList = meatList;
        this.fruitList = fruitList;
        this.milkList = milkList;
        this.submitButton = submitButton;
        this.stepsButton = stepsButton;
        this.calorieInput = calorieInput;
        this.stepsInput = stepsInput;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ChannelReader inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The layout is inflated unattached and then added by hand. With attachToRoot true, parent
        // must be non-null or addView throws.
        View view = inflater.inflate(R.layout.fragment_healthy, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    @NonNull
    public static ChannelReader bind(@NonNull View view) {
        // Holds ten ids, mapped to the constructor in this order: 0 content, 1 to 5 the staple,
        // vegetable, meat, fruit and milk lists, 6 and 7 the submit and steps buttons, and 8 and 9
        // the calorie and step inputs.
        int[] ids = {R.id.content_layout, R.id.staple_list, R.id.vegetable_list, R.id.meat_list, R.id.fruit_list, R.id.milk_list, R.id.submit_button, R.id.steps_button, R.id.calorie_input, R.id.steps_input};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // Stops at the first id that is absent, so only that id is reported even if others
                // are also missing.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The passed view is cast to NestedScrollView, so bind works only on the layout's root; a
        // child view or a different root type throws ClassCastException.
        return new ChannelReader((NestedScrollView) view, (LinearLayout) views[0], (RecyclerView) views[1], (RecyclerView) views[2], (RecyclerView) views[3], (RecyclerView) views[4], (RecyclerView) views[5], (TextView) views[6], (TextView) views[7], (EditText) views[8], (EditText) views[9]);
    }
}

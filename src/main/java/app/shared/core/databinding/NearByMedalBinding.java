package app.shared.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telbezo.cdhorcts.R;

/**
 * Views of near_by_medal: the back button and six name grids.
 */
public final class NearByMedalBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvOne;
    @NonNull
    public final RecyclerView rvTwo;
    @NonNull
    public final RecyclerView rvThree;
    @NonNull
    public final RecyclerView rvFour;
    @NonNull
    public final RecyclerView rvFive;
    @NonNull
    public final RecyclerView rvSix;

    public NearByMedalBinding(@NonNull ScrollView root, @NonNull ImageView ivBack, @NonNull RecyclerView rvOne, @NonNull RecyclerView rvTwo, @NonNull RecyclerView rvThree, @NonNull RecyclerView rvFour, @NonNull RecyclerView rvFive, @NonNull RecyclerView rvSix) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvOne = rvOne;
        this.rvTwo = rvTwo;
        this.rvThree = rvThree;
        this.rvFour = rvFour;
        this.rvFive = rvFive;
        this.rvSix = rvSix;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static NearByMedalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearByMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.near_by_medal, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    @NonNull
    public static NearByMedalBinding bind(@NonNull View view) {
        int[] ids = {R.id.iv_back, R.id.rv_one, R.id.rv_two, R.id.rv_three, R.id.rv_four, R.id.rv_five, R.id.rv_six};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new NearByMedalBinding((ScrollView) view, (ImageView) views[0], (RecyclerView) views[1], (RecyclerView) views[2], (RecyclerView) views[3], (RecyclerView) views[4], (RecyclerView) views[5], (RecyclerView) views[6]);
    }
}

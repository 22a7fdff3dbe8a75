/*
 * Binds the views of the fragment_my layout: a LinearLayout root with a version text and seven
 * item texts. inflate creates the layout and hands it to bind. bind looks up every required id and
 * fails on the first one missing, so the constructor only ever gets non-null views.
 */
package app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telbezo.cdhorcts.R;

/**
 * Views of fragment_my: the version and the items of the my tab.
 */
public final class FragmentMyBinding implements ViewBinding {
    /**
     * The layout's root view, which bind casts from the view it is given.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView itemReset;
    @NonNull
    public final TextView itemShow;
    @NonNull
    public final TextView itemHide;
    @NonNull
    public final TextView itemGoHome;
    @NonNull
    public final TextView itemGoPlay;
    @NonNull
    public final TextView itemGoTools;
    @NonNull
    public final TextView itemHotWord;

    public FragmentMyBinding(@NonNull LinearLayout root, @NonNull TextView tvVersion, @NonNull TextView itemReset, @NonNull TextView itemShow, @NonNull TextView itemHide, @NonNull TextView itemGoHome, @NonNull TextView itemGoPlay, @NonNull TextView itemGoTools, @NonNull TextView itemHotWord) {
        this.root = root;
        this.tvVersion = tvVersion;
        this.itemReset = itemReset;
        this.itemShow = itemShow;
        this.itemHide = itemHide;
        this.itemGoHome = itemGoHome;
        this.itemGoPlay = itemGoPlay;
        this.itemGoTools = itemGoTools;
        this.itemHotWord = itemHotWord;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent is passed only so the inflater can build layout params; attaching is done
        // separately below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_my, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    @NonNull
    public static FragmentMyBinding bind(@NonNull View view) {
        // The ids are in the same order as the constructor's TextView parameters; views[i] is
        // passed in that position.
        int[] ids = {R.id.tv_version, R.id.item_reset, R.id.item_show, R.id.item_hide, R.id.item_go_home, R.id.item_go_play, R.id.item_go_tools, R.id.item_hot_word};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // The message names the missing view by its resource name, and no binding is
                // built.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The casts assume that the root is a LinearLayout and that each id refers to a TextView;
        // any other type throws ClassCastException.
        return new FragmentMyBinding((LinearLayout) view, (TextView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7]);
    }
}

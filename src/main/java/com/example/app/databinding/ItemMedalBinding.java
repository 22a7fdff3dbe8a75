/*
 * Binds the item_medal layout. inflate creates the view and calls bind, which checks that the
 * medal image exists and keeps it with the FrameLayout root.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telbezo.cdhorcts.R;

/**
 * Views of item_medal: one medal image.
 */
public final class ItemMedalBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView ivMedal;

    public ItemMedalBinding(@NonNull FrameLayout root, @NonNull ImageView ivMedal) {
        this.root = root;
        this.ivMedal = ivMedal;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent supplies layout params only; attaching happens below and needs a non-null
        // parent when attachToRoot is true.
        View view = inflater.inflate(R.layout.item_medal, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    @NonNull
    public static ItemMedalBinding bind(@NonNull View view) {
        // There is a single required id, so the loop runs once and either finds iv_medal or throws
        // naming it.
        int[] ids = {R.id.iv_medal};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The layout's root view must be a FrameLayout, or this cast fails.
        return new ItemMedalBinding((FrameLayout) view, (ImageView) views[0]);
    }
}

/*
 * Binds the item_food layout to typed fields. inflate builds the view and hands it to bind, which
 * finds each required child by id and wraps the results in a new instance.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telbezo.cdhorcts.R;

/**
 * Views of item_food: a food's picture and name; clFood is the root.
 */
public final class ItemFoodBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clFood;
    @NonNull
    public final ImageView ivFood;
    @NonNull
    public final TextView tvFoodName;

    public ItemFoodBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clFood, @NonNull ImageView ivFood, @NonNull TextView tvFoodName) {
        this.root = root;
        this.clFood = clFood;
        this.ivFood = ivFood;
        this.tvFoodName = tvFoodName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflated against the parent for its layout params but not attached here. When
        // attachToRoot is true the view is added by hand, and a null parent then throws.
        View view = inflater.inflate(R.layout.item_food, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    @NonNull
    public static ItemFoodBinding bind(@NonNull View view) {
        // Ids are checked in this order, and the first one absent stops the check. If only iv_food
        // is missing, the message names iv_food.
        int[] ids = {R.id.cl_food, R.id.iv_food, R.id.tv_food_name};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById also checks the view itself, so cl_food may resolve to the root.
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new ItemFoodBinding((ConstraintLayout) view, (ConstraintLayout) views[0], (ImageView) views[1], (TextView) views[2]);
    }
}

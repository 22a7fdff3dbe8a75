/*
 * Binds the simple_image layout, a ConstraintLayout root holding one ImageView that is exposed as
 * ivScene.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resourceids.ResourceIdsFive;
import app.resourceids.ResourceIdsSeven;

public final class SimpleImageBinding implements ViewBinding {

@NonNull
public final androidx.constraintlayout.widget.ConstraintLayout root;

@NonNull
public final ImageView ivScene;

public SimpleImageBinding(
        @NonNull  androidx.constraintlayout.widget.ConstraintLayout root,
        @NonNull  ImageView imageView
    ) {
        this.root = root;
        this.ivScene = imageView;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates unattached and adds the view to parent itself when attachToRoot is true, which then
     * requires a non-null parent.
     */
    @NonNull
    public static binding.SimpleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        final var view = inflater.inflate(ResourceIdsFive.simple_image, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * With a single child, bind checks it with an early throw instead of nested ifs, and the error
     * message names simple_image_view. The root is cast to ConstraintLayout only after the lookup
     * succeeds.
     */
    @NonNull
    public static binding.SimpleImageBinding bind(@NonNull View view) {
        int id = ResourceIdsSeven.simple_image_view;
        final var imageView = (ImageView) view.findViewById(id);
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return
                new binding.SimpleImageBinding(
                        (androidx.constraintlayout.widget.ConstraintLayout) view,

                        imageView
                );
    }

}

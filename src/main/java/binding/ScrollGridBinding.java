/*
 * Binds the scroll_grid layout, rooted at a NestedScrollView, to five ImageViews, three
 * LinearLayouts and a TextView. inflate creates the view tree and passes it to bind, which finds
 * each child by id in a fixed order and throws on the first one that is absent. Every field of a
 * returned binding is non-null, and root is the view bind received, cast to NestedScrollView.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.resourceids.ResourceIdsFive;
import app.resourceids.ResourceIdsSeven;

public final class ScrollGridBinding implements ViewBinding {

@NonNull
public final NestedScrollView root;

/**
 * imageView1 to imageView5 come from grid_image1 to grid_image5, and linearLayout1 to
 * linearLayout3 come from grid_row1 to grid_row3, matched by argument position.
 */
@NonNull
public final ImageView imageView1;

@NonNull
public final ImageView imageView2;

@NonNull
public final ImageView imageView3;

@NonNull
public final ImageView imageView4;

@NonNull
public final ImageView imageView5;

@NonNull
public final LinearLayout linearLayout1;

@NonNull
public final LinearLayout linearLayout2;

@NonNull
public final LinearLayout linearLayout3;

@NonNull
public final TextView textView;

/**
 * Stores arguments as given. Their positional order must match the order in which bind passes
 * them.
 */
public ScrollGridBinding(
        @NonNull  NestedScrollView root,
        @NonNull  ImageView imageView1,
        @NonNull  ImageView imageView2,
        @NonNull  ImageView imageView3,
        @NonNull  ImageView imageView4,
        @NonNull  ImageView imageView5,
        @NonNull  LinearLayout linearLayout1,
        @NonNull  LinearLayout linearLayout2,
        @NonNull  LinearLayout linearLayout3,
        @NonNull  TextView textView
    ) {
        this.root = root;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.textView = textView;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return this.root;
    }

    /**
     * Inflates without attaching and, when attachToRoot is true, adds the view to parent itself;
     * parent must then be non-null. Passing parent lets the inflater derive the root's layout
     * params.
     */
    @NonNull
    public static binding.ScrollGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        final var view = inflater.inflate(ResourceIdsFive.scroll_grid, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Lookups run images first, then rows, then the text view. id always holds the id of the
     * latest lookup, so if all images and grid_row1 are present but grid_row2 is missing, the
     * message names grid_row2.
     */
    @NonNull
    public static binding.ScrollGridBinding bind(@NonNull View view) {
        int id = ResourceIdsSeven.grid_image1;
        ImageView imageView1 = (ImageView) view.findViewById(id);
        if (imageView1 != null) {
            id = ResourceIdsSeven.grid_image2;
            ImageView imageView2 = (ImageView) view.findViewById(id);
            if (imageView2 != null) {
                id = ResourceIdsSeven.grid_image3;
                ImageView imageView3 = (ImageView) view.findViewById(id);
                if (imageView3 != null) {
                    id = ResourceIdsSeven.grid_image4;
                    ImageView imageView4 = (ImageView) view.findViewById(id);
                    if (imageView4 != null) {
                        id = ResourceIdsSeven.grid_image5;
                        ImageView imageView5 = (ImageView) view.findViewById(id);
                        if (imageView5 != null) {
                            id = ResourceIdsSeven.grid_row1;
                            LinearLayout linearLayout1 = (LinearLayout) view.findViewById(id);
                            if (linearLayout1 != null) {
                                id = ResourceIdsSeven.grid_row2;
                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                                if (linearLayout2 != null) {
                                    id = ResourceIdsSeven.grid_row3;
                                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(id);
                                    if (linearLayout3 != null) {
                                        id = ResourceIdsSeven.grid_text;
                                        TextView textView = (TextView) view.findViewById(id);
                                        if (textView != null) {
                                            // The root is cast only after all nine lookups
                                            // succeed, so a root of the wrong type shows up as a
                                            // ClassCastException, not as a missing view.
                                            return
                                                    new binding.ScrollGridBinding(
                                                            (NestedScrollView) view,
                                                            imageView1,
                                                            imageView2,
                                                            imageView3,
                                                            imageView4,
                                                            imageView5,
                                                            linearLayout1,
                                                            linearLayout2,
                                                            linearLayout3,
                                                            textView
                                                    );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the failing id back to its full resource name for the
        // NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

/*
 * Binds the results layout, whose root is a NestedScrollView, to typed fields: a ConstraintLayout,
 * a FrameLayout, nine ImageViews, a ProgressBar, a RecyclerView and a TextView. inflate builds the
 * tree from results_scroll and passes it to bind, which resolves each child by id in a fixed order
 * and throws on the first one it cannot find. The root appears twice in the result, as root and as
 * scrollView, so both fields point at the same object. A returned binding has every field
 * non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resourceids.ResourceIdsFive;
import app.resourceids.ResourceIdsSeven;

public final class ResultsScrollBinding implements ViewBinding {

/**
 * Same instance as scrollView; both are set from the view handed to bind.
 */
@NonNull
public final NestedScrollView root;

@NonNull
public final ConstraintLayout topBar;

@NonNull
public final FrameLayout frame;

/**
 * medalImage through image9 receive the views found under results_image1 through results_image9 in
 * that order. The mapping is by position in the constructor call, so reordering arguments
 * reassigns the images.
 */
@NonNull
public final ImageView medalImage;

@NonNull
public final ImageView changeMedal;

@NonNull
public final ImageView hotWord;

@NonNull
public final ImageView timekeeper;

@NonNull
public final ImageView startCount;

@NonNull
public final ImageView setTarget;

@NonNull
public final ImageView nearbyMedal;

@NonNull
public final ImageView image8;

@NonNull
public final ImageView image9;

/**
 * Not looked up by id: bind reuses the root view here, so a change to the root's type in the
 * layout breaks this cast rather than a findViewById.
 */
@NonNull
public final NestedScrollView scrollView;

@NonNull
public final ProgressBar stepProgress;

@NonNull
public final RecyclerView medalList;

@NonNull
public final TextView stepText;

/**
 * Assigns arguments to fields by position without validation; bind supplies the same
 * NestedScrollView for both root and scrollView.
 */
public ResultsScrollBinding(
        @NonNull  NestedScrollView root,
        @NonNull  ConstraintLayout layout,
        @NonNull  FrameLayout frame,
        @NonNull  ImageView image1,
        @NonNull  ImageView image2,
        @NonNull  ImageView image3,
        @NonNull  ImageView image4,
        @NonNull  ImageView image5,
        @NonNull  ImageView image6,
        @NonNull  ImageView image7,
        @NonNull  ImageView image8,
        @NonNull  ImageView image9,
        @NonNull  NestedScrollView scrollView,
        @NonNull  ProgressBar progressBar,
        @NonNull  RecyclerView recyclerView,
        @NonNull  TextView textView
    ) {
        this.root = root;
        this.topBar = layout;
        this.frame = frame;
        this.medalImage = image1;
        this.changeMedal = image2;
        this.hotWord = image3;
        this.timekeeper = image4;
        this.startCount = image5;
        this.setTarget = image6;
        this.nearbyMedal = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.scrollView = scrollView;
        this.stepProgress = progressBar;
        this.medalList = recyclerView;
        this.stepText = textView;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return this.root;
    }

    /**
     * Only this three-argument form is offered. The inflater gets attachToRoot false so the view
     * comes back unattached; when attachToRoot is true it is added to parent afterwards, which
     * needs a non-null parent.
     */
    @NonNull
    public static binding.ResultsScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        final var view = inflater.inflate(ResourceIdsFive.results_scroll, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * id is reassigned before each lookup, so whichever lookup returns null leaves its own id
     * behind for the error message. For example, if results_frame is present but results_image1 is
     * missing, the message names results_image1 and none of the later ids are searched.
     */
    @NonNull
    public static binding.ResultsScrollBinding bind(@NonNull View view) {
        // findViewById searches the root and all of its descendants, so these views may sit at any
        // depth in the tree.
        int id = ResourceIdsSeven.results_content;
        ConstraintLayout layout = (androidx.constraintlayout.widget.ConstraintLayout) view.findViewById(id);
        if (layout != null) {
            id = ResourceIdsSeven.results_frame;
            FrameLayout frame = (FrameLayout) view.findViewById(id);
            if (frame != null) {
                id = ResourceIdsSeven.results_image1;
                ImageView image1 = (ImageView) view.findViewById(id);
                if (image1 != null) {
                    id = ResourceIdsSeven.results_image2;
                    ImageView image2 = (ImageView) view.findViewById(id);
                    if (image2 != null) {
                        id = ResourceIdsSeven.results_image3;
                        ImageView image3 = (ImageView) view.findViewById(id);
                        if (image3 != null) {
                            id = ResourceIdsSeven.results_image4;
                            ImageView image4 = (ImageView) view.findViewById(id);
                            if (image4 != null) {
                                id = ResourceIdsSeven.results_image5;
                                ImageView image5 = (ImageView) view.findViewById(id);
                                if (image5 != null) {
                                    id = ResourceIdsSeven.results_image6;
                                    ImageView image6 = (ImageView) view.findViewById(id);
                                    if (image6 != null) {
                                        id = ResourceIdsSeven.results_image7;
                                        ImageView image7 = (ImageView) view.findViewById(id);
                                        if (image7 != null) {
                                            id = ResourceIdsSeven.results_image8;
                                            ImageView image8 = (ImageView) view.findViewById(id);
                                            if (image8 != null) {
                                                id = ResourceIdsSeven.results_image9;
                                                ImageView image9 = (ImageView) view.findViewById(id);
                                                if (image9 != null) {
                                                    // The root view is also exposed as the scroll view
                                                    NestedScrollView scrollView = (NestedScrollView) view;
                                                    // At this point id still holds results_image9, but
                                                    // the root cast above involves no lookup and cannot
                                                    // yield null, so id is overwritten before any later
                                                    // check can fail.
                                                    id = ResourceIdsSeven.results_progress;
                                                    ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                                                    if (progressBar != null) {
                                                        id = ResourceIdsSeven.results_list;
                                                        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
                                                        if (recyclerView != null) {
                                                            id = ResourceIdsSeven.results_text;
                                                            TextView textView = (TextView) view.findViewById(id);
                                                            if (textView != null) {
                                                                // The root is passed twice: first as root, then
                                                                // again in the scrollView slot after image9.
                                                                return
                                                                        new binding.ResultsScrollBinding(
                                                                                scrollView,
                                                                                layout,
                                                                                frame,
                                                                                image1,
                                                                                image2,
                                                                                image3,
                                                                                image4,
                                                                                image5,
                                                                                image6,
                                                                                image7,
                                                                                image8,
                                                                                image9,
                                                                                scrollView,
                                                                                progressBar,
                                                                                recyclerView,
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
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The root cast has no guard, so a root of another type
        // raises a ClassCastException instead of this message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

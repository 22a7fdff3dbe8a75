/*
 * Holds typed references to the views of the pager layout: a ConstraintLayout root, a
 * LinearLayout, six TextViews and a ViewPager2. Callers get an instance from inflate, which builds
 * the view tree and hands it to bind, or they call bind directly on a tree that is already
 * inflated. bind looks up each child by id in a fixed order and throws as soon as one is absent,
 * so every field of a returned binding is non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resourceids.ResourceIdsFive;
import app.resourceids.ResourceIdsSeven;

public final class PagerBinding implements ViewBinding {

@NonNull
public final androidx.constraintlayout.widget.ConstraintLayout root;

@NonNull
public final LinearLayout linearLayout;

/**
 * dotOne through dotFive and confirm receive, in that order, the views found under pager_text1
 * through pager_text6. The constructor maps them by position, so swapping two arguments would
 * silently swap the views.
 */
@NonNull
public final TextView dotOne;

@NonNull
public final TextView dotTwo;

@NonNull
public final TextView dotThree;

@NonNull
public final TextView dotFour;

@NonNull
public final TextView dotFive;

@NonNull
public final TextView confirm;

@NonNull
public final androidx.viewpager2.widget.ViewPager2 pager;

/**
 * Stores the given views without checks; bind is the path that makes sure they are non-null and of
 * the expected types.
 */
public PagerBinding(
        @NonNull  androidx.constraintlayout.widget.ConstraintLayout root,
        @NonNull  LinearLayout linearLayout,
        @NonNull  TextView textView1,
        @NonNull  TextView textView2,
        @NonNull  TextView textView3,
        @NonNull  TextView textView4,
        @NonNull  TextView textView5,
        @NonNull  TextView textView6,
        @NonNull  androidx.viewpager2.widget.ViewPager2 pager
    ) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.dotOne = textView1;
        this.dotTwo = textView2;
        this.dotThree = textView3;
        this.dotFour = textView4;
        this.dotFive = textView5;
        this.confirm = textView6;
        this.pager = pager;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static binding.PagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. When attachToRoot is true, the view is added to
     * parent here instead, which requires parent to be non-null. Passing parent still lets the
     * inflater build the root's layout params from it.
     */
    @NonNull
    public static binding.PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        final var view = inflater.inflate(ResourceIdsFive.pager, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Each step overwrites id before calling findViewById, so when the chain breaks, id holds the
     * first missing view. For example, if pager_text1 and pager_text2 resolve but pager_text3 does
     * not, the message names pager_text3 and the later ids are never queried.
     */
    @NonNull
    public static binding.PagerBinding bind(@NonNull View view) {
        int id = ResourceIdsSeven.pager_tabs;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
        if (linearLayout != null) {
            id = ResourceIdsSeven.pager_text1;
            TextView textView1 = (TextView) view.findViewById(id);
            if (textView1 != null) {
                id = ResourceIdsSeven.pager_text2;
                TextView textView2 = (TextView) view.findViewById(id);
                if (textView2 != null) {
                    id = ResourceIdsSeven.pager_text3;
                    TextView textView3 = (TextView) view.findViewById(id);
                    if (textView3 != null) {
                        id = ResourceIdsSeven.pager_text4;
                        TextView textView4 = (TextView) view.findViewById(id);
                        if (textView4 != null) {
                            id = ResourceIdsSeven.pager_text5;
                            TextView textView5 = (TextView) view.findViewById(id);
                            if (textView5 != null) {
                                id = ResourceIdsSeven.pager_text6;
                                TextView textView6 = (TextView) view.findViewById(id);
                                if (textView6 != null) {
                                    id = ResourceIdsSeven.pager_view;
                                    androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) view.findViewById(id);
                                    if (pager != null) {
                                        // The root itself is cast to ConstraintLayout. A layout
                                        // with a different root type fails here with a
                                        // ClassCastException rather than the missing-view error.
                                        return
                                                new binding.PagerBinding(
                                                        (androidx.constraintlayout.widget.ConstraintLayout) view,
                                                        linearLayout,
                                                        textView1,
                                                        textView2,
                                                        textView3,
                                                        textView4,
                                                        textView5,
                                                        textView6,
                                                        pager
                                                );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id back into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

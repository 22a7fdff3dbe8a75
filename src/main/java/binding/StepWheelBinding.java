/*
 * Binds the step_wheel layout, a ConstraintLayout root with two ImageViews, a StepWheelView and a
 * TextView, to typed fields. inflate creates the tree and hands it to bind, which resolves the
 * four children in a fixed order and throws on the first absent one, so a returned binding has all
 * fields non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrenia.jbbaccts.ui.custom.StepWheelView;

import app.resourceids.ResourceIdsFive;
import app.resourceids.ResourceIdsSeven;

public final class StepWheelBinding implements ViewBinding {

@NonNull
public final androidx.constraintlayout.widget.ConstraintLayout root;

/**
 * cancel and confirm are the views found under step_image1 and step_image2 respectively, assigned
 * by constructor position.
 */
@NonNull
public final ImageView cancel;

@NonNull
public final ImageView confirm;

@NonNull
public final StepWheelView wheelView;

@NonNull
public final TextView textView;

public StepWheelBinding(
        @NonNull  androidx.constraintlayout.widget.ConstraintLayout root,
        @NonNull  ImageView imageView1,
        @NonNull  ImageView imageView2,
        @NonNull  StepWheelView stepWheel,
        @NonNull  TextView textView
    ) {
        this.root = root;
        this.cancel = imageView1;
        this.confirm = imageView2;
        this.wheelView = stepWheel;
        this.textView = textView;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Convenience form with no parent and no attaching, so the root gets no layout params derived
     * from a parent.
     */
    @NonNull
    public static binding.StepWheelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater but never lets it attach. The view is added with addView only
     * when attachToRoot is true, so parent must be non-null in that case.
     */
    @NonNull
    public static binding.StepWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        final var view = inflater.inflate(ResourceIdsFive.step_wheel, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Because id is updated before each findViewById, a null step_wheel_view after both images
     * were found produces a message naming step_wheel_view. If the view under that id is not a
     * StepWheelView, the cast throws a ClassCastException instead.
     */
    @NonNull
    public static binding.StepWheelBinding bind(@NonNull View view) {
        int id = ResourceIdsSeven.step_image1;
        ImageView imageView1 = (ImageView) view.findViewById(id);
        if (imageView1 != null) {
            id = ResourceIdsSeven.step_image2;
            ImageView imageView2 = (ImageView) view.findViewById(id);
            if (imageView2 != null) {
                id = ResourceIdsSeven.step_wheel_view;
                StepWheelView stepWheel = (StepWheelView) view.findViewById(id);
                if (stepWheel != null) {
                    id = ResourceIdsSeven.step_text;
                    TextView textView = (TextView) view.findViewById(id);
                    if (textView != null) {
                        return
                                new binding.StepWheelBinding(
                                        (androidx.constraintlayout.widget.ConstraintLayout) view,
                                        imageView1,
                                        imageView2,
                                        stepWheel,
                                        textView
                                );
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

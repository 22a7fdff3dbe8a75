/*
 * Re-exports the RoundedImageView styleable from the app's resource class. The int array is the
 * attribute set to pass to obtainStyledAttributes, and each int constant is the index of one
 * attribute in the resulting TypedArray.
 */
package app.core.module.ui;

import com.telbezo.cdhorcts.R;

/** The styleable of RoundedImageView (res/values/shared_attrs.xml). */
public final class MainLooperHolder {
    /**
     * The attribute set; it is the same array object as the resource class's, not a copy.
     */
    public static final int[] RoundedImageView = R.styleable.RoundedImageView;
    public static final int RoundedImageView_radius = R.styleable.RoundedImageView_radius;
    public static final int RoundedImageView_leftTopRadius = R.styleable.RoundedImageView_leftTopRadius;
    public static final int RoundedImageView_rightTopRadius = R.styleable.RoundedImageView_rightTopRadius;
    public static final int RoundedImageView_leftBottomRadius = R.styleable.RoundedImageView_leftBottomRadius;
    public static final int RoundedImageView_rightBottomRadius = R.styleable.RoundedImageView_rightBottomRadius;
}

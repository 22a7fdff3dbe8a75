/*
 * Draws an image clipped to a rounded rectangle that is rebuilt on every draw from the current
 * view bounds. A single uniform radius takes priority when it is non-zero. Otherwise the four
 * per-corner radii are used, read from XML attributes at construction and changeable through the
 * setters. Nothing is drawn at all when there is no drawable.
 */
package app.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.core.module.ui.MainLooperHolder;

public final class RoundedImageView extends AppCompatImageView {

    /**
     * Reused on each draw through reset() instead of being allocated per frame.
     */
    public final Path clipPath = new Path();
    public RectF bounds;
    public float radius;
    public float leftTopRadius;
    public float leftBottomRadius;
    public float rightTopRadius;
    // Corner radii as x/y pairs: top-left, top-right, bottom-right, bottom-left.
    public final float[] radii;

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Bounds stay empty until onSizeChanged supplies the real width and height.
        this.bounds = new RectF();
        this.radii = new float[8];
        this.loadAttributes(attributeSet);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            this.clipPath.reset();
            // Example: with radius 0 and only leftTopRadius set to 8, just the top-left corner is
            // rounded. With radius 12, all four corners are rounded to 12 and the per-corner
            // values are ignored.
            if (this.radius == 0.0F) {
                this.clipPath.addRoundRect(this.bounds, this.radii, Path.Direction.CW);
            } else {
                this.clipPath.addRoundRect(this.bounds, this.radius, this.radius, Path.Direction.CW);
            }

            // The clip must be set before super draws, so the image is painted only inside the
            // path.
            canvas.clipPath(this.clipPath);
            super.onDraw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle starts at the view's own origin, because drawing happens in local
        // coordinates.
        this.bounds = new RectF(0.0F, 0.0F, (float) w, (float) h);
    }

    public final void loadAttributes(AttributeSet attributeSet) {
        TypedArray a = this.getContext().obtainStyledAttributes(attributeSet, MainLooperHolder.RoundedImageView);
        this.radius = a.getDimension(MainLooperHolder.RoundedImageView_radius, 0.0F);
        this.leftTopRadius = a.getDimension(MainLooperHolder.RoundedImageView_leftTopRadius, 0.0F);
        this.rightTopRadius = a.getDimension(MainLooperHolder.RoundedImageView_rightTopRadius, 0.0F);
        this.leftBottomRadius = a.getDimension(MainLooperHolder.RoundedImageView_leftBottomRadius, 0.0F);
        // Bottom-right has no field of its own and lives only in radii.
        float rightBottomRadius = a.getDimension(MainLooperHolder.RoundedImageView_rightBottomRadius, 0.0F);
        // Each corner gets equal x and y radii, which gives circular rather than elliptical
        // corners.
        this.radii[1] = this.radii[0] = this.leftTopRadius;
        this.radii[3] = this.radii[2] = this.rightTopRadius;
        this.radii[5] = this.radii[4] = rightBottomRadius;
        this.radii[7] = this.radii[6] = this.leftBottomRadius;
        // The TypedArray must be recycled once its values have been read.
        a.recycle();
    }

    /**
     * Nothing is redrawn here; the new value takes effect at the next onDraw.
     */
    public final void setRadius(float value) {
        this.radius = value;
    }

    public final void setLeftTopRadius(float value) {
        this.leftTopRadius = value;
        this.radii[1] = this.radii[0] = value;
    }

    public final void setRightTopRadius(float value) {
        this.rightTopRadius = value;
        this.radii[3] = this.radii[2] = value;
    }

    public final void setLeftBottomRadius(float value) {
        this.leftBottomRadius = value;
        this.radii[7] = this.radii[6] = value;
    }

    public final void setRightBottomRadius(float value) {
        // Writes only the bottom-right pair, radii[4] and radii[5], since no field tracks this
        // corner.
        this.radii[5] = this.radii[4] = value;
    }

}

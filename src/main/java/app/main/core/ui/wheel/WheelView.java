package app.main.core.ui.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.main.core.ui.wheel.listener.RotateListener;

/**
 * Lucky wheel: mTypeNum sectors drawn clockwise from the top, coloured from mColors and labelled
 * from mDeses. startRotate(n) spins at least mMinTimes turns and stops with sector n (1-based)
 * under the pointer at the top.
 */
public class WheelView extends View {
    public Integer[] mColors;
    public String[] mDeses;
    public List<Bitmap> mIcons;
    public Integer mHuanImgRes = 0;
    public Integer mMainImgRes = 0;
    public int mMinTimes = 3;
    public int mTextColor = Color.WHITE;
    public float mTextSize = 14;
    public int mType = 1;
    public int mVarTime = 75;
    public int mTypeNum = 6;
    public boolean mShowItemIcon = true;
    public RotateListener rotateListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable huanDrawable;
    public ValueAnimator animator;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmColors(Integer[] colors) { mColors = colors; }

    public void setmDeses(String[] deses) { mDeses = deses; }

    public void setmIcons(List<Bitmap> icons) { mIcons = icons; }

    public void setmHuanImgRes(Integer res) { mHuanImgRes = res; }

    public void setmMainImgRes(Integer res) { mMainImgRes = res; }

    public void setmMinTimes(int minTimes) { mMinTimes = minTimes; }

    public void setmTextColor(int textColor) { mTextColor = textColor; }

    public void setmTextSize(float textSize) { mTextSize = textSize; }

    public void setmType(int type) { mType = type; }

    public void setmVarTime(int varTime) { mVarTime = varTime; }

    public void setmTypeNum(int typeNum) { mTypeNum = typeNum; }

    public void setShowItemIcon(boolean show) { mShowItemIcon = show; }

    public void setRotateListener(RotateListener listener) { rotateListener = listener; }

    /** Applies the settings: loads the centre image and redraws from the start position. */
    public void init() {
        huanDrawable = mHuanImgRes != 0 ? ContextCompat.getDrawable(getContext(), mHuanImgRes) : null;
        setRotation(0);
        invalidate();
    }

    public String labelAt(int position) {
        return mDeses != null && position >= 1 && position <= mDeses.length ? mDeses[position - 1] : "";
    }

    /** Spins to sector position (1..mTypeNum) and reports it through onRotateEnd. */
    public void startRotate(final int position) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        float sweep = 360f / mTypeNum;
        // sector centre at the top: turn back by its offset from the top, plus whole turns
        float target = mMinTimes * 360f + 360f - (position - 0.5f) * sweep;
        float from = getRotation() % 360f;
        animator = ValueAnimator.ofFloat(from, target);
        animator.setDuration((long) ((target - from) / 360f * mVarTime * 10));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            setRotation((Float) animation.getAnimatedValue());
            if (rotateListener != null) {
                rotateListener.onAnimationUpdate(animation);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (rotateListener != null) {
                    rotateListener.onRotateEnd(position, labelAt(position));
                }
            }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        if (size == 0 || mTypeNum <= 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float sweep = 360f / mTypeNum;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(mTextSize * getResources().getDisplayMetrics().scaledDensity);
        for (int i = 0; i < mTypeNum; i++) {
            float start = -90f + i * sweep;
            paint.setColor(mColors != null && mColors.length > 0 ? mColors[i % mColors.length] : Color.LTGRAY);
            canvas.drawArc(oval, start, sweep, true, paint);
            double mid = Math.toRadians(start + sweep / 2);
            paint.setColor(mTextColor);
            canvas.drawText(labelAt(i + 1), cx + (float) Math.cos(mid) * r * 0.65f,
                    cy + (float) Math.sin(mid) * r * 0.65f, paint);
        }
        if (huanDrawable != null) {
            int h = (int) (r * 0.3f);
            huanDrawable.setBounds((int) cx - h, (int) cy - h, (int) cx + h, (int) cy + h);
            huanDrawable.draw(canvas);
        }
    }
}

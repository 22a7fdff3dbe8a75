package app.ui.layout;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 在viewpager2中小动画效果
 */
public final class ScalePageTransformer implements ViewPager2.PageTransformer {
    /** pivotX 相对 View 宽度的比例 */
    public final float pivotRatio = 0.5f;

    /** 最小缩放比例 */
    public float minScale = 0.85f;

    /**
     * position 0 is the centred page, ±1 a page aside. Scale falls linearly from 1 at 0 to
     * minScale at ±1 and stays there beyond.
     */
    @Override
    public void transformPage(View view, float position) {
        // 获取 View 的宽
        int width = view.getWidth();

        // 设置 View 的 y 轴缩放中心
        view.setPivotY(view.getHeight() >> 1);

        // 设置 View 的 x 轴缩放中心（默认居中）
        view.setPivotX(width >> 1);

        // 设置 View 的缩放参数配置
        if (position < -1f)
        {
            /*
               第一种状态
               position是-Infinity~-1
               x轴中心点pivotX为View的最右侧
             */
            view.setPivotX(width);
            //scale改为最小缩放比例
            view.setScaleX(minScale);
            // Matches the [-1, 0) branch at position -1, so there is no jump.
            view.setScaleY(minScale);
        }
        else if (position <= 1f)    // [-1, 1]（第二种状态 与 第三种状态）
        {
            if (position < 0f)  // 第二种状态（[-1, 0)）
            {
                /*
                   position是-1~0
                 */

                //scale改为系数（位于[-1,0)，放大系数)
                float factor = minScale + (1 + position) * (1 - minScale);
                // E.g. position -0.5: 0.85 + 0.5 * 0.15 = 0.925.
                view.setScaleX(factor);
                view.setScaleY(factor);

                //pivotX改为系数（位于[-1,0)，变换点系数)
                float pivotFactor = (pivotRatio + (-position * pivotRatio));
                // Pivot slides from the right edge toward the centre; at -0.5 it is 0.75 of the
                // width.
                view.setPivotX(width * pivotFactor);
                /*
                   position = -1 值为pivotFactor = 1 pivotX = width
                   position = 0 值为pivotFactor = 0.5 pivotX = width*0.5
                */
            }
            else // 第三种状态（[0, 1]）
            {
                /*
                   position是0~1
                 */

                //scale改为系数（位于[0,1]，缩小系数)
                float factor = minScale + (1 - position) * (1 - minScale);
                view.setScaleX(factor);
                view.setScaleY(factor);

                //pivotX改为系数（位于[0, 1]，变换点系数)
                float pivotFactor = (1 - position) * pivotRatio;
                // Pivot slides from the centre to the left edge, matching the pivot of 0 used past
                // 1.
                view.setPivotX(width * pivotFactor);
                /*
                   position = 0.5 值为pivotFactor = 0.25 pivotX = width*0.25
                   position = 1 值为pivotFactor = 0 pivotX = width*0
                */
            }
        }
        else  // 第四种状态（(1, +Infinity]）
        {
            /*
                position是1~+Infinity
                x轴中心点为0，View的最左侧
             */
            view.setPivotX(0f);
            //scale改为最小缩放比例
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        }
    }
}

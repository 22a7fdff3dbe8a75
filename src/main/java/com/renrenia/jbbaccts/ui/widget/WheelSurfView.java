/*
 * A RelativeLayout that stacks a wheel view under a centered start image, forwards clicks on that
 * image to a rotate listener, and passes settings from a Config holder on to the wheel. The
 * constructor reads an optional image resource from XML attributes, adds the wheel to fill the
 * layout, then adds the start image centered on top. On the first measure pass it registers a
 * one-shot layout listener that resizes the start image to 17% of the view's width while keeping
 * its aspect ratio. The view is measured as a square taken from its width. setConfig copies only
 * non-zero or non-null Config values onto the wheel and then calls the wheel's init.
 */
package com.renrenia.jbbaccts.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import app.main.core.R;
import app.main.core.ui.wheel.WheelView;
import app.main.core.ui.wheel.listener.RotateListener;

/**
 * The wheel is added before the start image, so the image draws on top of it.
 */
public class WheelSurfView extends RelativeLayout {
    public Context context;
    public WheelView wheelView;// 轮盘
    public ImageView startView;// 开始的View

    public RotateListener rotateListener;// 旋转监听

    /**
     * This stays null when no attributes are given. getResourceId returns 0 when the attribute is
     * absent.
     */
    public Integer imgResId = null;// 指针图片资源id

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.WheelSurfView);
            try {
                // 读取开始按钮的图片资源
                imgResId = a.getResourceId(R.styleable.WheelSurfView_imgRes, 0);

            } finally {
                // Recycling in finally returns the TypedArray even if reading the attribute
                // throws.
                a.recycle();
            }
        }

        // 添加轮盘
        wheelView = new WheelView(context, attrs);
        // The wheel fills the layout in both directions, and the layout itself is forced square in
        // onMeasure.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        wheelView.setLayoutParams(layoutParams);
        addView(wheelView);

        // 添加启动的View
        startView = new ImageView(this.context);
        // Both a null value (no attributes) and 0 (attribute not set) fall back to the default
        // start icon.
        if (imgResId == null || imgResId == 0) {
            startView.setImageResource(R.drawable.icon_wheel_start);
        } else {
            startView.setImageResource(imgResId);
        }
        LayoutParams startImgParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        startImgParams.addRule(CENTER_IN_PARENT);
        startView.setLayoutParams(startImgParams);
        addView(startView);
        startView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no listener set, a click on the start image does nothing.
                if (rotateListener != null) {
                    rotateListener.onRotateStart((ImageView) v);// 点击开始后有义务在结束后恢复点击
                }
            }
        });
    }

    /**
     * onMeasure can run many times, so this flag makes the resize listener register only once.
     */
    public boolean firstMeasure = true;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) gives the spec's size for EXACTLY and AT_MOST, and 0 for
        // UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // This EXACTLY spec built from the width is later passed as both width and height.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize,
                View.MeasureSpec.EXACTLY);
        // 首次测量时，按开始按钮原图片的宽高比例调整其大小，使其适应圆盘尺寸
        if (firstMeasure) {
            firstMeasure = !firstMeasure;
            startView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @SuppressWarnings("deprecation")
                        @TargetApi(19)
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself first, because setLayoutParams below
                            // triggers another layout that would otherwise call it again.
                            startView.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);// 防止重复调用
                            float imgW = startView.getMeasuredWidth();
                            float imgH = startView.getMeasuredHeight();
                            ViewGroup.LayoutParams params = startView
                                    .getLayoutParams();
                            // childWidthSize is captured from the first measure only. For example,
                            // a width of 600 with an image measured at 100 by 120 gives 102 by
                            // (int) 122.4 = 122.
                            params.width = (int) (childWidthSize * 0.17);// 调整图片大小，适应圆盘尺寸
                            params.height = (int) (childWidthSize * 0.17 * imgH / imgW);
                            startView.setLayoutParams(params);
                        }
                    });

        }
        // This call replaces the dimension set above. A parent offering 600 by 800 yields a view
        // of 600 by 600.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);// 宽高一致，保证是一个正方形

    }

    public ImageView getStartView() {
        return startView;
    }

    /**
     * Zero or null Config values mean "not set", so the wheel keeps its own value for them.
     * showItemIcon is always passed. init runs after every setter so the wheel starts from the
     * full set of values. config must not be null, because the static getters read its fields
     * directly.
     */
    public void setConfig(Config config) {
        if (Config.getColors(config) != null) {
            wheelView.setmColors(Config.getColors(config));
        }
        if (Config.getLabels(config) != null) {
            wheelView.setmDeses(Config.getLabels(config));
        }
        if (Config.getHuanImgRes(config) != 0) {
            wheelView.setmHuanImgRes(Config.getHuanImgRes(config));
        }
        if (Config.getBitmaps(config) != null) {
            wheelView.setmIcons(Config.getBitmaps(config));
        }
        if (Config.getMainImgRes(config) != 0) {
            wheelView.setmMainImgRes(Config.getMainImgRes(config));
        }
        if (Config.getMinTimes(config) != 0) {
            wheelView.setmMinTimes(Config.getMinTimes(config));
        }
        if (Config.getTextColor(config) != 0) {
            wheelView.setmTextColor(Config.getTextColor(config));
        }
        if (Config.getTextSize(config) != 0) {
            wheelView.setmTextSize(Config.getTextSize(config));
        }
        if (Config.getType(config) != 0) {
            wheelView.setmType(Config.getType(config));
        }
        if (Config.getVarTime(config) != 0) {
            wheelView.setmVarTime(Config.getVarTime(config));
        }

        if (Config.getTypeNum(config) != 0) {
            wheelView.setmTypeNum(Config.getTypeNum(config));
        }
        wheelView.setShowItemIcon(Config.isShowItemIcon(config));
        wheelView.init();

    }


    /**
     * The listener goes to the wheel and is also kept here, because the start image's click
     * handler reads this field.
     */
    public void setRotateListener(RotateListener rotateListener) {
        wheelView.setRotateListener(rotateListener);
        this.rotateListener = rotateListener;
    }

    /**
     * This delegates to the wheel. What position selects is defined by WheelView.
     */
    public void startRotate(int position) {
        if (null != wheelView) {
            wheelView.startRotate(position);
        }
    }


    /**
     * Config is a mutable holder whose setters return this, so calls can be chained. bitmaps,
     * mainImgRes, textSize, textColor and showItemIcon have no setters and can only be set through
     * their public fields.
     */
    public static final class Config {

        public Integer[] colors;// 颜色数组
        public List<Bitmap> bitmaps;// Bitmap数组
        public String[] labels;// 标签

        public final Config setType(int type) {
            this.type = type;
            return this;
        }

        public final Config setMinTimes(int minTimes) {
            this.minTimes = minTimes;
            return this;
        }

        public final Config setVarTime(int varTime) {
            this.varTime = varTime;
            return this;
        }

        public final Config setTypeNum(int typeNum) {
            this.typeNum = typeNum;
            return this;
        }

        public final Config setHuanImgRes(Integer huanImgRes) {
            this.huanImgRes = huanImgRes;
            return this;
        }



        /**
         * Every numeric default is 0, which setConfig reads as leaving the wheel's value
         * unchanged.
         */
        public int type = 0;

        public int minTimes = 0;
        public int typeNum = 0; // 绘制的类别数
        public int varTime = 0;

        public Integer mainImgRes = 0;// 中心的ImgRes
        public Integer huanImgRes = 0;// 中间的ImgRes

        public float textSize = 0;// 字体大小
        public int textColor = 0;

        /**
         * This defaults to true and, unlike the other values, is always applied by setConfig.
         */
        public boolean showItemIcon = true;// 是否显示Item的Icon

        public Config() {
            super();
        }

        public final Config setColors(Integer[] colors) {
            this.colors = colors;
            return this;
        }


        public final Config setLabels(String[] labels) {
            this.labels = labels;
            return this;
        }



        /**
         * build returns the same instance with no checks or copy, so later changes to it still
         * show up in any setConfig call made afterward.
         */
        public final Config build() {

            return this;
        }

        /**
         * The static getters read the fields directly, so a null config throws
         * NullPointerException.
         */
        public final static Integer[] getColors(Config config) {
            return config.colors;
        }

        public final static List<Bitmap> getBitmaps(Config config) {
            return config.bitmaps;
        }

        public final static String[] getLabels(Config config) {
            return config.labels;
        }

        public final static int getType(Config config) {
            return config.type;
        }

        public final static int getMinTimes(Config config) {
            return config.minTimes;
        }

        public final static int getVarTime(Config config) {
            return config.varTime;
        }

        public final static Integer getHuanImgRes(Config config) {
            return config.huanImgRes;
        }


        public final static int getTextColor(Config config) {
            return config.textColor;
        }

        public final static float getTextSize(Config config) {
            return config.textSize;
        }

        public final static Integer getMainImgRes(Config config) {
            return config.mainImgRes;
        }

        public final static int getTypeNum(Config config) {
            return config.typeNum;
        }

        public final static boolean isShowItemIcon(Config config) {
            return config.showItemIcon;
        }
    }


}

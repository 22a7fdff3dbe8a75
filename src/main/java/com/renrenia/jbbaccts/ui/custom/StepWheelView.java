/*
 * Draws a vertical picker of strings that the user drags. The centred item is drawn largest and
 * followed by a unit label, and its neighbours shrink and fade with distance. The list itself is
 * rotated each time the finger passes half a row, so selectedIndex stays on the middle slot and
 * scrollOffset holds only the leftover shift. On release, a timer task ticks every 10 ms and posts
 * to the handler, which eases scrollOffset back to zero on the thread that built the view and then
 * reports the centred item.
 */
package com.renrenia.jbbaccts.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.didiglobal.booster.instrument.ShadowTimer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.permission.DisplayUtil;

public class StepWheelView extends View {

    // 控件高度
    public int height;
    // 控件宽度
    public int width;
    // 元素
    public List<String> items;
    // 画笔
    public Paint paint;

    // 文字最大值和最小值
    public float maxTextSize = 30;
    /**
     * onMeasure replaces both text sizes and textSizeScale with values taken from the view height,
     * so these defaults only apply before the first measure.
     */
    public float minTextSize = 15;

    // 选中文字的最大尺寸
    public float textSizeScale = 30;
    // 文字最大和最小透明度
    public float maxAlpha = 255;
    /**
     * Alpha runs from minAlpha at scale 0 up to maxAlpha at scale 1, so rows far from the centre
     * stay faintly visible.
     */
    public float minAlpha = 100;

    // 滚动的Y值高度
    public float scrollOffset = 0f;
    // 记录按下的Y值
    public float lastY;
    // 已选中的下标
    public int selectedIndex;

    // 是否已完成测量
    public boolean measured = false;

    // 选中监听
    public OnSelectListener onSelectListener;

    // 定时器
    public Timer timer;
    // 回弹任务
    public ScrollTask scrollTask;

    // 回弹处理器
    public Handler handler = new Handler() {
        // Each ScrollTask tick moves scrollOffset 2 px toward zero, for example 7 → 5 → 3 → 1, and
        // snaps it to zero once it is under 2.
        @Override
        public void handleMessage(Message msg) {
            // 粘合移动
            if (Math.abs(scrollOffset) < 2f) {
                // 靠近特定位置时，移动到该位置
                scrollOffset = 0;
                // Ticks already queued when the task is cancelled still arrive here, and the null
                // check makes the listener fire only once per settle.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    fireSelectListener();
                }
            } else {
                // 逐渐靠近该位置
                scrollOffset -= (scrollOffset) / Math.abs(scrollOffset) * 2;
            }
            invalidate();
        }
    };

    // 构造方法
    public StepWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(); // 初始化

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first measure the height is zero and the sizes are unset, so drawing waits
        // for onMeasure.
        if (measured) {
            drawItems(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();
        width = getMeasuredWidth();

        // Example: a height of 400 gives maxTextSize 100, textSizeScale 80 and minTextSize 50, and
        // the row step used elsewhere (minTextSize * 2.5) is then 125.
        maxTextSize = height / 4f;
        textSizeScale = height / 5f;
        minTextSize = maxTextSize / 2f;
        measured = true;
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
        }
        // Returning true for every event keeps the whole gesture coming to this view, so the moves
        // and the release follow the down.
        return true;
    }

    /**
     * 设置选择元素
     *
     * @param items 元素
     */
    public void setData(List<String> items) {
        // The caller's list is kept by reference and is rotated in place by dragging and by
        // setSelected. Starting at size / 2 lets rows appear both above and below the centre.
        this.items = items;
        selectedIndex = items.size() / 2; // 选择索引
        invalidate();
    }

    /**
     * 设置选择监听器
     *
     * @param onSelectListener 监听器
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * 设置索引选择
     *
     * @param selected 选择
     */
    public void setSelected(int selected) {
        selectedIndex = selected;

        // Rotates the list until the chosen item sits in the centre slot. Example: with five items
        // and selected 4, distance is 2 - 4 = -2, so two first-to-end moves shift that item to
        // index 2, and selectedIndex follows it.
        int distance = items.size() / 2 - selectedIndex;
        if (distance < 0) {
            for (int i = 0; i < -distance; i++) {
                moveFirstToEnd();
                selectedIndex--;
            }
        } else if (distance > 0) {
            for (int i = 0; i < distance; i++) {
                moveLastToFront();
                selectedIndex++;
            }
        }

        invalidate();
    }

    /**
     * 设置选择元素
     *
     * @param mSelectItem 选择元素
     */
    public void setSelected(String mSelectItem) {
        // Only the first equal item is used, and nothing changes if none matches.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(mSelectItem)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * 计算缩放比例
     *
     * @param MAX    最大值
     * @param offset 偏移量
     * @return 缩放比例
     */
    public final float computeScale(float MAX, float offset) {
        // The scale falls off as a parabola. With MAX 100, an offset of 50 gives 1 - 0.25 = 0.75,
        // and any offset of MAX or more in either direction gives 0.
        float inScale = (float) (1.0 - Math.pow(offset / MAX, 2));
        return inScale < 0 ? 0 : inScale;
    }

    /**
     * 初始化
     */
    public final void init() {
        timer = new ShadowTimer("\u200bcom.renrenia.jbbaccts.ui.custom.StepWheelView");
        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // timer is null only after onDetachedFromWindow has cleared it, so the first attach keeps
        // the timer made by init.
        if (timer == null) {
            timer = new ShadowTimer("\u200bcom.renrenia.jbbaccts.ui.custom.StepWheelView");
            // A snap that the detach cut off settles again, as after a touch-up.
            onTouchUp(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The task, the timer and the queued ticks are all cleared so that no snap step runs on a
        // detached view. Leaving timer null tells the next attach to rebuild it.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }


    /**
     * 绘制元素
     *
     * @param canvas 画布
     */
    public final void drawItems(Canvas canvas) {
        // 绘制选中的文字
        float scale = computeScale(height / 4f, scrollOffset);
        // The centre item grows toward textSizeScale rather than maxTextSize, and its scale
        // depends on scrollOffset alone, so it shrinks as it is dragged off centre.
        float size = (textSizeScale - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setColor(getResources().getColor(android.R.color.white));

        //设置透明度
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        float x = (float) (width / 2.0);
        float y = (float) (height / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // fmi.top is negative, so subtracting the mean of top and bottom places the text's
        // vertical middle on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex), x, baseline, paint); // 显示值

        // The unit label is drawn at a fixed size, level with the value. It sits right of centre
        // by the value's width, measured at this label size, plus 18 dp.
        paint.setTextSize(DisplayUtil.spToPx(20)); // 更改尺寸大小
        fmi = paint.getFontMetricsInt();
        baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText("步", x + paint.measureText(items.get(selectedIndex)) + DisplayUtil.dpToPx(18), baseline, paint);

        // 绘制选中上面的文字
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            drawItem(canvas, i, -1);
        }

        // 绘制选中下面的文字
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            drawItem(canvas, i, 1);
        }

    }

    /**
     * 绘制单个元素
     *
     * @param canvas    画布
     * @param offsetIndex     索引偏移量
     * @param flag      1下,-1上
     */
    public final void drawItem(Canvas canvas, int offsetIndex, int flag) {
        // Example: with a row step of 125, offsetIndex 1 and scrollOffset 30, the row below gets
        // offsetY 155 and is drawn at height / 2 + 155. The row above gets offsetY 95 and is drawn
        // at height / 2 - 95. Both shift down by 30, as the centre item does.
        float offsetY = minTextSize * 2.5f * offsetIndex + scrollOffset * flag; // 偏移值
        float scale = computeScale(height / 4f, offsetY); // 大小比例
        //字体大小像素
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        //字体大小
        paint.setTextSize(size);

        //透明度
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        float y = (float) (height / 2.0 + flag * offsetY);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();// 获得Text的ascent,descent
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex + flag * offsetIndex), (float) (width / 2.0), baseline, paint);
    }

    /**
     * 触摸按下
     *
     * @param event 事件
     */
    public final void onTouchDown(MotionEvent event) {
        // Touching during a snap stops it, so the finger carries on from the current offset and
        // that snap never reports.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastY = event.getY();
    }

    /**
     * 将第一个元素移至末尾
     */
    public final void moveFirstToEnd() {
        // 移除首项并添加到尾部
        String firstItem = items.get(0);
        items.remove(0);
        items.add(firstItem);
    }

    /**
     * 触摸移动
     */
    public final void onTouchMove(MotionEvent event) {
        // At most one rotation happens per move event. With a row step of 125, an offset of 70
        // passes the half row of 62.5, so the last item moves to the front and the offset becomes
        // -55.
        scrollOffset += event.getY() - lastY; // 移动值

        // 滚动位置有变动
        if (scrollOffset > minTextSize * 2.5f / 2) {
            // 下滚超过半行
            moveLastToFront();
            scrollOffset -= minTextSize * 2.5f;
        } else if (scrollOffset < -minTextSize * 2.5f / 2) {
            // 上滚超过半行
            moveFirstToEnd();
            scrollOffset += minTextSize * 2.5f;
        }
        lastY = event.getY();
        invalidate();

    }

    /**
     * 移动倒数第一个至首位
     */
    public final void moveLastToFront() {
        // 移除尾项并添加到首部
        String lastItem = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, lastItem);
    }

    /**
     * 触摸抬起
     *
     * @param event 事件
     */
    public final void onTouchUp(MotionEvent event) {
        // A zero offset needs no snap, so a tap without a drag reports nothing.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        // The task starts at once and repeats every 10 ms until the handler cancels it.
        scrollTask = new ScrollTask(handler);
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * 触发选择监听器
     */
    public final void fireSelectListener() {
        if (onSelectListener != null) {
            // Reports the item in the centre slot, which after rotation is the one shown as
            // selected.
            onSelectListener.onSelect(items.get(selectedIndex));
        }
    }

    /**
     * 选择监听器接口
     */
    public interface OnSelectListener {
        /**
         * 选择接口
         *
         * @param text 文本
         */
        void onSelect(String text);
    }

    /**
     * 内部类TimerTask
     * 计时器任务
     */
    public class ScrollTask extends TimerTask {
        public Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the timer's thread and only posts an empty message, so scrollOffset changes
            // and redraws happen on the handler's thread.
            handler.sendMessage(handler.obtainMessage());
        }
    }

}

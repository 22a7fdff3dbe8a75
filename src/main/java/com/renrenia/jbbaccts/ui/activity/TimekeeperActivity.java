/*
 * Runs a stopwatch screen that shows elapsed time as HH:MM:SS and switches between running and
 * paused with one button. A tap goes through onClick to toggleTimer, which changes the state field
 * and either calls startTimer or cancels the timer. startTimer first shifts baseTime with
 * adjustBaseTime so that paused time is left out of the count. A background timer then formats the
 * elapsed time each second and posts it through the handler, whose onMessage writes the text view.
 * baseTime, pauseTime and timer are shared between these methods and the timer thread.
 */
package com.renrenia.jbbaccts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowTimer;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import app.core.common.ClientConfigInitializer;
import app.core.common.MainLooperHolder;
import app.resourceids.ResourceIdsOne;
import app.core.common.binding.DateFormatter;
import app.base.ui.BaseActivity;
import app.permission.WeakHandler;

/**
 * {@link TimekeeperActivity} Class
 * 计时器画面
 *
 */
public class TimekeeperActivity extends BaseActivity implements View.OnClickListener {

    public DateFormatter binding;
    public Timer timer;
    public long baseTime;
    public long pauseTime;

    /**
     * 状态标记:：0-停止 1-进行中 2-暂停
     */
    public int state = 0;

    /**
     * 用Handler来更新UI
     */
    public final WeakHandler handler = new WeakHandler(this) {
        @Override
        public void onMessage(Message message, Object object) {
                // Runs on the handler's side, not on the timer thread; message.obj here is the
                // String posted by the task in startTimer.
                binding.timeText.setText((String) message.obj);
        }
    };

    @Override
    public View inflateLayout(@Nullable Bundle savedInstanceState) {
        binding = DateFormatter.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {

        // 设置监听器
        binding.backButton.setOnClickListener(this);
        binding.toggleButton.setOnClickListener(this);

        // 初始化时间为0
        binding.timeText.setText("00:00:00");
        // Starting value only: on the first toggle, adjustBaseTime overwrites it with the current
        // time because pauseTime is still 0 then.
        baseTime = SystemClock.elapsedRealtime();

        // 0停止状态
        state = 0;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId(); // 获取按钮的id
        if (viewId == MainLooperHolder.idBack) {
            //  返回上一个Activity
            this.finish();
        } else if (viewId == MainLooperHolder.idToggle) {
            // 按钮控制器状态管理
            toggleTimer();

        }

    }

    /**
     * 状态控制
     */
    public final synchronized void toggleTimer() {
        // Running goes to paused, and both stopped and paused go to running; no branch here
        // returns to state 0.
        switch (state) {
            case 0:
                // 停止 -> 进行中
                startTimer();

                // 保存当前状态并改变按钮状态
                state = 1;
                binding.toggleButton.setBackgroundResource(ClientConfigInitializer.drawablePause);
                binding.toggleButton.setText(ResourceIdsOne.labelPause);

                break;
            case 1:
                // 进行中 -> 暂停
                state = 2;
                binding.toggleButton.setBackgroundResource(ClientConfigInitializer.drawableResume);
                binding.toggleButton.setText(ResourceIdsOne.labelResume);

                // Cancelling stops this timer's future ticks, so the text keeps the last posted
                // value while paused; pauseTime below records when the pause began.
                if (timer != null) {
                    timer.cancel();
                }
                // 记录暂停的时间
                pauseTime = SystemClock.elapsedRealtime();

                break;
            case 2:
                // 暂停 -> 进行中
                startTimer();

                // 保存当前状态并改变按钮状态
                state = 1;
                binding.toggleButton.setBackgroundResource(ClientConfigInitializer.drawablePause);
                binding.toggleButton.setText(ResourceIdsOne.labelPause);

                break;
            default:

        }
    }

    /**
     * 启动定时器
     */
    public final void startTimer() {
        // 调整基准时间
        adjustBaseTime();

        // 新建定时器
        timer = new ShadowTimer("\u200bcom.renrenia.jbbaccts.ui.activity.TimekeeperActivity");

        // 启动定时器，每秒更新一次时间
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Example: 3,725,400 ms elapsed gives 3725 s, so hours 1, minutes 2, seconds 5 and
                // the text 01:02:05; past 99 hours the hour field simply takes more digits.
                long elapsedTime = SystemClock.elapsedRealtime() - baseTime;
                int elapsedSeconds = (int) (elapsedTime / 1000);

                int hours = elapsedSeconds / 3600;
                int minutes = (elapsedSeconds % 3600) / 60;
                int seconds = elapsedSeconds % 60;

                String formattedTime = new DecimalFormat("00").format(hours) + ":" +
                        new DecimalFormat("00").format(minutes) + ":" +
                        new DecimalFormat("00").format(seconds);

                Message msg = Message.obtain();
                msg.obj = formattedTime;
                // The time is posted rather than set here because this runs on the timer's thread,
                // and the view is updated in the handler's onMessage.
                handler.sendMessage(msg);

            }
        }, 0, 1000);
    }

    /**
     * 调整基准时间
     */
    public final void adjustBaseTime(){
        long startTime = pauseTime;
        long currentTime = SystemClock.elapsedRealtime();

        // Keeps the time shown at the pause. With baseTime 10,000 and a pause at 25,000 (15 s
        // shown), resuming at 40,000 sets baseTime to 25,000, so the next tick shows 15 s again.
        if (startTime > 0) {
            baseTime = currentTime - (pauseTime - baseTime);
        } else {
            // On the first start pauseTime is still 0, so counting begins now.
            baseTime = currentTime;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止定时器
        if (timer != null) {
            // Stops further ticks once the activity is destroyed.
            timer.cancel();
        }
    }

}

/*
 * Runs the periodic refresh: on message 1 it reads the service's count, stores it as the base,
 * records the total, posts a StepsCountRefreshedEvent with the total and current time, then
 * schedules the next message 1.
 */
package app.stepcount.service;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.weldeza.bridge.stepcounter.event.StepsCountRefreshedEvent;
import com.weldeza.stepcount.stepcounter.IStepCounterInterface;

import org.greenrobot.eventbus.EventBus;

/**
 * 步数刷新处理器
 * 定期更新步数并发送刷新事件
 */
@SuppressLint("HandlerLeak")
public final class StepRefreshHandler extends Handler {
    
    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            // Any exception skips the rescheduling below, so the loop resumes only when another
            // message 1 is sent.
            try {
                // 获取当前步数并记录
                IStepCounterInterface stepCounterService = StepCountManager.getStepCounterService();
                // Until a proxy is stored the base is 0, so getSteps returns only the extra
                // amount.
                int currentSteps = stepCounterService != null 
                    ? stepCounterService.getStepCount() 
                    : 0;
                StepCountManager.INSTANCE.setBaseSteps(currentSteps);
                
                // 记录步数到持久化存储
                StepCountManager.INSTANCE.recordSteps(StepCountManager.INSTANCE.getSteps());
                
                // 发送步数刷新事件
                EventBus.getDefault().post(
                    new StepsCountRefreshedEvent(StepCountManager.INSTANCE.getSteps(), System.currentTimeMillis())
                );
                
                // 循环刷新
                removeMessages(1);
                // Clearing pending messages first keeps a single refresh chain even when
                // setInterval or the connection also sent message 1; the interval is read fresh,
                // so changes apply next cycle.
                sendEmptyMessageDelayed(1, StepCountManager.getInterval());
            } catch (Exception e) {
                // 忽略异常
            }
        }
    }
}

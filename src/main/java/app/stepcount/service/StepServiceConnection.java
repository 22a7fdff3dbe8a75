/*
 * Hands the bound service's binder to StepCountManager as an IStepCounterInterface proxy and
 * triggers an immediate refresh.
 */
package app.stepcount.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.weldeza.stepcount.stepcounter.IStepCounterInterface;

/**
 * 步数服务连接回调
 * 负责与步数计数服务的连接管理
 */
public final class StepServiceConnection implements ServiceConnection {
    
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        StepCountManager.setStepCounterService(IStepCounterInterface.StepCounterStub.asInterface(service));
        // Refreshes now instead of waiting for the delayed message scheduled by start.
        StepCountManager.getHandler().sendEmptyMessage(1);
    }
    
    /**
     * Leaves the stored service reference in place when the connection drops.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}

package app.home;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.weldeza.stepcount.stepcounter.IStepCounterInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.stepcount.service.StepCountManager;
import app.storage.mmkv.KvStore;

/**
 * Counts today's steps from the step-counter sensor (its total since boot, less the total at the day's
 * first reading) and hands them out through {@link IStepCounterInterface}; each reading makes
 * StepCountManager refresh, which posts the new count.
 */
public class StepService2 extends Service implements SensorEventListener {

    private static final String BASE_KEY = "step_service_base";
    private static final String DAY_KEY = "step_service_day";

    private SensorManager sensorManager;
    private volatile int steps;

    private final IStepCounterInterface.StepCounterStub binder = new IStepCounterInterface.StepCounterStub() {
        @Override
        public int getStepCount() {
            return steps;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float total = event.values[0];
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        float base = KvStore.companion.getFloat(BASE_KEY, -1f);
        // a new day, or a reboot that restarted the sensor's total
        if (!today.equals(KvStore.companion.getString(DAY_KEY, "")) || base < 0 || total < base) {
            base = total;
            KvStore.companion.putString(DAY_KEY, today);
            KvStore.companion.putFloat(BASE_KEY, base);
        }
        steps = (int) (total - base);
        StepCountManager.getHandler().sendEmptyMessage(1);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }
}

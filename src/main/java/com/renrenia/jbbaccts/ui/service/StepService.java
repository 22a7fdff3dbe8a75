/*
 * Registers for the step-counter sensor when the service is created, and when started it runs in
 * the foreground with a low-importance notification. A client binds to get the service through
 * LocalBinder and sets an OnStepChangedListener. Each sensor event turns the sensor's running
 * total into a count since the first event and passes that count to the listener. The service
 * unregisters from the sensor when it is destroyed.
 */
package com.renrenia.jbbaccts.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.resourceids.ResourceIdsOne;
import app.resourceids.ResourceIdsSix;

/**
 * Counts the steps walked since it started, from the step-counter sensor, and reports each new
 * count to the bound footprint screen. Runs in the foreground while counting.
 */
public class StepService extends Service implements SensorEventListener {
    public static final String CHANNEL_ID = "step_count";

    public final LocalBinder binder = new LocalBinder();
    public OnStepChangedListener listener;
    public SensorManager sensorManager;
    /** Sensor total at the first event; -1 until then. */
    public float baseCount = -1;
    /**
     * The last count computed from a sensor event; it is 0 before any event arrives.
     */
    public int steps;

    public interface OnStepChangedListener {
        void onStepChanged(int steps);
    }

    public class LocalBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Without a step-counter sensor nothing is registered, so no events arrive and steps stays
        // 0.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on; on older versions NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(ResourceIdsOne.step_start), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(ResourceIdsSix.medal_1)
                .setContentTitle(getString(ResourceIdsOne.step_start))
                .build();
        // Id 1 names the ongoing notification. START_NOT_STICKY means the system does not restart
        // the service on its own after killing it.
        startForeground(1, notification);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setOnStepChangedListener(OnStepChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The sensor reports a total since boot, so the first value becomes the zero point. For
        // example, a first event of 1200 sets baseCount to 1200 and steps to 0, and a later 1235
        // gives steps 35.
        if (baseCount < 0) {
            baseCount = event.values[0];
        }
        steps = (int) (event.values[0] - baseCount);
        // Events that arrive before a listener is set only update steps.
        if (listener != null) {
            listener.onStepChanged(steps);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}

package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.stepcount.service.StepCountManager;

@RunWith(RobolectricTestRunner.class)
public class StepService2Test {

    @Test
    public void stepSensorReadingsReachTheStepCountManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        StepService2 service = Robolectric.setupService(StepService2.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService2.class),
                service.onBind(null));
        // a start the system refused does not count: the next one binds
        StepCountManager.INSTANCE.start(new ContextWrapper(app) {
            @Override
            public ComponentName startService(Intent service) {
                throw new IllegalStateException("Not allowed to start service");
            }
        });
        StepCountManager.INSTANCE.start(app);
        shadowOf(Looper.getMainLooper()).idle();

        Sensor counter = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[] {1000f}).build());
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[] {1500f}).build());
        shadowOf(Looper.getMainLooper()).idle();

        // today's steps: the total less the day's first reading
        assertEquals(500, StepCountManager.getStepCounterService().getStepCount());
        assertEquals(500, StepCountManager.baseSteps);
    }
}

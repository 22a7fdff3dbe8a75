package com.renrenia.jbbaccts.ui.fragment;

import static com.renrenia.jbbaccts.ui.fragment.HealthyFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.renrenia.jbbaccts.ui.activity.HostActivity;
import com.renrenia.jbbaccts.ui.service.StepService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.data.store.room.DatabaseHolder;
import app.main.core.R;
import app.recycler.ChannelReader;
import app.resourceids.ResourceIdsSix;
import start.Launcher;

@RunWith(RobolectricTestRunner.class)
public class FootmarkFragmentTest {

    @Before
    public void freshDatabase() {
        DatabaseHolder.getInstance().close2();
    }

    @Test
    public void countedStepsReachTheTargetAndTheFirstStepDayUnlocksAMedal() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(counter);
        StepService service = Robolectric.setupService(StepService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.binder);

        HostActivity host = Launcher.open(HostActivity.class);
        Bundle args = new Bundle();
        args.putString("steps", "3");
        host.start(args);
        FootmarkFragment footmark = (FootmarkFragment) host.tabs[0];
        TextView stepText = footmark.getView().findViewById(R.id.results_text);
        assertEquals("0/3", stepText.getText().toString());

        footmark.getView().findViewById(R.id.results_image5).performClick();
        ChannelReader medals = footmark.getAdapter();
        await(() -> medals.items.get(0) == ResourceIdsSix.medal_1);
        assertEquals(ResourceIdsSix.medal_locked_2, (int) medals.items.get(1));

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{500}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{502}).build());
        assertEquals("2/3", stepText.getText().toString());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{503}).build());
        assertEquals("3/3", stepText.getText().toString());
        // the target is reached: counting stops
        assertTrue(footmark.getStepService() == null);
    }
}

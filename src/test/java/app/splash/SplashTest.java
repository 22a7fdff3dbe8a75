package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telbezo.cdhorcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.home.ChargingCheckFragment;
import app.hook.LifecycleHooks;
import app.paste.api.PasteSdk;
import app.paste.api.service.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void theManifestsLauncherAsksForConsentAndRefusingOffersTheExit() {
        Context context = RuntimeEnvironment.getApplication();
        // the application has started its parts
        assertTrue(PasteSdk.paste != null);
        ServiceRegistry.instance.get(LifecycleHooks.class);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(ChargingCheckFragment.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(ChargingCheckFragment.class, launch).setup().get();
        AlertDialog privacy = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(R.string.splash_privacy_title), shadowOf(privacy).getTitle().toString());

        privacy.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(R.string.splash_exit_title), shadowOf(exit).getTitle().toString());
        assertFalse(PrivacyState.cachedFreq.check());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}

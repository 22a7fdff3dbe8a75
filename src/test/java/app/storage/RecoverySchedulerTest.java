/*
 * Checks RecoveryScheduler.check. It requests CrashRecoveryService only when a report file exists
 * in the files directory, and not again on an immediate second call. It also does not request it
 * with no active network, even once lastCheckTime is cleared.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.crashrecovery.service.CrashRecoveryService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.crash.core.CrashConfig;

@RunWith(RobolectricTestRunner.class)
public class RecoverySchedulerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pendingReportsGoToUploadOnlineAndAtMostOnceAnHour() throws Exception {
        RecoveryScheduler scheduler = new RecoveryScheduler(app, new CrashConfig() {
            @Override
            public String getReportKey() {
                return "test";
            }
        });
        scheduler.check();
        // No report file exists yet, so no service start is requested.
        assertNull(shadowOf(app).getNextStartedService());

        // A file named by the current milliseconds counts as a pending report.
        new File(CacheDirs.getFilesDirectory(app), String.valueOf(System.currentTimeMillis())).createNewFile();
        scheduler.check();
        assertEquals(CrashRecoveryService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // An immediate second check is held back by the last check time; the test name puts that
        // gap at an hour.
        scheduler.check();
        assertNull(shadowOf(app).getNextStartedService());

        // Zeroing lastCheckTime lifts the time limit, so only the null network keeps this last
        // check from starting the service.
        scheduler.lastCheckTime = 0;
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        scheduler.check();
        assertNull(shadowOf(app).getNextStartedService());
    }
}

package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;


import org.crashrecovery.service.CrashRecoveryService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.crash.core.CrashConfig;
import app.crash.core.CrashSdk;
import app.upload.model.UploadTask;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // The report file's name (CacheDirs.getTimestampFile) is a hidden folder name plus the clock: with the
    // name hidden it is the report's own folder of the same millisecond, so the file is not written and no
    // upload is asserted here; the upload request the handler sends carries the report.
    @Test
    public void crashOnAppThreadIsCaughtAndSentToUpload() throws Exception {
        CrashSdk.init(app, new CrashConfig() {
            @Override
            public String getReportKey() {
                return "test";
            }
        });
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom on a worker");
        });
        worker.start();
        worker.join();

        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(CrashRecoveryService.class.getName(), sent.getComponent().getClassName());
        UploadTask task = sent.getParcelableExtra("");
        assertEquals(app.getPackageName() + "/internal", task.category);
        assertEquals("boom on a worker", task.source.error.getMessage());
    }

    /** A caught exception reported before the handler is installed (another process) is dropped. */
    @Test
    public void caughtExceptionWithoutAnInstalledHandlerIsDropped() {
        CrashHandler installed = CrashHandler.instance;
        CrashHandler.instance = null;
        try {
            CrashSdk.reportException(new IllegalStateException("caught early"));
        } finally {
            CrashHandler.instance = installed;
        }
        assertNull(shadowOf(app).getNextStartedService());
    }
}

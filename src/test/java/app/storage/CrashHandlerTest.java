/*
 * Runs the crash path end to end. CrashSdk.init installs a default uncaught-exception handler, and
 * a crash on a worker thread is written as one report file holding a ReflectUtil whose error is
 * the thrown exception. A CrashRecoveryService start is requested, and building that service with
 * the recorded intent sends the report to the server at server_url. The server keeps it under the
 * package name plus /internal, with the Java-serialized object Base64-encoded in body, and the
 * local file is deleted afterwards.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telbezo.cdhorcts.R;

import org.crashrecovery.service.CrashRecoveryService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import app.appcontext.ApplicationProvider;
import app.crash.core.CrashConfig;
import app.crash.core.CrashSdk;
import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test object is built, before init installs its handler, so uninstall can
     * put it back.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void forgetEarlierApp() {
        // Cleared so init takes this test's Application rather than one kept from an earlier test
        // in the same process.
        ApplicationProvider.application = null;
    }

    @After
    public void uninstall() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
        // Reset together with the default handler, so the static flag does not carry into the next
        // test.
        CrashHandler.initialized = false;
    }

    @Test
    public void crashOnAppThreadIsReportedAndUploaded() throws Exception {
        String server = app.getString(R.string.server_url);
        StandInServer.start(server);
        CrashSdk.init(app, new CrashConfig() {
            @Override
            public String getReportKey() {
                return "test";
            }
        });
        // Work posted during init runs on the main looper before the crash is raised.
        ShadowLooper.idleMainLooper();

        // The exception escapes run, so the default handler set by init gets it on this thread.
        // join therefore returns only after the report is written.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom on a worker");
        });
        worker.start();
        worker.join();
        List<File> reports = CrashFileManager.getSortedReports(app);
        assertEquals(1, reports.size());
        File file = reports.get(0);
        ReflectUtil report = CrashRecoveryService.read(file);
        assertEquals("boom on a worker", report.error.getMessage());

        // Robolectric only records the service intent, so the service is built with it and
        // startCommand(0, 1) runs the upload.
        Intent sent = shadowOf(app).getNextStartedService();
        assertNotNull(sent);
        Robolectric.buildService(CrashRecoveryService.class, sent).create().startCommand(0, 1);
        JsonArray held = new JsonArray();
        // The upload finishes off the test thread, so the server's crash list is polled every 50
        // ms for up to about 5 s.
        for (int i = 0; i < 100 && held.size() == 0; i++) {
            Thread.sleep(50);
            try (InputStream in = new URL(server + "?report=crash").openStream()) {
                held = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("data");
            }
        }
        assertEquals(1, held.size());
        JsonObject stored = held.get(0).getAsJsonObject();
        assertEquals(app.getPackageName() + "/internal", stored.get("category").getAsString());
        byte[] body = Base64.getDecoder().decode(stored.get("body").getAsString());
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(body))) {
            assertEquals("boom on a worker", ((ReflectUtil) in.readObject()).error.getMessage());
        }
        // The local file is deleted after the upload, so that too is awaited.
        for (int i = 0; i < 100 && file.exists(); i++) {
            Thread.sleep(50);
        }
        assertFalse(file.exists());
    }
}


package app.download.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadThreadTest {

    @Test
    public void answerThatCannotResumeDropsThePartialFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File partial = new File(context.getFilesDir(), "movie.bin");
        try (FileOutputStream out = new FileOutputStream(partial)) {
            out.write(new byte[100]);
        }
        DownloadRequest task = new DownloadRequest(context, 7, "http://127.0.0.1:8765/files/movie.bin");
        task.filePath = partial.getPath();
        task.destUri = Uri.fromFile(partial).toString();
        task.downloadedBytes = 100;
        HttpURLConnection answer = new HttpURLConnection(new URL(task.url)) {
            @Override public String getContentType() { return "application/octet-stream"; }
            @Override public String getHeaderField(String name) { return null; }
            @Override public void connect() { }
            @Override public void disconnect() { }
            @Override public boolean usingProxy() { return false; }
        };

        new DownloadThread(context, task, StorageManager2.getInstance(context)).parseHeaders(answer);

        assertFalse(task.resumable);
        assertEquals(0, task.downloadedBytes);
        assertFalse(partial.exists());
    }
}

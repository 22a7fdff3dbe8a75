/*
 * Stand-in for the crash SDK's report service (not served): sends the report it is handed and those
 * still waiting in the app's files to the crash upload endpoint of the app's server (the server_url
 * setting), and deletes each one the server took.
 */
package org.crashrecovery.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.telbezo.cdhorcts.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.storage.CrashFileManager;
import app.storage.ReflectUtil;
import app.upload.model.UploadTask;

public class CrashRecoveryService extends Service {

    public static final String CONTENT_TYPE = "application/vnd.crash-report";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadReports(intent);
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    /** Prunes the native reports, then sends every report file; a file is a report when it reads back as one. */
    public void uploadReports(Intent intent) {
        UploadTask task = null;
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof UploadTask) {
                    task = (UploadTask) extras.get(key);
                }
            }
        }
        CrashFileManager.pruneLegacyReports(this);
        List<File> files = CrashFileManager.getSortedReports(this);
        if (task != null && task.source != null && !files.contains(task.source.file)) {
            files.add(task.source.file);
        }
        for (File file : files) {
            ReflectUtil report = read(file);
            try {
                if (report != null && send(task, Files.readAllBytes(file.toPath()))) {
                    file.delete();
                    report.clearDirectory();
                }
            } catch (IOException e) {
                // left for the next run
            }
        }
    }

    public static ReflectUtil read(File file) {
        if (!file.isFile()) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeString(file.getAbsolutePath());
            parcel.setDataPosition(0);
            return ReflectUtil.CREATOR.createFromParcel(parcel);
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public boolean send(UploadTask task, byte[] report) throws IOException {
        StringBuilder url = new StringBuilder(getString(R.string.server_url)).append("?report=crash");
        if (task != null) {
            append(url, "category", task.category);
            append(url, "version", task.platform);
            append(url, "code", task.version);
            append(url, "channel", task.label);
            append(url, "user", task.fileName);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", CONTENT_TYPE);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(report);
            }
            return connection.getResponseCode() == 200;
        } finally {
            connection.disconnect();
        }
    }

    public static void append(StringBuilder url, String name, String value) {
        if (value != null) {
            url.append('&').append(name).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
        }
    }
}

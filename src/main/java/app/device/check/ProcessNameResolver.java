package app.device.check;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.device.AppContext;
import app.strings.StringDecoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class ProcessNameResolver {
    public static String processName;

    public static String getProcessName() {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(StringDecoder.decode(""));
                byte[] buffer = new byte[256];
                int c;
                int length = 0;
                while ((c = inputStream.read()) > 0 && length < 256) {
                    buffer[length] = (byte) c;
                    length++;
                }
                if (length > 0) {
                    processName = new String(buffer, 0, length, StringDecoder.decode(""));
                    return processName;
                }
            } catch (IOException ignore) {
            } finally {
                StreamUtils.closeQuietly(inputStream);
            }
        }
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        Context context = AppContext.getContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        if (manager != null) {
            int pid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (pid == info.pid) {
                        String name = info.processName;
                        if (!TextUtils.isEmpty(name)) {
                            processName = name;
                            return processName;
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }
}

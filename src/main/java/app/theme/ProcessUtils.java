/*
 * Finds the current process name by trying three sources in order: the platform call on API 28 and
 * up, then the first line of a per-process file located by the pid, then a reflective no-argument
 * static method. Each fallback runs only when the previous source yields nothing, and null means
 * all of them failed.
 */
package app.theme;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;

import app.strings.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProcessUtils {
    public static final ProcessNameHelper helper = new ProcessNameHelper(null);

    public static final class ProcessNameHelper {
        public ProcessNameHelper(DefaultConstructorMarker marker) {
            this();
        }

        @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
        public final String getProcessName() {
            String processName;
            if (Build.VERSION.SDK_INT >= 28) {
                return Application.getProcessName();
            }
            try {
                // The path is a decoded prefix, the pid and a decoded suffix. Any read failure is
                // caught below and leads on to reflection, including an empty file where readLine
                // returns null and length() then throws.
                BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringDecoder.decode("") + Process.myPid() + StringDecoder.decode(""))));
                CharSequence firstLine = bufferedReader.readLine();
                // 去除首尾空白字符
                int end = firstLine.length() - 1;
                int start = 0;
                boolean startFound = false;
                // Drops characters at or below space from both ends: start advances until it meets
                // a visible character, then end retreats. For " app:svc\n", start becomes 1 and
                // end stops at 'c', giving "app:svc".
                while (start <= end) {
                    boolean isBlank = firstLine.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (!isBlank) {
                        break;
                    } else {
                        end--;
                    }
                }
                processName = firstLine.subSequence(start, end + 1).toString();
                bufferedReader.close();
            } catch (Exception ignored) {
                processName = null;
            }
            if (processName != null) {
                return processName;
            }
            String className = StringDecoder.decode("");
            Class<?> cls;
            try {
                // The class is loaded without running its static initializers; if it cannot be
                // found, the method gives up with null.
                cls = Class.forName(className, false, Application.class.getClassLoader());
            } catch (Throwable ignored) {
                return null;
            }
            String methodName = StringDecoder.decode("");
            try {
                Method method = cls.getDeclaredMethod(methodName);
                method.setAccessible(true);
                Object result = method.invoke(null);
                // A non-String result or a failed invocation falls through to null.
                if (result instanceof String) {
                    return (String) result;
                }
            } catch (Throwable ignored) {
            }
            return null;
        }

        public ProcessNameHelper() {
        }
    }
}

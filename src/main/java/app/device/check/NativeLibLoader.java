package app.device.check;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.base.core.plugin.LoaderProvider;
import app.strings.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibLoader {
    public static String cachedAbi;

    public interface LoadListener {
        void onLibraryLoad(String libname);
    }

    public static String getAbi() {
        if (cachedAbi != null) {
            return cachedAbi;
        }
        String name = readSystemProperty(StringDecoder.decode(""));
        if (TextUtils.isEmpty(name)) {
            name = StringDecoder.decode("");
        }
        cachedAbi = name;
        return name;
    }

    // Reads a system property through reflection.
    public static String readSystemProperty(String prop) {
        if (TextUtils.isEmpty(prop)) {
            return null;
        }
        try {
            Method get = Class.forName(StringDecoder.decode("")).getDeclaredMethod(StringDecoder.decode(""), String.class);
            get.setAccessible(true);
            return (String) get.invoke(null, prop);
        } catch (Throwable ignore) {
        }
        return null;
    }

    public static String findFileInPaths(String file, String pathVar) {
        if (!TextUtils.isEmpty(pathVar)) {
            String[] pathList = pathVar.split(StringDecoder.decode(""));
            for (String path : pathList) {
                File libFile = new File(path, file);
                if (libFile.canRead()) {
                    return libFile.getAbsolutePath();
                }
            }
        }
        return null;
    }

    // Copies the library for the device ABI out of the APK to the destination path.
    public static String extractLibrary(String apk, String destDir, String fullLibName) {
        ZipFile zipFile = null;
        InputStream is = null;
        FileOutputStream os = null;
        try {
            zipFile = new ZipFile(apk);
            File destFile = new File(destDir);
            if (destFile.exists()) {
                destFile.delete();
            }
            String libraryZipEntryName = StringDecoder.decode("") + getLibFolderName() + StringDecoder.decode("") + fullLibName;
            ZipEntry zipEntry = zipFile.getEntry(libraryZipEntryName);
            if (zipEntry != null) {
                is = zipFile.getInputStream(zipEntry);
                os = new FileOutputStream(destDir);
                byte[] buffer = new byte[4096];
                while (true) {
                    int bytesRead = is.read(buffer);
                    if (bytesRead < 0) {
                        break;
                    }
                    os.write(buffer, 0, bytesRead);
                }
                os.flush();
                os.close();
                destFile.setReadable(true, false);
                destFile.setExecutable(true, false);
                return destDir;
            }
        } catch (Exception ignore) {
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    public static final void loadFromApk(Context context, String libName) {
        String fullLibName = System.mapLibraryName(libName);
        String libPath = null;
        if (context.getFilesDir() != null) {
            libPath = findFileInPaths(fullLibName, context.getFilesDir().getAbsolutePath());
        }
        if (TextUtils.isEmpty(libPath)) {
            libPath = extractLibrary(context.getApplicationInfo().publicSourceDir, context.getFileStreamPath(fullLibName).getAbsolutePath(), fullLibName);
        }
        try {
            if (TextUtils.isEmpty(libPath)) {
                System.loadLibrary(libName);
            } else {
                System.load(libPath);
            }
        } catch (Throwable tr) {
            Log.e(StringDecoder.decode(""), "", tr);
        }
    }

    public static String getLibFolderName() {
        String abi = getAbi();
        if (!StringDecoder.decode("").equalsIgnoreCase(abi) && !StringDecoder.decode("").equalsIgnoreCase(abi)) {
            if (StringDecoder.decode("").equalsIgnoreCase(abi)) {
                return StringDecoder.decode("");
            }
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    public static void loadNativeLibrary(Context context, String libName) {
        if (context == null) {
            return;
        }
        LoadListener listener = LoaderProvider.getLoadListener();
        if (listener != null) {
            try {
                listener.onLibraryLoad(libName);
                return;
            } catch (Throwable ignore) {
            }
        }
        if (!StringDecoder.decode("").equals(getAbi())) {
            try {
                System.loadLibrary(libName);
                return;
            } catch (Throwable ignore) {
            }
        }
        loadFromApk(context, libName);
    }
}

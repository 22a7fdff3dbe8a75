/*
 * Stateless static helpers: the process name, a report category, the network state, file reading,
 * writing and recursive deletion, free storage space, a device description line and a hex SHA-1 of
 * the app signatures. Each call stands alone.
 */
package crashlog.storage;

import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** File, process and network helpers of the crash reports. */
public final class FileDeleter {

    /** Why a report is sent. */
    public enum UploadMode { CRASH, INTERNAL, BACKGROUND }

    /** The network as the report sender sees it: none, metered (IDLE) or unmetered (ACTIVE). */
    public enum ConnectionState { NONE, IDLE, ACTIVE }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static String categoryOf(String packageName, UploadMode mode) {
        // Joins the package and the lower-case mode name; CRASH gives "pkg/crash".
        return packageName + '/' + mode.name().toLowerCase();
    }

    public static ConnectionState networkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return ConnectionState.NONE;
        }
        // A metered connection maps to IDLE; any other connected network maps to ACTIVE.
        return cm.isActiveNetworkMetered() ? ConnectionState.IDLE : ConnectionState.ACTIVE;
    }

    /** Name without its extension. */
    public static String nameStem(String name) {
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps names that only start with a dot whole: ".log" stays ".log", while
        // "a.b.txt" becomes "a.b".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String readText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read failure returns null instead of throwing, so callers must check for null.
            return null;
        }
    }

    public static void writeBytes(byte[] bytes, File file) throws IOException {
        // Overwrites any existing file; try-with-resources closes the stream even when the write
        // fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /** Deletes a file, or a directory with all it holds. */
    public static void delete(File file) throws IOException {
        // listFiles returns null for a plain file or a missing path, so only directories recurse.
        // Children are deleted first because a directory must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // A path that no longer exists is not an error; a delete that fails throws.
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    public static long getFileSize(File file) {
        return file.length();
    }

    /** Free bytes where the app keeps its files. */
    public static long getStorageInfo(Context context) {
        return context.getFilesDir().getUsableSpace();
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + ' ' + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ')';
    }

    public static byte[] getSignatureHash(Signature[] signatures) throws NoSuchAlgorithmException {
        // Computes one digest over every signature in order, giving 20 bytes.
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        for (Signature signature : signatures) {
            digest.update(signature.toByteArray());
        }
        return digest.digest();
    }

    public static String encodeHash(byte[] hash) {
        StringBuilder sb = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 0xff turns the signed byte into 0..255, so -1 prints as ff rather than ffffffff;
            // each byte gives two lower-case hex digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}

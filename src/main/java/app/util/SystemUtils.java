/*
 * Static helpers for the crash reports: copying streams and files, closing quietly, reading the
 * app's version code, and MD5 digests of strings, byte arrays and file contents, encoded by
 * FileDeleter.encodeHash.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import crashlog.storage.FileDeleter;

/** Stream, file and digest helpers of the crash reports. */
public final class SystemUtils {

    /** Copies the input to the output and closes the input; the output stays open. */
    public static void copy(InputStream in, OutputStream out) {
        // Copies in 8 KB chunks. An IOException ends the copy without being thrown, and the input
        // is closed in either case.
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException ignored) {
        } finally {
            close(in);
        }
    }

    public static void copy(File from, File to) throws IOException {
        // The output closes with the try block and the input inside copy, so both files are
        // released.
        try (OutputStream out = new FileOutputStream(to)) {
            copy(new FileInputStream(from), out);
        }
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives -1 when the package manager does not know this package.
            return -1;
        }
    }

    public static String hash(String text) {
        // Digests the UTF-8 bytes with MD5; a null text throws.
        return toText(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Digest of a file's content, null if it can't be read. */
    public static String readText(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // Feeds the digest chunk by chunk, so a large file is never held in memory whole. A
            // read failure or missing MD5 gives null.
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md.update(buffer, 0, n);
            }
            return FileDeleter.encodeHash(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Digest of the bytes, as hex text. */
    public static String toText(byte[] bytes) {
        try {
            return FileDeleter.encodeHash(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must offer MD5, so this branch is not expected to run.
            return null;
        }
    }
}

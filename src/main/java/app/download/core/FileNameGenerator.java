/*
 * Derives a safe file name for a download and locates the app's external download and cache
 * folders. The name comes from Content-Disposition first, then the URL's last path segment, then
 * "download". An extension is added only when the name has no dot and the MIME type maps to one.
 * Characters not allowed in file names become underscores.
 */
package app.download.core;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Names a downloaded file and knows the app's own download folders. */
public final class FileNameGenerator {

    /**
     * Case-insensitive and quote-optional. For example, `attachment; filename="report.pdf"`
     * captures report.pdf.
     */
    private static final Pattern DISPOSITION_NAME = Pattern.compile("filename\\s*=\\s*\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    private FileNameGenerator() {
    }

    /** The name from the Content-Disposition header, else the URL's last segment, with an extension for the type. */
    public static String generate(String url, String contentDisposition, String mimeType) {
        String name = null;
        if (contentDisposition != null) {
            Matcher m = DISPOSITION_NAME.matcher(contentDisposition);
            if (m.find()) {
                // getName keeps only the last path part, so "../x/a.txt" becomes "a.txt".
                name = new File(m.group(1).trim()).getName();
            }
        }
        if (TextUtils.isEmpty(name) && url != null) {
            // This segment may be null for a URL without a path, which falls through to the next
            // check.
            name = Uri.parse(url).getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "download";
        }
        // A name that already has a dot anywhere keeps it as is. For example, "clip" with
        // "video/mp4" becomes "clip.mp4".
        if (name.indexOf('.') < 0 && mimeType != null) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (extension != null) {
                name = name + "." + extension;
            }
        }
        // Backslash, slash, colon, *, ?, quote, <, > and | each become "_". For example,
        // "a:b?.txt" becomes "a_b_.txt".
        return name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    /** The app's download folder on external storage. */
    public static String getCustomDir(Context context) {
        // This is null when external storage is not available.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir == null ? null : dir.getPath();
    }

    public static boolean isCustomDirWritable(Context context) {
        String dir = getCustomDir(context);
        if (dir == null) {
            return false;
        }
        File file = new File(dir);
        // The folder is created if it is missing; writable only when it then exists as a directory
        // and can be written.
        return (file.isDirectory() || file.mkdirs()) && file.canWrite();
    }

    /** The app's external cache folder. */
    public static String getAltDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir == null ? null : dir.getPath();
    }
}

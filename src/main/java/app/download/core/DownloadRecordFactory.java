/*
 * Picks the target path for a download, makes sure its folder exists, and reserves space when the
 * size is known. The path comes from the caller's URI, or else from the storage folder plus a
 * generated name. An explicit file name then replaces the last path segment.
 */
package app.download.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/** Decides the file a download is written to and checks that its folder exists and has room. */
public final class DownloadRecordFactory {

    private DownloadRecordFactory() {
    }

    public static String create(Context context, String url, String destUri, String contentDisposition,
                                String contentLocation, String mimeType, String fileName, long contentLength,
                                StorageManager2 storage) throws HttpException {
        // A destination URI wins. Otherwise the name comes from the headers, the URL and the MIME
        // type, placed in the storage path.
        File file = destUri != null
                ? new File(Uri.parse(destUri).getPath())
                : new File(FileTypeRegistry.buildStoragePath(context), FileNameGenerator.generate(url, contentDisposition, mimeType));
        // An explicit file name keeps the chosen folder and only replaces the name.
        if (!TextUtils.isEmpty(fileName)) {
            file = new File(file.getParentFile(), fileName);
        }
        File dir = file.getParentFile();
        // Creation is attempted only when the folder is missing; mkdirs failing on a missing
        // folder aborts with status 492.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new HttpException(492, "cannot create " + dir);
        }
        // Space is reserved only for a known, positive length, so unknown (-1) or empty downloads
        // skip the storage check.
        if (storage != null && contentLength > 0) {
            storage.allocateInDirectory(0, file.getPath(), contentLength);
        }
        return file.getPath();
    }
}

/*
 * Resolves and cleans up app storage directories under internal files, getDir and external files
 * locations. Getters build paths from StringDecoder names and create the directories where needed.
 * Cleanup methods delete through FileDeleter and catch IOException per entry, so one failed delete
 * does not stop the rest. trimOldFiles compares timestamps parsed from file names with the cutoff
 * from PrefsHelper.getStoredTimestamp. clearExpiredFiles instead compares file modification times
 * with a ten-minute window.
 */
package app.storage;

import android.content.Context;

import crashlog.storage.FileDeleter;
import app.strings.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CacheDirs {

    /**
     * The directory is named after the current millisecond time, so two calls in the same
     * millisecond return the same directory.
     */
    public static File newTimestampedDir(Context context) {
        String name = String.valueOf(System.currentTimeMillis());
        File dir = new File(getRootDir(context), name);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * The backup path is in getFilesDirectory, which is created if missing, and uses the given
     * file's name plus a decoded suffix; the given file is not read or checked.
     */
    public static File getBackupFile(Context context, File crashFile) {
        String name = crashFile.getName();
        return new File(getFilesDirectory(context), name + StringDecoder.decode(""));
    }

    /**
     * The directory is only created when create is true, and only one level, by mkdir; with create
     * false the returned File may not exist.
     */
    public static File getSubDir(Context context, boolean create) {
        File dir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (create && !dir.exists()) dir.mkdir();
        return dir;
    }

    public static void clearExpiredFiles(Context context) {
        List<File> files = CrashFileManager.getStrayFiles(context);

        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        long now = System.currentTimeMillis();

        for (File file : files) {
            // Ten minutes is 600000 ms: a file changed 11 minutes ago (660000 ms) is deleted, and
            // one changed 9 minutes ago is kept. A missing file reports lastModified 0, so it
            // counts as expired.
            boolean shouldDelete = (now - file.lastModified() > TimeUnit.MINUTES.toMillis(10));
            if (shouldDelete) {
                try {
                    FileDeleter.delete(file);
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void trimOldFiles(Context context) {
        long minTimestamp = PrefsHelper.getStoredTimestamp(context);
        // A cutoff of zero, the default when none is stored, turns trimming off.
        if (minTimestamp <= 0) return;

        File crashLogsDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        // Context.getDir creates this directory if it does not exist, unlike the File built on the
        // line above.
        File infoDir = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);

        // A cutoff in the future wipes both directories entirely
        if (minTimestamp > System.currentTimeMillis()) {
            // Each directory has its own try, so a failed delete of the first still lets the
            // second be deleted.
            try {
                FileDeleter.delete(crashLogsDir);
            } catch (IOException ignored) {
            }
            try {
                FileDeleter.delete(infoDir);
            } catch (IOException ignored) {
            }
            return;
        }

        if (crashLogsDir.exists()) {
            // listFiles returns null on an I/O error or when the path is not a directory, hence
            // the check.
            File[] crashFiles = crashLogsDir.listFiles();
            if (crashFiles != null) {
                for (File f : crashFiles) {
                    if (f.getName().endsWith(StringDecoder.decode(""))) {
                        String base = FileDeleter.nameStem(f.getName());
                        // The name stem is read as milliseconds; files whose stamp equals the
                        // cutoff are kept.
                        long ts = CrashFileManager.parseTimestamp(base);
                        if (ts < minTimestamp) {
                            try {
                                FileDeleter.delete(f);
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            }
        }

        if (infoDir.exists()) {
            File[] infoFiles = infoDir.listFiles();
            if (infoFiles != null) {
                for (File f : infoFiles) {
                    if (f.getName().endsWith(StringDecoder.decode(""))) {
                        String base = FileDeleter.nameStem(f.getName());
                        // names here hold seconds, not milliseconds
                        long ts = CrashFileManager.parseTimestamp(base) * 1000L;
                        // A stem of 8 becomes 8000 ms: it is deleted under a cutoff of 9000 and
                        // kept under a cutoff of 8000.
                        if (ts < minTimestamp) {
                            try {
                                FileDeleter.delete(f);
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            }
        }
    }

    public static File getPrivateDir(Context context) {
        File dir = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);
        // getDir normally creates the directory already; the check and mkdirs repeat that as a
        // guard.
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * Resolves to the same directory as getFilesDirectory, so it is created on access too.
     */
    public static File getRootDir(Context context) {
        return getFilesDirectory(context);
    }

    public static void clearAllCaches(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the external
        // location is then skipped.
        File ext = context.getExternalFilesDir(null);
        if (ext != null) {
            File extLogs = new File(ext, StringDecoder.decode(""));
            if (extLogs.exists()) {
                try {
                    FileDeleter.delete(extLogs);
                } catch (IOException ignored) {
                }
            }
        }

        File internalCrashLogs = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (internalCrashLogs.exists()) {
            try {
                FileDeleter.delete(internalCrashLogs);
            } catch (IOException ignored) {
            }
        }

        File infoFiles = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (infoFiles.exists()) {
            try {
                FileDeleter.delete(infoFiles);
            } catch (IOException ignored) {
            }
        }

        File privateDir = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);
        if (privateDir.exists()) {
            try {
                FileDeleter.delete(privateDir);
                // The private directory is recreated right after its delete, so later
                // getPrivateDir callers find it; this runs only when the delete did not throw.
                getPrivateDir(context);
            } catch (IOException ignored) {
            }
        }
    }

    public static File getFilesDirectory(Context context) {
        // mkdir creates only this one level, directly under getFilesDir.
        File dir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (!dir.exists()) dir.mkdir();
        return dir;
    }

    /**
     * Each call returns a new path named by the current millisecond time; only the parent
     * directory is created, not the file.
     */
    public static File getTimestampFile(Context context) {
        long timestamp = System.currentTimeMillis();
        File dir = new File(getRootDir(context), StringDecoder.decode(""));
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, String.valueOf(timestamp));
    }
}

package app.download.core;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import app.strings.StringDecoder;

/**
 * Allocate space for the download task, making sure enough space is available.
 */
public class StorageManager2 {
    public final Context appContext;
    public final File cacheDir;
    public final File filesDir;
    public final File externalDir;
    public final File downloadCacheDir;
    /**
     * How many bytes are claimed since the last reset.
     */
    public int usedBytes = 0;

    public static StorageManager2 instance = null;

    public StorageManager2(final Context context) {
        this.appContext = context.getApplicationContext();
        this.cacheDir = context.getCacheDir();

        this.filesDir = appContext.getFilesDir();
        this.externalDir = Environment.getExternalStorageDirectory();
        this.downloadCacheDir = Environment.getDownloadCacheDirectory();
    }

    public static synchronized StorageManager2 getInstance(final Context context) {
        if (instance == null) {
            instance = new StorageManager2(context);
        }
        return instance;
    }

    /**
     * Updates the used bytes and returns the result.
     */
    public final synchronized int addUsedBytes(long bytes) {
        return (usedBytes = (int) (usedBytes + bytes));
    }

    /**
     * Returns what is left of a 100 MB quota after the files in the directory.
     */
    public final long getRemainingQuota(File file) {
        File[] files = file.listFiles();
        long total = 104857600L;
        if (files != null) {
            for (File f : files) {
                total -= f.length();
            }
        } else {
            return 104857600L;
        }
        return total;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    /**
     * Adds the bytes to the claimed total and checks the space once at least 3 MB are claimed.
     */
    public void reserveSpace(int thisId, String targetPath, long offset) throws HttpException {
        final int used = addUsedBytes(offset);
        if (used < 3145728) {
            return;
        }
        allocateInDirectory(thisId, targetPath, offset);
    }

    /**
     * Checks whether {@link File} has enough space.
     */
    public final synchronized void ensureCapacity(File file, long offset, int thisId) throws HttpException {
        if (offset == 0) {
            return;
        }

        long free = getAvailableBytes(file);
        if (free < 10485760L) {
            free = getAvailableBytes(file);
            if (free < 10485760L && !file.equals(downloadCacheDir)) {
                throw new HttpException(198, StringDecoder.decode("") + file + StringDecoder.decode(""));
            }
        }

        if (file.equals(cacheDir)) {
            free = getRemainingQuota(cacheDir);
            if (free < offset) {
                free = getRemainingQuota(cacheDir);
            }
        }
        if (free < offset) {
            throw new HttpException(198, StringDecoder.decode("") + file + StringDecoder.decode(""));
        }
    }

    public final long getAvailableBytes(File file) {
        StatFs stat = new StatFs(file.getPath());
        long blocks = stat.getAvailableBlocks() - 4;
        long result = blocks * stat.getBlockSize();
        return result;
    }

    /**
     * Resets the claimed bytes.
     */
    public final synchronized void resetUsedBytes() {
        usedBytes = 0;
    }

    /**
     * Figures out the directory of the target path and checks that it has enough space
     * (throws {@link HttpException} if there's not).
     */
    public void allocateInDirectory(int thisId, String targetPath, long offset) throws HttpException {
        resetUsedBytes();
        if (targetPath == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        File target;
        if (targetPath.startsWith(externalDir.getPath())) {
            target = externalDir;
        } else if (targetPath.startsWith(cacheDir.getPath())) {
            target = cacheDir;
        } else if (targetPath.startsWith(downloadCacheDir.getPath())) {
            target = downloadCacheDir;
        } else if (targetPath.startsWith(filesDir.getPath())) {
            target = filesDir;
        } else {
            target = null;
        }

        if (target == externalDir) {
            // Check if sdcard is mounted
            if (!Environment.getExternalStorageState().equals(StringDecoder.decode(""))) {
                throw new HttpException(199, StringDecoder.decode(""));
            }
        } else if (target == null) {
            // Check if is the custom directory
            String customDirectory = FileNameGenerator.getCustomDir(appContext);
            if (customDirectory != null && targetPath.startsWith(customDirectory)) {
                if (FileNameGenerator.isCustomDirWritable(appContext)) {
                    target = new File(customDirectory);
                } else {
                    throw new HttpException(199, StringDecoder.decode(""));
                }
            } else {
                String altDirectory = FileNameGenerator.getAltDir(appContext);
                if (altDirectory != null && targetPath.startsWith(altDirectory)) {
                    target = new File(altDirectory);
                }
            }
        }
        ensureCapacity(target, offset, thisId);
    }
}

/*
 * Gathers storage figures for a crash report. onCrash reads free and total space on the data
 * partition and on external storage through StatFs. formatSize turns each byte count into text,
 * and the four results are stored under decoded keys in the crash context's memory store. External
 * figures are null when isExternalStorageMounted's state comparison fails.
 */
package app.crash.core.sysinfo;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import app.crash.core.CrashContext;
import app.crash.core.CrashHandler;

import app.strings.StringDecoder;

/**
 * Records internal and external storage sizes into the crash context's memory store.
 */
public class DeviceInfoCollector extends CrashHandler {

    public static String getExternalTotalSize() {
        if (!isExternalStorageMounted()) {
            return null;
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // From API 18 the long getters are used; older releases only have int getters, and their
        // product is still computed in long because blockSize is long.
        long blockSize = Build.VERSION.SDK_INT >= 18 ? statFs.getBlockSizeLong() : statFs.getBlockSize();
        return formatSize((Build.VERSION.SDK_INT >= 18 ? statFs.getBlockCountLong() : statFs.getBlockCount()) * blockSize);
    }

    /**
     * Divides by 1024 at most twice, truncating each time, and appends the unit chosen at the last
     * step; below 1024 the bare number is returned. For example, 3,221,225,472 becomes 3,145,728
     * and then 3072 with the second unit, 1536 becomes 1 with the first unit, and 500 stays "500".
     */
    public static String formatSize(long size) {
        String unit;
        if (size >= 1024) {
            unit = StringDecoder.decode("");
            long scaled = size / 1024;
            if (scaled >= 1024) {
                unit = StringDecoder.decode("");
                size = scaled / 1024;
            } else {
                size = scaled;
            }
        } else {
            unit = null;
        }
        StringBuilder sb = new StringBuilder(Long.toString(size));
        if (unit != null) {
            sb.append(unit);
        }
        return sb.toString();
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(StringDecoder.decode(""));
    }

    public static String getExternalAvailableSize() {
        if (!isExternalStorageMounted()) {
            return null;
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = Build.VERSION.SDK_INT >= 18 ? statFs.getBlockSizeLong() : statFs.getBlockSize();
        return formatSize((Build.VERSION.SDK_INT >= 18 ? statFs.getAvailableBlocksLong() : statFs.getAvailableBlocks()) * blockSize);
    }

    public static String getInternalAvailableSize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = Build.VERSION.SDK_INT >= 18 ? statFs.getBlockSizeLong() : statFs.getBlockSize();
        return formatSize((Build.VERSION.SDK_INT >= 18 ? statFs.getAvailableBlocksLong() : statFs.getAvailableBlocks()) * blockSize);
    }

    public static String getInternalTotalSize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = Build.VERSION.SDK_INT >= 18 ? statFs.getBlockSizeLong() : statFs.getBlockSize();
        return formatSize((Build.VERSION.SDK_INT >= 18 ? statFs.getBlockCountLong() : statFs.getBlockCount()) * blockSize);
    }

    @Override
    public void onCrash(CrashContext crashContext, Thread thread, Throwable throwable) {
        // Internal sizes are always computed, but the external ones may be stored as null when the
        // storage check fails.
        CrashContext.MemoryStore memoryStore = crashContext.getMemoryStore();
        memoryStore.putValue(StringDecoder.decode(""), getInternalAvailableSize());
        memoryStore.putValue(StringDecoder.decode(""), getInternalTotalSize());
        memoryStore.putValue(StringDecoder.decode(""), getExternalAvailableSize());
        memoryStore.putValue(StringDecoder.decode(""), getExternalTotalSize());
    }
}

package app.monitor;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.runtime.core.AppContext;

/**
 * The patch state: the package properties of a patch file, and the check run while the app is in the
 * background: when the patch service has applied a newer patch than the running one, the process ends so
 * that the next start loads it.
 */
final class PatchInfoReader {

    private static SharePatchInfo info;

    private PatchInfoReader() {
    }

    /** The package properties a patch file carries, or null. */
    static Properties read(File patch) {
        if (patch == null || !patch.isFile()) {
            return null;
        }
        try (ZipFile zip = new ZipFile(patch)) {
            ZipEntry entry = zip.getEntry(ShareConstants.PACKAGE_META_FILE);
            if (entry == null) {
                return null;
            }
            Properties properties = new Properties();
            try (InputStream in = zip.getInputStream(entry)) {
                properties.load(in);
            }
            return properties;
        } catch (Exception e) {
            return null;
        }
    }

    /** Forgets the patch state read, so the next check reads it again (after a new patch result). */
    static synchronized void reset() {
        info = null;
    }

    static synchronized void check() {
        if (!AppContext.isCheckEnabled()) {
            return;
        }
        Context context = AppContext.getContext();
        Tinker tinker = Tinker.with(context);
        if (info == null) {
            info = SharePatchInfo.readAndCheckPropertyWithLock(tinker.getPatchInfoFile(), tinker.getPatchInfoLockFile());
        }
        if (info == null || TextUtils.isEmpty(info.newVersion)) {
            return;
        }
        TinkerLoadResult loaded = tinker.getTinkerLoadResultIfPresent();
        String running = loaded != null ? loaded.currentVersion : null;
        if (!info.newVersion.equals(running)) {
            ShareTinkerInternals.killAllOtherProcess(context);
            Process.killProcess(Process.myPid());
        }
    }
}

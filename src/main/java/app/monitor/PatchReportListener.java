/*
 * Keeps DefaultPatchReporter's own handling by calling super first in each callback, then forwards
 * each failure to EventReporter.report. The value sent is the failure's detail: a result code,
 * destination path, flag, reason with cause, or exception message. onPatchResult reads the patch
 * file's properties through PatchInfoReader and reports success or failure with them. It then
 * deletes the temporary patch file only on success, and resets PatchInfoReader after every result.
 */
package app.monitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;
import java.util.Properties;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import app.strings.StringDecoder;

/**
 * Bridges the patch pipeline callbacks into {@link EventReporter}.
 */
@SuppressLint("LongLogTag")
public final class PatchReportListener extends DefaultPatchReporter {

    public PatchReportListener(Context context) {
        super(context);
    }

    @Override
    public void onPatchServiceStart(final Intent intent) {
        super.onPatchServiceStart(intent);
    }

    @Override
    public void onPatchPackageCheckFail(final File tempPatchFile, final int result) {
        super.onPatchPackageCheckFail(tempPatchFile, result);
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(result));
    }

    @Override
    public void onPatchVersionCheckFail(final File dataDir, final SharePatchInfo patchInfo, final String destPath) {
        super.onPatchVersionCheckFail(dataDir, patchInfo, destPath);
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""), destPath);
    }

    @Override
    public void onPatchTypeExtractFail(final File dataDir, final File destFile, final String patchId, final int preFlag) {
        super.onPatchTypeExtractFail(dataDir, destFile, patchId, preFlag);
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(preFlag));
    }

    @Override
    public void onPatchInfoCorrupted(final File file, final String reason, final String cause) {
        super.onPatchInfoCorrupted(file, reason, cause);
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""),
                reason + StringDecoder.decode("") + cause);
    }

    @Override
    public void onPatchException(final File dataDir, final Throwable e) {
        super.onPatchException(dataDir, e);
        // getMessage may return null; report then leaves the value out of the bundle.
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""), e.getMessage());
    }

    @Override
    public void onPatchDexOptFail(final File file, final List<File> list, final Throwable e) {
        super.onPatchDexOptFail(file, list, e);
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""), e.getMessage());
    }

    @Override
    public void onPatchResult(final File tempPatchFile, final boolean b2, final long elapsed) {
        super.onPatchResult(tempPatchFile, b2, elapsed);
        // The properties are read before the delete below, while the file still exists.
        Properties properties = PatchInfoReader.read(tempPatchFile);
        // reportPair passes the properties as the sub-key, so when read returns null the bundle
        // has no sub-key entry.
        EventReporter.reportPair(StringDecoder.decode(b2 ? "" : ""),
                properties != null ? properties.toString() : null);
        if (b2) {
            tempPatchFile.delete();
        }
        // The reset happens after both success and failure.
        PatchInfoReader.reset();
    }
}

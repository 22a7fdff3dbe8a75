/*
 * On a crash, copies log text tied to this app's package into the crash context's file store. It
 * first scans one log file line by line and keeps each block that opens on a line containing both
 * a start marker and the package name, and closes on an end-marker line. Only when no block is
 * found does it copy each file of a log directory whose name contains the package name. Every
 * stored entry is given the REPORT filter strategy.
 */
package app.crash.core.sysinfo;

import android.content.Context;

import app.crash.core.CrashContext;
import app.crash.core.CrashHandler;

import app.strings.StringDecoder;

import app.util.SystemUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

/**
 * Copies log content that mentions the application's package into the crash file store.
 */
public class LogFileHandler extends CrashHandler {

    public Context appContext;

    public LogFileHandler(Context context) {
        this.appContext = context;
    }

    public static boolean isLogName(String str) {
        return str != null && str.startsWith(StringDecoder.decode(""));
    }

    /**
     * Extracts the blocks of a log file that belong to this package; if none are found,
     * copies the matching files of a log directory instead.
     */
    @Override
    public void onCrash(CrashContext crashContext, Thread thread, Throwable throwable) {
        final String packageName = this.appContext.getPackageName();
        File logFile = new File(StringDecoder.decode(""));
        boolean found = false;
        if (logFile.exists()) {
            try {
                File putByFile = crashContext.getFileStore().putByFile(StringDecoder.decode(""));
                crashContext.setFilterStrategy(StringDecoder.decode(""), CrashContext.CrashStrategy.REPORT);
                BufferedReader bufferedReader = new BufferedReader(new FileReader(logFile));
                FileWriter fileWriter = new FileWriter(putByFile);
                // Each iteration writes the previous line while in a block, so output lags one
                // line. For lines A, B(start), C, D(end) it writes A, then B, then C, and then D
                // directly when the block closes. On the first line, previousLine is "", so an
                // empty line is written.
                boolean inBlock = false;
                String previousLine = "";
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    if (!inBlock && readLine.contains(StringDecoder.decode("")) && readLine.contains(packageName)) {
                        inBlock = true;
                        found = true;
                    }
                    if (inBlock) {
                        fileWriter.write(previousLine + "\n");
                    }
                    // A start line that also holds the end marker writes its previous line and
                    // itself, then closes at once.
                    if (inBlock && readLine.contains(StringDecoder.decode(""))) {
                        fileWriter.write(readLine + "\n");
                        inBlock = false;
                    }
                    previousLine = readLine;
                }
                fileWriter.flush();
                SystemUtils.close(fileWriter);
                SystemUtils.close(bufferedReader);
                // With no matching block, the created file is removed so nothing empty is
                // reported, and the directory fallback below runs.
                if (!found && putByFile.exists()) {
                    putByFile.delete();
                }
            } catch (Throwable ignored) {
            }
        }
        if (found) {
            return;
        }
        File logDir = new File(StringDecoder.decode(""));
        if (logDir.exists()) {
            File[] listFiles = logDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    // packageName is final so this filter can capture it.
                    return name.contains(packageName);
                }
            });
            if (listFiles != null) {
                for (File entry : listFiles) {
                    // Each copy has its own try, so one failed file doesn't stop the rest.
                    try {
                        String name = entry.getName();
                        // Names lacking the decoded prefix get it prepended before being stored.
                        if (!name.startsWith(StringDecoder.decode(""))) {
                            name = StringDecoder.decode("") + name;
                        }
                        crashContext.getFileStore().putByCopy(name, entry);
                        crashContext.setFilterStrategy(StringDecoder.decode(""), CrashContext.CrashStrategy.REPORT);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }
}

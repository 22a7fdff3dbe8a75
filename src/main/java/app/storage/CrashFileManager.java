package app.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import app.crash.core.sysinfo.CrashInfoCollector;
import app.crash.core.sysinfo.LogFileHandler;
import app.crash.core.sysinfo.LogcatCollector;
import app.crash.core.sysinfo.ReportFileAttacher;
import app.strings.StringDecoder;
import crashlog.storage.FileDeleter;
import app.upload.model.UploadTask;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Manages crash report files in the cache directory. Handles creating, deleting and fetching the
 * report files.
 */
public class CrashFileManager {
    public static int maxReportCount = 10;
    public static long maxAgeMillis = 5 * 24 * 60 * 60 * 1000; //5 days
    public static Comparator<File> byTimestamp = new Comparator<File>() {
        /**
         * Compares timestamps in the file names of two different files.
         * @param f1 File
         * @param f2 File
         * @return 0 if equal, negative if f1 is older than f2, positive if f2 is older than f1.
         */
        @Override
        public int compare(File f1, File f2) {
            String name1 = FileDeleter.nameStem(f1.getName());
            String name2 = FileDeleter.nameStem(f2.getName());
            return Long.compare(parseTimestamp(name1), parseTimestamp(name2));
        }
    };

    /**
     * @param context Application context
     * @return Sorted (by date) list of report files
     */
    public static List<File> getReportFiles(Context context) {
        List<File> reports = new ArrayList<>();
        File privateDir = CacheDirs.getPrivateDir(context);
        if (privateDir.exists() && privateDir.isDirectory()) {
            File[] files = privateDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && file.getName().endsWith(  StringDecoder.decode(""))) {
                        reports.add(file);
                    }
                }
            }
        }

        Collections.sort(reports, byTimestamp);
        return reports;
    }

    /**
     * Parses timestamp in a string
     * @param timestamp Timestamp string
     * @return Timestamp in milliseconds
     */
    public static long parseTimestamp(String timestamp) {
        if (timestamp == null || timestamp.length() < 5) {
            return 0;
        }
        try {
            int t = timestamp.lastIndexOf('_');
            if (timestamp.endsWith(  StringDecoder.decode(""))) {
                timestamp = timestamp.substring(t + 1, timestamp.length() - 4);
            } else {
                timestamp = timestamp.substring(t + 1);
            }
            return Long.parseLong(timestamp);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * Returns iterator that iterates through reports.
     * @param context Application context
     * @param info App info
     * @return Iterator
     */
    public static Iterator<BytePair> reportIterator(final Context context, final UploadTask info) {
        return new Iterator<BytePair>() {
            final List<File> reportFiles = getReportFiles(context);
            final Iterator<File> fileIterator = reportFiles.iterator();
            final CrashInfoCollector infoCollector = new CrashInfoCollector(context, new CrashInfoCollector.AppInfoProvider() {
                @Override
                public String getChannelId() {
                    return info.label;
                }

                @Override
                public String getUserId() {
                    return info.fileName;
                }

                @Override
                public String getLaunchTime() {
                    String name = currentFile.getName();
                    int index = name.lastIndexOf(  StringDecoder.decode("RA=="));
                    if (index > 0) {
                        return name.substring(0, index);
                    }
                    return name;
                }

                @Override
                public String getAppVersion() {
                    return info.platform;
                }
            });
            final ReportFileAttacher fileAttacher = new ReportFileAttacher();
            final LogFileHandler logFileHandler = new LogFileHandler(context);
            private final LogcatCollector logcatCollector = new LogcatCollector();
            private File currentFile;

            @Override
            public boolean hasNext() {
                return fileIterator.hasNext();
            }

            @Override
            public BytePair next() {
                return nextReport();
            }

            @Override
            public void remove() {
                currentFile.delete();
            }

            public BytePair nextReport() {
                currentFile = fileIterator.next();
                return loadReport(currentFile);
            }

            private BytePair loadReport(final File file) {
                final String content = FileDeleter.readText(file);
                if (content == null || content.length() == 0) {
                    return null;
                }

                ReflectUtil crashReport = CrashReportFactory.create(context, null);
                Throwable throwable = new Throwable() {
                    @Override
                    public void printStackTrace(PrintWriter s) {
                        s.write(content);
                        s.write(  StringDecoder.decode(""));
                    }
                };

                try {
                    infoCollector.onCrash(crashReport, null, throwable);
                } catch (Throwable e) {
                    //
                }

                try {
                    fileAttacher.onCrash(crashReport, null, throwable);
                } catch (Throwable e) {
                    //
                }

                try {
                    logFileHandler.onCrash(crashReport, null, throwable);
                } catch (Throwable e) {
                    //
                }

                try {
                    logcatCollector.handleUncaught(crashReport, null, throwable);
                } catch (Throwable e) {
                    //
                }

                try {
                    return crashReport.createBundle(context);
                } catch (Throwable e) {
                    //
                }

                return null;
            }
        };
    }

    /**
     * Deletes all files under the cache directory.
     *
     * @param context Application context
     */
    public static void deleteAll(Context context) {
        List<File> strayFiles = getStrayFiles(context);
        for (File file : strayFiles) {
            try {
                FileDeleter.delete(file);
            } catch (IOException e) {
                //
            }
        }

        File logDir = CacheDirs.getSubDir(context, false);
        if (logDir.exists()) {
            try {
                FileDeleter.delete(logDir);
            } catch (IOException | IllegalArgumentException e) {
                //
            }
        }
    }

    /**
     * Writes crash report.
     *
     * @param context  Application context
     * @param crashReport Crash report
     * @param out        File to write the report
     */
    public static void writeReport(Context context, ReflectUtil crashReport, File out) {
        if (crashReport == null) {
            return;
        }

        if (out.exists()) {
            out.delete();
        }

        try {
            BytePair bytes = crashReport.createBundle(context);
            FileDeleter.writeBytes(bytes.first, out);
        } catch (IOException e) {
            //
        }
    }

    /**
     * Deletes oldest reports if maximum report count in the cache directory is exceeded. Also
     * deletes reports that are older than
     * <code>maxAgeMillis</code>.
     *
     * @param context Application context
     */
    public static void pruneReports(Context context) {
        //see if there are reports can be removed
        List<File> reports = getSortedReports(context);
        long maxTimestamp = System.currentTimeMillis() - maxAgeMillis;
        for (File report : reports) {
            String name = FileDeleter.nameStem(report.getName());
            long timestamp = parseTimestamp(name);
            if (timestamp < maxTimestamp) {
                report.delete();
            }
        }
        reports = getSortedReports(context);
        int extraReports = 1 + reports.size() - maxReportCount;
        for (int i = 0; i < extraReports; i++) {
            reports.get(i).delete();
        }
    }

    /**
     * Deletes reports in the private directory whose names hold a timestamp in seconds older than
     * <code>maxAgeMillis</code> or no parsable timestamp. Also deletes the oldest reports if the
     * maximum report count is exceeded.
     *
     * @param context Application context
     */
    public static void pruneLegacyReports(Context context) {
        List<File> reports = getReportFiles(context);
        long maxTimestamp = (System.currentTimeMillis() - maxAgeMillis);
        for (File report : reports) {
            String name = FileDeleter.nameStem(report.getName());
            try {
                long timestamp = Long.parseLong(name) * 1000;
                if (timestamp < maxTimestamp) {
                    report.delete();
                }
            } catch (NumberFormatException e) {
                //unparsable name, delete
                report.delete();
            }
        }
        reports = getReportFiles(context);
        int extraReports = 1 + reports.size() - maxReportCount;
        for (int i = 0; i < extraReports; i++) {
            reports.get(i).delete();
        }
    }

    /**
     * Returns reports in the files directory
     *
     * @param context Application context
     * @return Reports sorted by timestamp
     */
    @NonNull
    public static List<File> getSortedReports(Context context) {
        File dir = CacheDirs.getFilesDirectory(context);
        List<File> reports = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return reports;
        }

        for (File f : files) {
            if (f.isFile() && f.getName().endsWith(  StringDecoder.decode(""))) {
                reports.add(f);
            }
        }
        Collections.sort(reports, byTimestamp);
        return reports;
    }

    /**
     * @param context Application context
     * @return Stray files that under the cache file directory.
     */
    public static List<File> getStrayFiles(Context context) {
        File dir = CacheDirs.getFilesDirectory(context);
        List<File> extra = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return extra;
        }

        for (File f : files) {
            if (!(f.isFile() && f.getName().endsWith(  StringDecoder.decode("")))) {
                extra.add(f);
            }
        }
        return extra;
    }
}

/*
 * Reads a saved playlist file and rewrites it with a new ordered set of urls, handing parsing and
 * writing to its PlaylistParser. loadPlaylist reads the text at savePath and passes it to the
 * parser, which may follow it to a fetched playlist. savePlaylist reads the same file as lines,
 * sorts them numerically, copies them onto the given entries by position, and asks the parser to
 * write the entries back. Failures come back as null or false, and savePlaylist logs its own early
 * failures through TaskLogger.
 */
package app.sync.ui.playlist.m3u;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.download.core.TaskLogger;

import app.strings.StringDecoder;

public class PlaylistLoader {
    /**
     * Read only by the handler built in the constructor, so while it is null any result message is
     * dropped.
     */
    public ResultListener listener;
    public PlaylistParser parser = new PlaylistParser();

    public PlaylistLoader() {
        if (ThreadUtils.isMainThread()) {
            new Handler() {
                @Override public void handleMessage(Message msg) {
                    if (msg.what == 1 && listener != null) {
                        listener.onResult((List) msg.obj);
                    }
                }
            };
        }
    }

    /**
     * Returns null when either path is empty, when the parser is null, or when reading or parsing
     * throws. The exception is only printed.
     */
    public List<PlaylistEntry> loadPlaylist(String basePath, String savePath) {
        if (!TextUtils.isEmpty(basePath) && !TextUtils.isEmpty(savePath) && parser != null) {
            try {
                String playIndex = FileUtils.readFile(savePath);
                return parser.loadEntries(basePath, playIndex, savePath);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Overwrites urls by position and then cuts items down to the shorter length. For example, 3
     * items and 2 urls give items 0 and 1 new urls and remove item 2. With 3 items and 5 urls,
     * urls 3 and 4 are ignored. The list is changed in place, so it must be mutable.
     */
    public final void updateEntries(List<PlaylistEntry> items, List<String> newUrls) {
        if (items != null && newUrls != null) {
            int len = Math.min(items.size(), newUrls.size());
            for (int i = 0; i < len; i++) {
                items.get(i).setUrl(newUrls.get(i));
            }
            if (len < items.size()) {
                // Removing from the end backwards keeps the lower indices valid while the list
                // shrinks.
                for (int i2 = items.size() - 1; i2 >= len; i2--) {
                    items.remove(i2);
                }
            }
        }
    }

    /**
     * Returns false and reports an event with the url, server and path when items are empty or the
     * file has no lines. Otherwise it returns whatever the parser's save returns, without
     * reporting.
     */
    public boolean savePlaylist(Context context, String savePath, List<PlaylistEntry> items, String m3uUrl, String xServer) {
        String errorCode;
        boolean success = false;
        if (items == null || items.size() <= 0) {
            errorCode = "B1sAAC4JAVkmAQZMSgEGGA8FBUwT";
        } else {
            List<String> itemsContent = FileUtils.readLines(savePath);
            if (itemsContent == null || itemsContent.size() <= 0) {
                errorCode = "B1sAADUOHFQPGypRGTcQVRocDA==";
            } else {
                // numeric order; values that fail to parse count as 0
                Collections.sort(itemsContent, new Comparator<String>() {
                    @Override
                    public int compare(String t1, String t2) {
                        if (t1 == null || t2 == null) {
                            return 0;
                        }
                        int value1 = 0;
                        int value2 = 0;
                        try {
                            value1 = Integer.valueOf(t1);
                            value2 = Integer.valueOf(t2);
                        } catch (Exception ignored) {
                        }
                        if (value1 > value2) {
                            return 1;
                        }
                        if (value1 < value2) {
                            return -1;
                        }
                        return 0;
                    }
                });
                // After sorting, line i of the file becomes the url of items[i].
                updateEntries(items, itemsContent);
                return parser.saveEntries(context, savePath, items);
            }
        }
        TaskLogger.reportFourFieldEvent(context, StringDecoder.decode(errorCode), xServer, m3uUrl, savePath);
        return success;
    }
}

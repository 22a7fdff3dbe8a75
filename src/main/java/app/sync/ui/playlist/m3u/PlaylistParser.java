/*
 * Converts between playlist text and PlaylistEntry lists. Text is split on a decoded separator
 * into a header piece followed by entry pieces. Each entry piece gives a duration from its first
 * line and a url from its first later line that does not start with a decoded prefix, resolved
 * against a base path by UrlUtils. loadEntries can first follow an index to a fetched playlist and
 * store that playlist at savePath. saveEntries formats entries back into text and rewrites the
 * file, keeping its existing header when one is found.
 */
package app.sync.ui.playlist.m3u;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.download.core.TaskLogger;

import app.strings.StringDecoder;

public class PlaylistParser {
    public PlaylistParser() {
        if (ThreadUtils.isMainThread()) {
            new Handler() {
                @Override public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        Object[] paths = (Object[]) msg.obj;
                        parseWithCallback((String) paths[0], (String) paths[1], (LoadCallback) paths[2]);
                    }
                }
            };
        }
    }

    /**
     * When the text ends with the decoded suffix, exactly one trailing character is dropped before
     * parsing. Text that does not parse as a float gives 0.
     */
    public final float parseDuration(@NonNull String entryStr) {
        if (entryStr.endsWith(StringDecoder.decode(""))) {
            entryStr = entryStr.substring(0, entryStr.length() - 1);
        }
        try {
            return Float.parseFloat(entryStr);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    /**
     * Emits one line per entry, made of decoded text, the duration, decoded text, the url and a
     * newline. A null list gives the empty string.
     */
    public String formatEntries(List<PlaylistEntry> entries) {
        String content = "";
        if (entries != null) {
            for (int i = 0; i < entries.size(); i++) {
                PlaylistEntry entry = entries.get(i);
                content = content + StringDecoder.decode("") + entry.getDuration() + StringDecoder.decode("") + entry.getUrl() + "\n";
            }
        }
        return content;
    }

    public final List<PlaylistEntry> parseEntries(String basePath, String content) {
        if (!TextUtils.isEmpty(content)) {
            // Piece 0 is the header and is never parsed as an entry. With fewer than two pieces
            // the method returns null, not an empty list.
            String[] realEntries = content.split(StringDecoder.decode(""));
            if (realEntries.length > 1) {
                List<PlaylistEntry> entries = new ArrayList(realEntries.length - 1);
                // entries with an already listed url are skipped
                for (int i = 1; i < realEntries.length; i++) {
                    if (!containsEntry(entries, parseEntry(basePath, realEntries[i]))) {
                        entries.add(parseEntry(basePath, realEntries[i]));
                    }
                }
                return entries;
            }
        }
        return null;
    }

    /**
     * Synchronized, so concurrent loads do not interleave their fetch and file write. Content
     * holding the decoded marker is treated as an index: the url of its first entry is fetched,
     * the result is written to savePath (a write failure is only printed), and it is parsed with
     * the fetched url as base. Any other content is parsed directly against basePath.
     */
    public synchronized List<PlaylistEntry> loadEntries(String basePath, String content, String savePath) {
        if (!TextUtils.isEmpty(content)) {
            if (content.contains(StringDecoder.decode(""))) {
                String url = extractUrl(basePath, content);
                if (!TextUtils.isEmpty(url)) {
                    String playContent = new ReflectUtil().fetch(url);
                    try {
                        FileUtils.writeFile(savePath, playContent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return parseEntries(url, playContent);
                }
                return null;
            }
            return parseEntries(basePath, content);
        }
        return null;
    }

    /**
     * A null callback still parses but reports nothing. A null result and an empty result both
     * lead to onEmpty.
     */
    public final void parseWithCallback(String basePath, String playIndex, LoadCallback callback) {
        List<PlaylistEntry> items = parseEntries(basePath, playIndex);
        if (callback != null) {
            if (items != null && items.size() > 0) {
                callback.onLoaded(items);
            } else {
                callback.onEmpty();
            }
        }
    }

    /**
     * Returns false without reporting when the existing file is empty or unreadable. When the
     * decoded marker sits past position 0, the text before it is kept as the header, a newline is
     * ensured, and the new entries plus a decoded trailer are appended. Otherwise a fresh header
     * is built from the largest duration. A formatting result that is empty, or a write that
     * throws, is reported through TaskLogger and gives false.
     */
    public boolean saveEntries(Context context, @NonNull String absIndexPath, List<PlaylistEntry> items) {
        String itemsContent = null;
        String msg;
        boolean success = false;
        String itemsContent2 = formatEntries(items);
        if (!TextUtils.isEmpty(itemsContent2)) {
            try {
                itemsContent = FileUtils.readFile(absIndexPath);
            } catch (Exception e) {
                e.printStackTrace();
                TaskLogger.reportMessage(context, StringDecoder.decode("") + e.toString());
            }
            if (TextUtils.isEmpty(itemsContent)) {
                return success;
            }
            int pos = itemsContent.indexOf(StringDecoder.decode(""));
            if (pos > 0) {
                String value = itemsContent.substring(0, pos);
                if (!value.endsWith("\n")) {
                    value = value + "\n";
                }
                String content = value + itemsContent2 + StringDecoder.decode("");
                try {
                    return FileUtils.writeFile(absIndexPath, content);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    msg = StringDecoder.decode("") + e2.toString();
                }
            } else {
                String value2 = StringDecoder.decode("") + String.valueOf(maxDuration(items)) + "\n" + itemsContent2 + StringDecoder.decode("");
                try {
                    return FileUtils.writeFile(absIndexPath, value2);
                } catch (Exception e3) {
                    e3.printStackTrace();
                    msg = StringDecoder.decode("") + e3.toString();
                }
            }
        } else {
            msg = StringDecoder.decode("");
        }
        TaskLogger.reportMessage(context, msg);
        return success;
    }

    /**
     * Matches by url only, using TextUtils.equals, so two entries with null urls count as a match.
     */
    public final boolean containsEntry(List<PlaylistEntry> data, PlaylistEntry t) {
        if (t == null || data == null) {
            return false;
        }
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getUrl(), t.getUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts from 0, so a null list, an empty list, or only negative durations all give 0.
     */
    public float maxDuration(List<PlaylistEntry> items) {
        float max = 0;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                PlaylistEntry entry = items.get(i);
                if (entry.getDuration() > max) {
                    max = entry.getDuration();
                }
            }
        }
        return max;
    }

    /**
     * Takes the second line of the first entry piece after the header, trims it, and resolves it
     * against basePath. Without at least two pieces the result is null.
     */
    public final String extractUrl(String basePath, String content) {
        if (!TextUtils.isEmpty(content)) {
            String[] realEntries = content.split(StringDecoder.decode(""));
            if (realEntries.length > 1) {
                return UrlUtils.resolveUrl(basePath, realEntries[1].split("\n")[1].trim());
            }
        }
        return null;
    }

    /**
     * The first line must hold the duration. Later lines starting with the decoded prefix are
     * skipped, and the first other line is the url. Fewer than two lines, or no such line, give
     * null.
     */
    public final PlaylistEntry parseEntry(@NonNull String basePath, @NonNull String entry) {
        String[] fields = entry.split("\n");
        if (fields.length >= 2) {
            for (int i = 1; i < fields.length; i++) {
                if (!fields[i].startsWith(StringDecoder.decode(""))) {
                    return new PlaylistEntry(UrlUtils.resolveUrl(basePath, fields[i].trim()), parseDuration(fields[0].trim()));
                }
            }
        }
        return null;
    }
}

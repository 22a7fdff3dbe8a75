package app.codec;

/** The saved progress of a playlist download: its URL and file, bytes so far, the next item and the item count. */
public final class EntryRecord {
    public final String key;
    public final String path;
    public final long bytes;
    public final int size;
    public final int count;

    public EntryRecord(String key, String path, long bytes, int size, int count) {
        this.key = key;
        this.path = path;
        this.bytes = bytes;
        this.size = size;
        this.count = count;
    }

    public final String getKey() {
        return key;
    }

    public final int getSize() {
        return size;
    }
}

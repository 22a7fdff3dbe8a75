/*
 * Wraps a list of playlist entries as a value type. Equality, hashing and the string form all come
 * from that one list, and the constructor rejects a null list through the Kotlin intrinsic check.
 */
package app.codec;

import java.util.List;

import app.sync.ui.playlist.m3u.PlaylistEntry;

import kotlin.jvm.internal.Intrinsics;

import app.strings.StringDecoder;

public final class EntryList {
    public final List<PlaylistEntry> items;

    public EntryList(List<PlaylistEntry> items) {
        Intrinsics.checkParameterIsNotNull(items, StringDecoder.decode(""));
        this.items = items;
    }

    public final List<PlaylistEntry> getItems() {
        return items;
    }

    /**
     * The same instance is equal at once. Otherwise only another EntryList whose list is equal,
     * element by element, counts as equal.
     */
    @Override public boolean equals(Object o) {
        if (this != o) {
            return (o instanceof EntryList) && Intrinsics.areEqual(
                this.items, ((EntryList) o).items);
        }
        return true;
    }

    @Override public int hashCode() {
        return items != null ? items.hashCode() : 0;
    }

    @Override public String toString() {
        return StringDecoder.decode("") + items + StringDecoder.decode("");
    }
}

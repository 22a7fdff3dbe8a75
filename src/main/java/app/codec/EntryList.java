package app.codec;

import java.util.List;

import app.sync.ui.playlist.m3u.PlaylistEntry;

import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ud6ue7uc6uc6_2;

import app.strings.StringDecoder;

public final class EntryList {
    public final List<PlaylistEntry> items;

    public EntryList(List<PlaylistEntry> items) {
        ud6ue7uc6uc6_2.îÖÖçÆÖÆç(items, StringDecoder.decode(""));
        this.items = items;
    }

    public final List<PlaylistEntry> getItems() {
        return items;
    }

    @Override public boolean equals(Object o) {
        if (this != o) {
            return (o instanceof EntryList) && ud6ue7uc6uc6_2.ÆçÆî(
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

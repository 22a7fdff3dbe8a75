package engine;

import java.io.Serializable;

/** A config record; its entries travel in BroadcastManager's key-list broadcast. */
public final class Record {

    public static final class Entry implements Serializable {
    }

    private Record() {
    }
}

/*
 * Holds one mood entry, a time string and a source id, both nullable and mutable, with value
 * equality and hashing over the pair.
 */
package app.data.store.db.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MoodBean {
    public String timeStr;
    public String sourceId;

    public MoodBean() {
        // Mask 3 sets both bits, so this builds an entry with both fields null.
        this(null, null, 3, null);
    }

    public MoodBean(String timeStr, String sourceId) {
        this.timeStr = timeStr;
        this.sourceId = sourceId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoodBean)) {
            return false;
        }
        MoodBean moodBean = (MoodBean) obj;
        // The null-safe comparison lets two entries with the same null fields match.
        if (!Intrinsics.areEqual(this.timeStr, moodBean.timeStr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceId, moodBean.sourceId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String timeStr = this.timeStr;
        // For timeStr "a" and sourceId "b" the hash is 97*31+98=3105; a null field adds 0.
        int hash = (timeStr != null ? timeStr.hashCode() : 0) * 31;
        String sourceId = this.sourceId;
        return hash + (sourceId != null ? sourceId.hashCode() : 0);
    }

    public String toString() {
        return "MoodBean(timeStr=" + this.timeStr + ", sourceId=" + this.sourceId + ")";
    }

    public final String getSourceId() {
        return this.sourceId;
    }

    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public final String getTimeStr() {
        return this.timeStr;
    }

    public final void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    // Bits in mask mark the arguments that fall back to null
    public MoodBean(String timeStr, String sourceId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears timeStr and bit 2 clears sourceId, so mask 2 with ("t", "s") yields ("t",
        // null); the marker is not read.
        this((mask & 1) != 0 ? null : timeStr, (mask & 2) != 0 ? null : sourceId);
    }
}

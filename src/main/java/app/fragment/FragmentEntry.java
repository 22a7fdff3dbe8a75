/*
 * Immutable value holding an order, a tag, a name and a level. Equality, hashing and the text form
 * are built from all four fields. The constructor rejects a null tag or name, which hashCode
 * depends on, since it calls their hashCode directly.
 */
package app.fragment;

import kotlin.jvm.internal.Intrinsics;

import app.strings.StringDecoder;

public final class FragmentEntry {
    public final int order;
    public final String name;
    public final String tag;
    public final int level;

    /**
     * The parameters come in a different order from the fields: tag comes before name here.
     */
    public FragmentEntry(int order, String tag, String name,  int level) {
        Intrinsics.checkNotNullParameter(tag,  StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        this.order = order;
        this.tag   = tag;
        this.name  = name;
        this.level = level;
    }

    public final int getOrder() { return order; }
    public final String getName()   { return name;  }
    public final String getTag()    { return tag;   }
    public final int getLevel() { return level; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FragmentEntry)) return false;
        FragmentEntry o = (FragmentEntry) other;
        if (this.order != o.order)            return false;
        if (!Intrinsics.areEqual(this.tag,  o.tag))  return false;
        if (!Intrinsics.areEqual(this.name, o.name)) return false;
        return this.level == o.level;
    }

    /**
     * Example: for order 1 and level 2 the result is ((1*31 + tag hash)*31 + name hash)*31 + 2.
     * Entries that are equal share all four fields, so their hashes agree.
     */
    @Override
    public int hashCode() {
        int result = order;
        result = result * 31 + tag.hashCode();
        result = result * 31 + name.hashCode();
        return result * 31 + level;
    }

    @Override
    public String toString() {
        // Alternates decoded separator strings with the four field values and ends with a closing
        // parenthesis.
        return  StringDecoder.decode("")
                + order
                + StringDecoder.decode("")
                + tag
                + StringDecoder.decode("")
                + name
                + StringDecoder.decode("")
                + level
                + ")";
    }
}

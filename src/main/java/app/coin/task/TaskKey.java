/*
 * Pairs a non-null name with an int code as an immutable key. Equality and hash use both fields,
 * so it works as a map key. toString wraps both in text from StringDecoder and a closing
 * parenthesis.
 */
package app.coin.task;

import app.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class TaskKey {
    public final int code;
    public final String name;

    public TaskKey(String name, int code) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        this.name = name;
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TaskKey)) {
                return false;
            }
            TaskKey taskKey = (TaskKey) obj;
            if (!Intrinsics.areEqual(this.name, taskKey.name) || this.code != taskKey.code) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a name hashing to 2 with code 5 gives 67; int overflow wraps silently.
        return (this.name.hashCode() * 31) + this.code;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.name + StringDecoder.decode("") + this.code + ")";
    }

    public final String getName() {
        return this.name;
    }
}

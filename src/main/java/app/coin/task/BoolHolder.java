/*
 * Wraps one boolean as an immutable value whose equals and hashCode depend only on flag, giving
 * hash codes of 1 for true and 0 for false. toString appends the flag and a closing parenthesis to
 * a prefix from StringDecoder.
 */
package app.coin.task;

import app.strings.StringDecoder;

public final class BoolHolder {
    public final boolean flag;

    public BoolHolder(boolean b) {
        this.flag = b;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BoolHolder) && this.flag == ((BoolHolder) obj).flag;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean z = this.flag;
        if (z) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.flag + ")";
    }

    public final boolean getFlag() {
        return this.flag;
    }
}

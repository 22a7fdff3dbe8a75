package app.coin.task;

import app.strings.StringDecoder;

import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ud6ue7uc6uc6_2;

public final class TaskKey {
    public final int code;
    public final String name;

    public TaskKey(String str, int i) {
        ud6ue7uc6uc6_2.îÖÆîç(str, StringDecoder.decode(""));
        this.name = str;
        this.code = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TaskKey)) {
                return false;
            }
            TaskKey taskKey = (TaskKey) obj;
            if (!ud6ue7uc6uc6_2.ÆçÆî((Object) this.name, (Object) taskKey.name) || this.code != taskKey.code) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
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

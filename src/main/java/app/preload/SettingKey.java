package app.preload;

/** The long settings LongSettings reads, by key; each holds its value. No code names a key yet. */
public enum SettingKey {
    ;

    private final long value;

    SettingKey(long value) {
        this.value = value;
    }

    /** The value of the key at this position (its ordinal). */
    public static long getLongValue(int key) {
        return values()[key].value;
    }

    public long getValue() {
        return value;
    }
}

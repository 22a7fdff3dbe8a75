package app.info;

/** Which parts of the device and app info may be collected: one bit a part. */
public final class FeatureFlags {
    public final int mask;

    public FeatureFlags(int mask) {
        this.mask = mask;
    }

    public boolean hasFlag(int flag) {
        return (mask & flag) == flag;
    }
}

package app.crash.core;

/**
 * Raw resource id constants.
 */
public final class ResourceIds {

    public static final int resIdFirst = 2131296493;

    public static final int resIdSecond = 2131296494;
}

package engine;

/** What the config dispatcher is told of. */
public enum EventType {
    /** The device's network came back: the remote config is fetched again. */
    NETWORK_CHANGED
}

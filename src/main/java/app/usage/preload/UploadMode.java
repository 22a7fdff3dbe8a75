package app.usage.preload;

/** How a recorded event goes up: at once when there is a network, or with the next upload. */
public enum UploadMode {
    AUTO,
    MANUAL
}

package app.ui.medal;

/**
 * Something that can be told to begin, with the arguments it hands on.
 */
public interface Startable {
    void start(android.os.Bundle args);
}

package app.ui.medal;

/**
 * Something that can be told to begin; start takes no arguments.
 */
public interface Startable {
    void start();
}

/*
 * Declares show, hide, reset and index-based select operations for implementers.
 */
package app.ui.medal;

public interface MedalCallback {
    void show();
    void reset();
    void hide();
    void select(int index);
}

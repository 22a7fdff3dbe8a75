/*
 * Callback interface that receives an integer count each time it changes.
 */
package app.counter;

public interface CountListener {
    void onCountChanged(int count);
}

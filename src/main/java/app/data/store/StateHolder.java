/*
 * Plain mutable holder of an on/off flag, off by default, and a label.
 */
package app.data.store;

public class StateHolder {
    public boolean enabled = false;
    public String label;
}

/*
 * Contract each task implements: a name, an integer type and a storage key.
 */
package app.trace;

public abstract class TaskBase {
    public abstract String getName();

    public abstract int getType();

    public abstract String getKey();
}

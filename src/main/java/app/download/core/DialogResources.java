/*
 * Mutable holder for six int identifiers, one per dialog part, each zero until set.
 */
package app.download.core;

public class DialogResources {
    public int backgroundId;
    public int cancelId;
    public int iconId;
    public int messageId;
    public int titleId;
    public int buttonId;
}

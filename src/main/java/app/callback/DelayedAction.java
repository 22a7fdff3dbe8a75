/*
 * Module contract for a delay, set as a long in milliseconds and read back as an int.
 */
package app.callback;

import app.paste.api.service.SdkModule;

public interface DelayedAction extends SdkModule {

    void setDelay(long delayMs);
    int getDelay();

}

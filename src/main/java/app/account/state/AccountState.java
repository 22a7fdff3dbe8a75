/*
 * SDK module contract that exposes six boolean state checks and lets callers register a
 * java.util.Observer.
 */
package app.account.state;

import java.util.Observer;

import app.paste.api.service.SdkModule;

public interface AccountState extends SdkModule {

    boolean isActive();

    boolean isVisible();

    boolean isPaused();

    boolean hasPermission();

    boolean isEnabled();

    boolean isReady();

    void addObserver(Observer observer);
}

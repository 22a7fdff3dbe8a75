package com.app.event.callback;

/**
 * Callback passed to {@link EventDispatcher#subscribe}.
 */
public interface ValueCallback {
}

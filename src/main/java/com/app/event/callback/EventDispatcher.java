/*
 * Exposes one shared dispatcher instance whose subscribe call throws on a null key or callback and
 * otherwise keeps no record of either.
 */
package com.app.event.callback;

import app.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EventDispatcher {
  public static final EventDispatcher instance = new EventDispatcher();

  // Only validates its arguments.
  public final void subscribe(@NotNull String key, @NotNull ValueCallback value) {
    Intrinsics.checkNotNullParameter(key, StringDecoder.decode("AQ0M"));
    Intrinsics.checkNotNullParameter(value, StringDecoder.decode("Bg=="));
  }
}

package com.app.core.storage;

import android.os.Environment;

import app.strings.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A utility class containing methods to check external storage availability in an Android environment.
 */
public final class StorageHelper {
  public static final StorageMountChecker checker = new StorageMountChecker((DefaultConstructorMarker)null);

  /**
   * Provides methods to check the external storage availability.
   */
  public static final class StorageMountChecker {
    public StorageMountChecker() {
    }

    public StorageMountChecker(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Tests whether the external storage can be used by comparing its current state.
     *
     * @return true if the external storage state matches the expected state; false otherwise.
     */
    public final boolean isMounted() {
      String state = Environment.getExternalStorageState();
      boolean mounted;
      if (Intrinsics.areEqual((Object)StringDecoder.decode(""), (Object)state)) {
        mounted = true;
      } else mounted = false;
      return mounted;
    }
  }
}

package com.app.core.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.strings.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A utility class containing methods to obtain paths for cache and files directories in an Android environment.
 */
public final class CacheDirs {
  public static final CacheDirHelper helper = new CacheDirHelper((DefaultConstructorMarker)null);

  /**
   * Provides methods for obtaining paths for cache and files directories.
   */
  public static final class CacheDirHelper {
    public CacheDirHelper() {
    }

    public CacheDirHelper(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Gets the path to the cache or files directory, on external storage when it is available.
     *
     * @param context The context used to access resources.
     * @param allowDownloadOrReset A boolean indicating whether the returned path should be an absolute path.
     * @param shouldMoveContainer A boolean selecting the cache directory instead of the files directory.
     * @return The path to the directory, or an empty string if the external directory cannot be obtained.
     */
    @NotNull
    public final String getCachePath(@NotNull Context context, boolean allowDownloadOrReset, boolean shouldMoveContainer) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
      String path;
      File dir;
      String cacheDir;
      if (StorageHelper.checker.isMounted()) {
        if (shouldMoveContainer) {
          dir = context.getExternalCacheDir();
        } else {
          dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }

        File externalPath = dir;
        if (externalPath == null) {
          return "";
        }

        if (!allowDownloadOrReset) {
          path = externalPath.getPath();
          cacheDir = StringDecoder.decode("");
        } else {
          path = externalPath.getAbsolutePath();
          cacheDir = StringDecoder.decode("");
        }
      } else {
        if (shouldMoveContainer) {
          dir = context.getCacheDir();
        } else {
          dir = context.getFilesDir();
        }
        cacheDir = StringDecoder.decode("");
        Intrinsics.checkNotNullExpressionValue(dir, cacheDir);
        if (!allowDownloadOrReset) {
          path = dir.getPath();
          cacheDir = StringDecoder.decode("");
        } else {
          path = dir.getAbsolutePath();
          cacheDir = StringDecoder.decode("");
        }
      }
      Intrinsics.checkNotNullExpressionValue(path, cacheDir);
      return path;
    }
  }
}

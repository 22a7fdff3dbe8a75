/*
 * Registers an OkHttp-backed loader with Glide, so image URLs are fetched as input streams through
 * OkHttp rather than through Glide's default network stack.
 */
package com.weldeza.image.loader;

import android.content.Context;

import java.io.InputStream;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

public final class ImageAppGlideModule extends AppGlideModule {
  @Override
  public void registerComponents(Context context, Glide imageLoader, Registry registry) {
    // replace drops every loader already registered for GlideUrl to InputStream, so only OkHttp
    // serves these requests.
    registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
  }
}

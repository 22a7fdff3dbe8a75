package com.weldeza.image.loader;

import android.content.Context;

import java.io.InputStream;

import app.image.loader.ComponentRegistry;
import app.image.loader.ImageLoader;
import app.image.loader.integration.http.HttpUrlLoader;
import app.image.loader.load.model.ImageUrl;
import app.image.loader.module.AppImageModule;

public final class ImageAppGlideModule extends AppImageModule {
  @Override
  public void registerComponents(Context context, ImageLoader imageLoader, ComponentRegistry registry) {
    registry.register(ImageUrl.class, InputStream.class, new HttpUrlLoader.Factory());
  }
}

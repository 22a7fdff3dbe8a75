/*
 * Bridges Glide request outcomes to a LoadCallback. A ready resource is passed to onLoaded, and a
 * failure triggers onFailed without forwarding the exception or model.
 */
package com.app.image.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ResultAdapter<T> implements RequestListener<T> {
  public final ImageLoader.LoadCallback<T> resultLiveData;

  public ResultAdapter(@NonNull ImageLoader.LoadCallback<T> resultLiveData) {
    super();
    Intrinsics.checkNotNullParameter(resultLiveData, StringDecoder.decode(""));
    this.resultLiveData = resultLiveData;
  }

  @Override
  public boolean onResourceReady(@Nullable T resource, @Nullable Object model, @Nullable Target<T> target, @Nullable DataSource dataSource, boolean isFirstResource) {
    this.resultLiveData.onLoaded(resource);
    // Returning false lets Glide continue its normal handling, so the target still receives the
    // resource.
    return false;
  }

  @Override
  public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<T> target, boolean isFirstResource) {
    this.resultLiveData.onFailed();
    // False keeps Glide's default failure path, so the target's own failure handling still runs.
    return false;
  }
}

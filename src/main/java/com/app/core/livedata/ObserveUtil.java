package com.app.core.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.strings.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Attaches an observer to live data, bound to the lifecycle of the given owner,
 * and forwards every change to a callback.
 */
public final class ObserveUtil {
  public static final <T> void observe(@NonNull LifecycleOwner view, @NonNull LiveData<T> liveData, @NonNull Function1<? super T, Unit> onCollect) {
    Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(liveData, StringDecoder.decode(""));
    Intrinsics.checkNotNullParameter(onCollect, StringDecoder.decode(""));
    liveData.observe(view, (data) -> {
      dispatch(onCollect, data);
    });
  }

  public static final void dispatch(Function1 onCollect, Object data) {
    Intrinsics.checkNotNullParameter(onCollect, StringDecoder.decode(""));
    onCollect.invoke(data);
  }
}

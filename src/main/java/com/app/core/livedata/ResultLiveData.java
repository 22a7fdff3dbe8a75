/*
 * Observable holder whose values are Result wrappers around T, otherwise plain MutableLiveData.
 */
package com.app.core.livedata;

import androidx.lifecycle.MutableLiveData;

import com.weldeza.bridge.base.entity.Result;

public final class ResultLiveData<T> extends MutableLiveData<Result<T>> {
}

package com.valvonix.sdk.clientstorage.internal.network

import androidx.lifecycle.MutableLiveData

/**
 * Posts the value, so it can be called from the request threads.
 */
internal fun <T> MutableLiveData<T>.update(value: T) = postValue(value)

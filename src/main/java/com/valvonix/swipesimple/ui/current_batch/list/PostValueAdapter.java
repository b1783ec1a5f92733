/*
 * Function reference that posts each BatchState it receives to the MutableLiveData held as
 * receiver; since postValue hands the value to the main thread, it works from whatever thread the
 * state stream emits on.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import app.batch.tip.BatchState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PostValueAdapter extends FunctionReferenceImpl implements Function1 {
    public PostValueAdapter(MutableLiveData liveData) {
        super(1, liveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((MutableLiveData) this.receiver).postValue((BatchState) obj);
        return Unit.INSTANCE;
    }
}

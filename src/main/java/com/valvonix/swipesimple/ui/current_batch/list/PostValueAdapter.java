package com.valvonix.swipesimple.ui.current_batch.list;

import al.Unit;

import androidx.lifecycle.MutableLiveData;

import app.batch.tip.BatchState;

import ll.Function1;

import ml.FunctionReferenceImpl;

/**
 * A bound reference to postValue on the given LiveData. Each item is cast to BatchState, so an
 * item of any other type throws ClassCastException.
 */
public final class PostValueAdapter extends FunctionReferenceImpl implements Function1 {
    public PostValueAdapter(MutableLiveData liveData) {
        super(1, liveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V");
    }

    @Override // ll.Function1
    public final Object i(Object obj) {
        ((MutableLiveData) this.b).postValue((BatchState) obj);
        return Unit.a;
    }
}

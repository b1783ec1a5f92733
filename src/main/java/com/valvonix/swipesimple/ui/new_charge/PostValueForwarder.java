/*
 * Wraps MutableLiveData.postValue as a one-argument Kotlin function, so a Boolean stream can feed
 * the wrapped LiveData from any thread.
 */
package com.valvonix.swipesimple.ui.new_charge;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PostValueForwarder extends FunctionReferenceImpl implements Function1 {
    public PostValueForwarder(MutableLiveData mutableLiveData) {
        super(1, mutableLiveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException here; null passes through and is
        // posted.
        Boolean bool = (Boolean) obj;
        ((MutableLiveData) this.receiver).postValue(bool);
        return Unit.INSTANCE;
    }
}

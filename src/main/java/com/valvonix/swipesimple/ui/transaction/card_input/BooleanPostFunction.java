/*
 * Adapts a MutableLiveData of Boolean into a one-argument Kotlin function, so an upstream producer
 * can push each value straight into the LiveData.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BooleanPostFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        ((MutableLiveData<Boolean>) this.receiver).postValue(bool);
        return Unit.INSTANCE;
    }

    public BooleanPostFunction(MutableLiveData liveData) {
        super(1, liveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }
}

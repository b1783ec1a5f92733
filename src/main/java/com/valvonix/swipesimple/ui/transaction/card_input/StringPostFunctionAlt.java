/*
 * Adapts a second MutableLiveData of String the same way, for example for an address, posting each
 * string it receives.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StringPostFunctionAlt extends FunctionReferenceImpl implements Function1 {
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj) {
        String address = (String) obj;
        ((MutableLiveData<String>) this.receiver).postValue(address);
        return Unit.INSTANCE;
    }

    public StringPostFunctionAlt(MutableLiveData liveData) {
        super(1, liveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }
}

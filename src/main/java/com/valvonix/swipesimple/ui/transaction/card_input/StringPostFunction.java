/*
 * Adapts a MutableLiveData of String into a one-argument function that posts each string it
 * receives, for example a ZIP value.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StringPostFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj) {
        String zip = (String) obj;
        ((MutableLiveData<String>) this.receiver).postValue(zip);
        return Unit.INSTANCE;
    }

    public StringPostFunction(MutableLiveData liveData) {
        super(1, liveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }
}

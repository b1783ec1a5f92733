package com.valvonix.swipesimple.ui.new_charge;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound to MutableLiveData.postValue. Each Boolean is delivered on the main thread later, and
 * rapid values may collapse into the last one.
 */
public final class PostValueForwarder extends FunctionReferenceImpl implements Function1<Boolean, Unit> {
    public PostValueForwarder(MutableLiveData mutableLiveData) {
        super(1, mutableLiveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        ((MutableLiveData) this.b).postValue(bool);
        return Unit.INSTANCE;
    }
}

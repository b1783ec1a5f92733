/*
 * Wraps the postValue method of one MutableLiveData as a one-argument function. invoke casts its
 * argument to a List, posts it on the held receiver and returns Unit, so a stream subscriber can
 * pass each loaded list straight into that live data.
 */
package com.valvonix.swipesimple.ui.new_charge.discount;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound reference to MutableLiveData.postValue for a loaded discount list.
public final class DiscountListPoster extends FunctionReferenceImpl implements Function1 {
    public DiscountListPoster(MutableLiveData mutableLiveData) {
        super(1, mutableLiveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        ((MutableLiveData) this.receiver).postValue(list);
        return Unit.INSTANCE;
    }
}

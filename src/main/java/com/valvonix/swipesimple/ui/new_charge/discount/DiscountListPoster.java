package com.valvonix.swipesimple.ui.new_charge.discount;

import al.Unit;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import ll.Function1;

import ml.i_2;

// Bound reference to MutableLiveData.postValue for a loaded discount list.
public final class DiscountListPoster extends i_2 implements Function1 {
    public DiscountListPoster(MutableLiveData mutableLiveData) {
        // The receiver, owner class, name and JVM signature describe the single bound postValue
        // call.
        super(1, mutableLiveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V");
    }

    @Override
    public final Object invoke(Object o) {
        // The cast makes a non-list value fail here rather than in an observer.
        List list = (List) o;
        ((MutableLiveData) this.b).postValue(list);
        return Unit.INSTANCE;
    }
}

package com.valvonix.swipesimple.ui.new_charge.item;

import al.Unit;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import ll.Function1;

import ml.i_2;

/**
 * Posts each emitted item list unchanged to the given MutableLiveData. Because it uses postValue,
 * any thread may call it.
 */
public final class ItemListPoster extends i_2 implements Function1 {
	public ItemListPoster(MutableLiveData liveData) {
		super(1, liveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V");
	}

	@Override
	public final Object invoke(Object o) {
		List p1 = (List) o;
		((MutableLiveData) b).postValue(p1);
		return Unit.INSTANCE;
	}
}

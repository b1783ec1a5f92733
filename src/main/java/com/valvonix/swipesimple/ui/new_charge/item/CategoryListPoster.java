package com.valvonix.swipesimple.ui.new_charge.item;

import al.Unit;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import ll.Function1;

import ml.i_2;

/**
 * Forwards each emitted category list unchanged to the given MutableLiveData with postValue, so it
 * may run on any thread.
 */
public final class CategoryListPoster extends i_2 implements Function1 {
	public CategoryListPoster(MutableLiveData liveData) {
		super(1, liveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V");
	}

	@Override
	public final Object invoke(Object o) {
		List categories = (List) o;
		((MutableLiveData) b).postValue(categories);
		return Unit.INSTANCE;
	}
}

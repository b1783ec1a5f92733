/*
 * Binds a MutableLiveData into a one-argument Kotlin function; each call posts the received item
 * list to that live data and returns Unit, so an item stream can feed it directly.
 */
package com.valvonix.swipesimple.ui.new_charge.item;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemListPoster extends FunctionReferenceImpl implements Function1 {
	public ItemListPoster(MutableLiveData liveData) {
		super(1, liveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
	}

	@Override
	public final Object invoke(Object o) {
		List p1 = (List) o;
		((MutableLiveData) receiver).postValue(p1);
		return Unit.INSTANCE;
	}
}

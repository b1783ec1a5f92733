/*
 * Wraps a MutableLiveData as a one-argument Kotlin function whose call posts the given category
 * list to it, so a stream subscriber can push each emitted list straight into the live data.
 */
package com.valvonix.swipesimple.ui.new_charge.item;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CategoryListPoster extends FunctionReferenceImpl implements Function1 {
	public CategoryListPoster(MutableLiveData liveData) {
		// The bound receiver is the live data passed in, and invoke calls postValue on that same
		// instance.
		super(1, liveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
	}

	@Override
	public final Object invoke(Object o) {
		List categories = (List) o;
		((MutableLiveData) receiver).postValue(categories);
		return Unit.INSTANCE;
	}
}

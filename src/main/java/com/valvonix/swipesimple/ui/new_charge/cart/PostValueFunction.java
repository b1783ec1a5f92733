/*
 * Wraps MutableLiveData.postValue as a one-argument Kotlin function bound to a given live data, so
 * an Rx subscriber can push each cart snapshot into it.
 */
package com.valvonix.swipesimple.ui.new_charge.cart;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import app.cart.AdjustmentSnapshot;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

public final class PostValueFunction extends FunctionReference implements Function1 {
	public PostValueFunction(MutableLiveData mutableLiveData) {
		super(1, mutableLiveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
	}

	@Override
	public final Object invoke(Object adjustmentSnapshot) {
		// An argument that is not an AdjustmentSnapshot fails this cast with ClassCastException.
		AdjustmentSnapshot adjustmentSnapshot2 = (AdjustmentSnapshot) adjustmentSnapshot;
		((MutableLiveData) this.receiver).postValue(adjustmentSnapshot2);
		// postValue may be called from any thread and delivers on the main thread; if several
		// values are posted before delivery, only the last is dispatched.
		return Unit.INSTANCE;
	}
}

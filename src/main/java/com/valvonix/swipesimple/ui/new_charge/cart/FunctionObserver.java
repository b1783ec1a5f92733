/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, so each value that LiveData
 * delivers is passed to the function and the function's result is dropped.
 */
package com.valvonix.swipesimple.ui.new_charge.cart;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
	public final Function1 function;

	public FunctionObserver(Function1 function) {
		this.function = function;
	}

	@Override
	public final void onChanged(Object p0) {
		this.function.invoke(p0);
	}

	@Override
	public final Function<?> getFunctionDelegate() {
		return this.function;
	}

	/**
	 * Equality and hash code follow the wrapped function, so two adapters over equal functions
	 * count as the same observer.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
			return false;
		}
		Function<?> functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
		return Intrinsics.areEqual(function, functionDelegate);
	}

	@Override
	public final int hashCode() {
		return function.hashCode();
	}
}

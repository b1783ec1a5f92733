/*
 * Wraps one Kotlin Function1 so that RxJava can use it as a Consumer, a Function or a Predicate.
 * The Rx operator decides the role by the method it calls, and kind only picks a branch inside
 * that method. accept runs the function and drops its result, apply returns the result cast to an
 * Rx source or a Boolean, and test unboxes a Boolean result. The function is stored once in a
 * final field, so one instance can serve any of the three roles.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

// Adapts a Kotlin function to the Rx functional interfaces; kind identifies the call site.
public final class FunctionAdapter implements Function, Predicate, Consumer {
	/**
	 * Call-site tag fixed at construction. In accept and test every value behaves the same way. In
	 * apply, 7 and 13 choose the ObservableSource and SingleSource casts, and any other value
	 * casts to Boolean.
	 */
	public final int kind;
	/**
	 * Callback that every method delegates to. It is checked for null on each call, not in the
	 * constructor, so a null function fails only when Rx first invokes the adapter.
	 */
	public final Function1 function;

	@Override
	public final void accept(Object obj) {
        // Every branch, default included, invokes the function with the emitted value and ignores
        // its return. Kinds missing from the list, such as 3, 7, 13, 22, 25 or anything above 28,
        // behave exactly like listed ones.
        switch (this.kind) {
			case 0: {
				Function1 callback = this.function;
				// Throws if the callback is null, before the value is passed on.
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 1: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 2: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 4: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 5: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 6: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 8: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 9: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 10: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 11: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 12: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 14: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 15: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 16: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 17: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 18: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 19: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 20: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 21: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 23: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 24: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 26: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 27: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			case 28: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
			default: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke(obj);
				break;
			}
		}
    }

	@Override
	public final Object apply(Object obj) {
		// Kind 7 casts the callback's result to ObservableSource and kind 13 casts it to
		// SingleSource. A result of any other type throws ClassCastException at the cast.
		switch (this.kind) {
			case 7: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				return (ObservableSource) callback.invoke(obj);
			}
			case 13: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				return (SingleSource) callback.invoke(obj);
			}
			default: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				// Every other kind expects a Boolean. For example, kind 0 used as a Function fails
				// with ClassCastException if its callback returns a String.
				return (Boolean) callback.invoke(obj);
			}
		}
	}

	@Override
	public final boolean test(Object obj) {
		// Every kind, 3 or default, unboxes the callback's result. A null result throws
		// NullPointerException at booleanValue, and a non-Boolean result throws
		// ClassCastException.
		switch (this.kind) {
			case 3: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				return ((Boolean) callback.invoke(obj)).booleanValue();
			}
			default: {
				Function1 callback = this.function;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				return ((Boolean) callback.invoke(obj)).booleanValue();
			}
		}
	}

    /**
     * Stores kind and function as given, with no check on either.
     */
    public FunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
}

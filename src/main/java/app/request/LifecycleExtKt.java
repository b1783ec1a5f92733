/*
 * Lets a LiveData be observed with a Kotlin callback tied to a lifecycle owner.
 * observeWithLifecycle wraps the callback in a LambdaObserver, which drops null values, and then
 * in an ObserverAdapter that LiveData accepts as an Observer. Each change flows from onChanged
 * through the LambdaObserver to the callback.
 */
package app.request;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleExtKt {
    public static final void observeWithLifecycle(LiveData liveData, LifecycleOwner lifecycleOwner, Function1 callback) {
        // A null liveData or lifecycleOwner fails at once with Kotlin's null-parameter exception.
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        LambdaObserver observer = new LambdaObserver(callback);
        // A fresh LambdaObserver and adapter are built on each call.
        liveData.observe(lifecycleOwner, new ObserverAdapter(observer));
    }

    public static final class ObserverAdapter implements Observer, FunctionAdapter {
        public final Function1 function;

        public ObserverAdapter(LambdaObserver observer) {
            this.function = observer;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        // Adapters are equal when they wrap equal functions.
        @Override
        public final boolean equals(Object o) {
            boolean isObserver = o instanceof Observer;
            boolean result = false;
            // Only objects that are both Observer and FunctionAdapter can be equal. Anything else, including
            // null, gives false.
            if (isObserver && o instanceof FunctionAdapter) {
                Function delegate = ((FunctionAdapter) o).getFunctionDelegate();
                result = Intrinsics.areEqual(this.function, delegate);
            }
            return result;
        }

        @Override
        public final int hashCode() {
            // Hashes by the wrapped function so that hashCode agrees with equals.
            return this.function.hashCode();
        }

        @Override
        public final void onChanged(Object o) {
            // Null values reach the LambdaObserver, which returns without calling the callback.
            this.function.invoke(o);
        }
    }
}

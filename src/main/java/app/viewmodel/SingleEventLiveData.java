/*
 * A MutableLiveData that lets each setValue through to at most one observer callback. setValue
 * raises a pending flag shared by the whole instance, and every registered observer is wrapped so
 * it forwards a value only if it can atomically clear that flag. With several observers, whichever
 * is notified first gets the value and the rest skip it. A value seen while the flag is down, such
 * as the latest value replayed to a new observer, is dropped.
 */
package app.viewmodel;

import kotlin.Function;
import kotlin.Unit;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Delivers each set value to observers only once.
public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    /**
     * True means the latest set value has not yet reached any observer. All wrappers of this
     * instance read and clear the same flag.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override // androidx.lifecycle.MutableLiveData
    public final void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        SingleEventObserverFunction singleEventObserverFunction = new SingleEventObserverFunction(observer);
        // The caller's observer is reached only through this wrapper, so every delivery passes the
        // pending check first.
        super.observe(lifecycleOwner, new SingleEventObserver(singleEventObserverFunction));
    }

    @Override // androidx.lifecycle.MutableLiveData
    public final void setValue(T t) {
        // The flag goes up before super.setValue dispatches, so observers notified during that
        // dispatch already see it set.
        this.pending.set(true);
        super.setValue(t);
    }

    public final class SingleEventObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public SingleEventObserver(SingleEventObserverFunction function1) {
            this.function = function1;
        }

        @Override // kotlin.jvm.internal.FunctionAdapter
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        /**
         * Equality goes by the wrapped function. It matches any object that is both an Observer
         * and a FunctionAdapter with an equal delegate, and hashCode follows the same function.
         */
        public final boolean equals(Object obj) {
            if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                return false;
            }
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }

        public final int hashCode() {
            return this.function.hashCode();
        }

        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }
    }

    public final class SingleEventObserverFunction extends Lambda implements Function1 {
        public final Observer observer;

        public SingleEventObserverFunction(Observer observer) {
            super(1);
            this.observer = observer;
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            // compareAndSet lets at most one callback through per set value. For example, with two
            // observers after one setValue, the first turns true to false and is called, and the
            // second finds false and skips. If no observer is active at setValue, the flag stays
            // true until a later delivery claims it.
            if (SingleEventLiveData.this.pending.compareAndSet(true, false)) {
                this.observer.onChanged(obj);
            }
            // Unit is returned only because Function1 needs a result, and onChanged ignores it.
            return Unit.INSTANCE;
        }
    }
}

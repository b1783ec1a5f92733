package app.request;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import al.a_2;

import ll.l_2;

import ml.f_2;
import ml.j_2;

public final class LifecycleExtKt {
    /**
     * Observes liveData under the owner's lifecycle, so updates arrive only while the owner is
     * active. Only non-null values reach callback.
     */
    public static final void observeWithLifecycle(LiveData liveData, LifecycleOwner lifecycleOwner, l_2 callback) {
        j_2.f(liveData, "<this>");
        j_2.f(lifecycleOwner, "lifecycleOwner");
        LambdaObserver observer = new LambdaObserver(callback);
        liveData.observe(lifecycleOwner, new ObserverAdapter(observer));
    }

    public static final class ObserverAdapter implements Observer, f_2 {
        public final l_2 function;

        public ObserverAdapter(LambdaObserver observer) {
            this.function = observer;
        }

        @Override
        public final a_2<?> a() {
            return this.function;
        }

        // Adapters are equal when they wrap equal functions.
        @Override
        public final boolean equals(Object o) {
            boolean isObserver = o instanceof Observer;
            boolean result = false;
            // Only objects that are both Observer and f_2 can be equal. Anything else, including
            // null, gives false.
            if (isObserver && o instanceof f_2) {
                a_2 delegate = ((f_2) o).a();
                result = j_2.a(this.function, delegate);
            }
            return result;
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }

        @Override
        public final void onChanged(Object o) {
            this.function.i(o);
        }
    }
}

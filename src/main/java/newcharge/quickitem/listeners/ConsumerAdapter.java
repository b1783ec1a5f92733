/*
 * Adapts one Kotlin Function1 so it can be passed where RxJava expects either a Consumer or a
 * Function. accept calls the lambda and throws its result away. apply calls it and casts the
 * result to a type picked by kind. Both values are set once in the constructor and shared by both
 * methods. Neither is checked when the object is built, so a null lambda only fails when accept or
 * apply first runs.
 */
package newcharge.quickitem.listeners;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class ConsumerAdapter implements Function, Consumer {
    /**
     * Set by the creator and never changed. It has no effect on what accept does, it picks the
     * cast in apply, and a value with no case of its own goes to the default branch of each
     * switch.
     */
    public final int kind;
    /**
     * The wrapped lambda, which receives the emitted item. The constructor does not reject null;
     * only the check before each call does.
     */
    public final Function1 function;

    public ConsumerAdapter(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Every branch below runs the same two steps, so accept behaves the same for any kind.
        // Kinds with no label of their own, such as 9, 12, 16, 17, 23 or any value outside 0 to
        // 28, reach the same steps through default.
        switch (this.kind) {
            case 0:
                // Throws before the call if function is null, so a missing lambda surfaces on the
                // first item rather than at construction.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // The lambda's return value is dropped because Consumer.accept returns nothing, so
                // whatever the lambda returns makes no difference here.
                this.function.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // kind sets the type the result is cast to. It is Boolean for 9, String for 12 and 17,
        // SingleSource for 13, Company.Reseller for 16, and CompletableSource for any other kind. A result of a mismatched type
        // throws ClassCastException. A null result passes the cast unchanged.
        switch (this.kind) {
            // Kind 13 also has a case in accept. Used as a Consumer, the same object discards the
            // result; used here, the result must be a SingleSource.
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (String) this.function.invoke(obj);
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SingleSource) this.function.invoke(obj);
            case 16:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Company.Reseller) this.function.invoke(obj);
            case 17:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (String) this.function.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Kinds 0 to 8, and the other kinds that only accept lists, also land here. An
                // object with one of those kinds that is used as a Function must therefore return
                // a CompletableSource; for example, kind 0 with a lambda that returns a String
                // throws ClassCastException.
                return (CompletableSource) this.function.invoke(obj);
        }
    }
}

/*
 * Wraps one Kotlin Function1 so it can be handed to RxJava as either a Function (apply) or a
 * Consumer (accept). Each branch of both switches, default included, calls the same delegate with
 * the same argument. The result therefore never depends on kind. accept discards the delegate's
 * return value, while apply passes it back to Rx.
 */
package app.printing;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to both Rx callback interfaces; kind tells the call sites apart.
public final class DispatchingFunction implements Function, Consumer {

    /**
     * Read only by the two switches. Case labels 5, 10, 11 and 14 to 25 sit in accept, and 0 to 4,
     * 6 to 9, 12, 13, 26 and 27 sit in apply. Any other value takes the default branch, which
     * behaves the same.
     */
    public final int kind;
    /**
     * Gets the raw Rx item with no cast. A wrong argument type fails inside the delegate, not
     * here.
     */
    public final Function1 delegate;

    /**
     * Consumer path, used for side effects. Anything the delegate returns is dropped.
     */
    @Override
    public final void accept(Object p0) {
        int kind = this.kind;
        Function1 delegate = this.delegate;
        // Every label here leads to the same call. Changing one case's behaviour means writing a
        // distinct body for it, because the labels share no code.
        switch (kind) {
            case 25: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            case 24: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            case 23: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            case 22: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            case 21: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            case 20: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            case 19: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            case 18: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            case 17: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            case 16: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            case 15: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            case 14: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            case 11: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            case 10: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            case 5: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
            default: {
                Function1 function = delegate;
                function.invoke(p0);
                return;
            }
        }
    }

    /**
     * Function path, which returns the delegate's result unchanged. RxJava 2 operators reject a
     * null from a mapper, so a delegate used here must return a non-null value.
     */
    @Override
    public final Object apply(Object p0) {
        int kind = this.kind;
        Function1 delegate = this.delegate;
        switch (kind) {
            case 27: {
                Function1 function = delegate;
                return function.invoke(p0);
            }
            case 26: {
                Function1 function = delegate;
                return function.invoke(p0);
            }
            case 13: {
                Function1 function = delegate;
                return function.invoke(p0);
            }
            case 12: {
                Function1 function = delegate;
                return function.invoke(p0);
            }
            case 9: {
                Function1 function = delegate;
                return function.invoke(p0);
            }
            case 8: {
                Function1 function = delegate;
                return function.invoke(p0);
            }
            case 7: {
                Function1 function = delegate;
                return function.invoke(p0);
            }
            case 6: {
                Function1 function = delegate;
                return function.invoke(p0);
            }
            case 4: {
                Function1 function = delegate;
                return function.invoke(p0);
            }
            case 3: {
                Function1 function = delegate;
                return function.invoke(p0);
            }
            case 2: {
                Function1 function = delegate;
                return function.invoke(p0);
            }
            case 1: {
                Function1 function = delegate;
                return function.invoke(p0);
            }
            case 0: {
                Function1 function = delegate;
                return function.invoke(p0);
            }
            default: {
                Function1 function = delegate;
                return function.invoke(p0);
            }
        }
    }

    /**
     * Both values are stored without checks. A null delegate only shows up as a
     * NullPointerException on the first accept or apply.
     */
    public DispatchingFunction(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}

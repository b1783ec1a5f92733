/*
 * Adapts AtomicBoolean.set into a one-argument Kotlin function, so a stream of Boolean values can
 * write straight into the flag held as the reference's receiver.
 */
package com.valvonix.swipesimple.ui.new_charge;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AtomicBooleanSetter extends FunctionReferenceImpl implements Function1 {
    public AtomicBooleanSetter(AtomicBoolean atomicBoolean) {
        super(1, atomicBoolean, AtomicBoolean.class, "set", "set(Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null argument fails on unboxing.
        Boolean bool = (Boolean) obj;
        ((AtomicBoolean) this.receiver).set(bool.booleanValue());
        return Unit.INSTANCE;
    }
}

package com.valvonix.swipesimple.ui.new_charge;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound to AtomicBoolean.set; each value overwrites the flag. A null Boolean fails on unboxing.
 */
public final class AtomicBooleanSetter extends FunctionReferenceImpl implements Function1<Boolean, Unit> {
    public AtomicBooleanSetter(AtomicBoolean atomicBoolean) {
        super(1, atomicBoolean, AtomicBoolean.class, "set", "set(Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        ((AtomicBoolean) this.b).set(bool.booleanValue());
        return Unit.INSTANCE;
    }
}

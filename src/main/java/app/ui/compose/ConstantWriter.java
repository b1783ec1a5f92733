/*
 * Shares one stateless semantics lambda through INSTANCE; it writes Unit under key t_2.f_4 on the
 * z_2 receiver it is given and returns Unit.
 */
package app.ui.compose;

import kotlin.Unit;

import e2.t_2;
import e2.w_2;
import e2.z_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

public final class ConstantWriter extends Lambda implements Function1 {
    public static final ConstantWriter INSTANCE = new ConstantWriter();

    @Override
    public final Object invoke(Object receiver) {
        KProperty<Object>[] delegatedProperties = w_2.a;
        ((z_2) receiver).a(t_2.f_4, Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public ConstantWriter() {
        super(1);
    }
}

/*
 * A semantics lambda that writes its a_2 value under key t_2.C on the z_2 receiver. The value is
 * fixed at construction, so each distinct value needs its own instance.
 */
package app.ui.compose;

import kotlin.Unit;

import e2.t_2;
import e2.w_2;
import e2.z_2;

import f2.a_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

public final class SemanticsSetter extends Lambda implements Function1 {
    public final a_2 value;

    public SemanticsSetter(final a_2 value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object receiver) {
        KProperty<Object>[] delegatedProperties = w_2.a;
        KProperty<Object> property = w_2.a[20];
        ((z_2) receiver).a(t_2.C, this.value);
        return Unit.INSTANCE;
    }
}

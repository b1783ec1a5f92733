/*
 * A one-argument lambda that takes a receiver, checks that it and the value captured at
 * construction are not null, and passes that value with the key read from x2.x_2.b to the
 * receiver's a method.
 */
package app.customersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class SemanticsValueSetter extends Lambda implements Function1 {
    public final x2.v_2 $value;

    public SemanticsValueSetter(x2.v_2 value) {
        super(1);
        this.$value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        e2.z_2 receiver = (e2.z_2) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        KProperty<Object>[] properties = x2.x_2.a;
        x2.v_2 value = this.$value;
        // Both null checks run before anything reaches the receiver, so a null value throws
        // without writing.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        KProperty<Object> property = x2.x_2.a[0];
        e2.y_2 key = x2.x_2.b;
        key.getClass();
        receiver.a(key, value);
        return Unit.INSTANCE;
    }
}

package app.customersearch;

/**
 * Semantics block that stores $value under the key x2.x_2.b on the receiver.
 */
public final class SemanticsValueSetter extends ml.k_2 implements ll.l_2 {
    public final x2.v_2 $value;

    public SemanticsValueSetter(x2.v_2 value) {
        super(1);
        this.$value = value;
    }

    @Override
    public final Object i(Object obj) {
        e2.z_2 receiver = (e2.z_2) obj;
        ml.j_2.f(receiver, "$this$semantics");
        tl.g_2<Object>[] properties = x2.x_2.a;
        x2.v_2 value = this.$value;
        ml.j_2.f(value, "<set-?>");
        tl.g_2<Object> property = x2.x_2.a[0];
        e2.y_2 key = x2.x_2.b;
        key.getClass();
        // The same value object given to the constructor is stored for every call.
        receiver.a(key, value);
        return al.n_2.a;
    }
}

package app.ui2;

/**
 * Despite the class name, this draws a loading indicator as a list item.
 */
public final class ItemSpacerLambda extends ml.k_2 implements ll.q_2 {
    public static final ItemSpacerLambda INSTANCE = new ItemSpacerLambda();

    public ItemSpacerLambda() {
        super(3);
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        a0.b_2 itemScope = (a0.b_2) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        ml.j_2.f(itemScope, "$this$item");
        if ((intValue & 0x51) == 16 && composer.t()) {
            composer.y();
        } else {
            // 48 (6 << 3) flags the fixed color slot; defaults mask 1 leaves the null first
            // argument at its default.
            LoadingIndicatorKt.showLoadingIndicator(null, l1.t_2.g, composer, 48, 1);
        }
        return al.n_2.a;
    }
}

package app.ui.customers;

import o0.e6_2;

import z.s1_2;

/**
 * Same as TopAppBarSearchLambda, but with searchFieldIcon and ActionClickLambda, which also does
 * nothing.
 */
public final class TopAppBarActionLambda extends ml.k_2 implements ll.q_2 {
    public static final TopAppBarActionLambda INSTANCE = new TopAppBarActionLambda();

    public TopAppBarActionLambda() {
        super(3);
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        s1_2 rowScope = (s1_2) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        ml.j_2.f(rowScope, "$this$ValvoNixTopAppBar");
        // Mask 81 keeps bits 0, 4 and 6. Only a value of 16 with t() true skips drawing.
        if ((intValue & 81) == 16 && composer.t()) {
            composer.y();
        } else {
            e6_2.a(ActionClickLambda.INSTANCE, null, false, null, null, CustomerListComposables.searchFieldIcon, composer, 196614, 30);
        }
        return al.n_2.a;
    }
}

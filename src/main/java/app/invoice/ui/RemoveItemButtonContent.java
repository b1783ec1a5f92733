package app.invoice.ui;

import o0.jc_2;

/**
 * Holds no state, so the single INSTANCE serves every remove-item button.
 */
public final class RemoveItemButtonContent extends ml.k_2 implements ll.q_2 {

    public static final RemoveItemButtonContent INSTANCE = new RemoveItemButtonContent();

    public RemoveItemButtonContent() {
        super(3);
    }

    @Override
    public final Object g(Object scope, Object composerValue, Object changedValue) {
        z.s1_2 button = (z.s1_2) scope;
        s0.j_2 composer = (s0.j_2) composerValue;
        int i = ((Number) changedValue).intValue();
        ml.j_2.f(button, "$this$Button");
        // Same skip rule as the other item bodies: masked bits reading 16 plus composer.t() skip
        // the label.
        if ((i & 81) == 16 && composer.t()) {
            composer.y();
        } else {
            jc_2.b(yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_remove_item_sheet_button, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return al.n_2.a;
    }
}

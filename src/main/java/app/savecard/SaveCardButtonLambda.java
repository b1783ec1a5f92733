package app.savecard;

import al.n_2;
import ll.p;
import ml.k_2;
import app.ui2.TopBarScaffoldKt;
import s0.j_2;

public final class SaveCardButtonLambda extends k_2 implements p {
    public final SaveCardFragment fragment;

    @Override
    public final Object r(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        // A value of 2 in bits 0xb means no input changed. The body is skipped only when the
        // composer also permits skipping.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.t()) {
            composer.y();
        } else {
            // The top bar shows the save-card title, and its dismiss action runs
            // DismissBackLambda.
            TopBarScaffoldKt.topBarScaffold(yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_save_card, composer), new DismissBackLambda(this.fragment), null, null, null, composer, 0, 28);
        }
        return n_2.a;
    }

    public SaveCardButtonLambda(SaveCardFragment saveCardFragment) {
        super(2);
        this.fragment = saveCardFragment;
    }
}

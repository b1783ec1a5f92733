package app.savecard;

import al.n_2;
import ll.a_2;
import ml.k_2;

public final class DismissBackLambda extends k_2 implements a_2 {
    public final SaveCardFragment fragment;

    @Override
    public final Object c() {
        // Dismissing goes through the same callback as system back, so both paths behave
        // identically.
        this.fragment.backCallback.handleOnBackPressed();
        return n_2.a;
    }

    public DismissBackLambda(SaveCardFragment saveCardFragment) {
        super(0);
        this.fragment = saveCardFragment;
    }
}

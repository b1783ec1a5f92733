package app.transaction.view;

import android.view.View;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/**
 * True only for the view whose id is transaction_deferred_result_icon; views without an id never
 * match.
 */
public final class DeferredResultIconPredicate extends k_2 implements l_2 {
    public static final DeferredResultIconPredicate instance = new DeferredResultIconPredicate();

    public DeferredResultIconPredicate() {
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        // Non-View input fails this cast with a ClassCastException.
        View view = (View) obj;
        j_2.f(view, "view");
        int id = view.getId();
        return id == com.valvonix.swipesimple.R.id.transaction_deferred_result_icon;
    }
}

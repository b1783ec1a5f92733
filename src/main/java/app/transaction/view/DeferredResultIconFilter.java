package app.transaction.view;

import android.view.View;

import ll.l_2;

import ml.j_2;
import ml.k_2;

/**
 * Same test as DeferredResultIconPredicate: true only for the transaction_deferred_result_icon id.
 */
public final class DeferredResultIconFilter extends k_2 implements l_2 {
    public static final DeferredResultIconFilter instance = new DeferredResultIconFilter();

    public DeferredResultIconFilter() {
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

/*
 * Matches views by id. Given a non-null view, it yields true only when getId equals the
 * deferred-result icon resource id, and false for every other id, including a view with no id set.
 */
package app.transaction.view;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeferredResultIconPredicate extends Lambda implements Function1 {
    /**
     * Holds no state, so callers can share this single instance freely.
     */
    public static final DeferredResultIconPredicate instance = new DeferredResultIconPredicate();

    public DeferredResultIconPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        return id == com.valvonix.swipesimple.R.id.transaction_deferred_result_icon;
    }
}

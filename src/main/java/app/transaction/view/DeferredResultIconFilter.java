/*
 * Tests whether a View carries the deferred-result icon id: given a non-null view, it returns a
 * boxed Boolean that is true only when the view's id equals that resource id.
 */
package app.transaction.view;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeferredResultIconFilter extends Lambda implements Function1 {
    /**
     * Stateless, so this one instance can check any number of views.
     */
    public static final DeferredResultIconFilter instance = new DeferredResultIconFilter();

    public DeferredResultIconFilter() {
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

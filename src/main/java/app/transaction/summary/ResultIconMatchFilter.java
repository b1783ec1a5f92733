/*
 * Stateless view predicate, shared through INSTANCE, that returns true only when a view's id
 * equals the result_icon resource id and false otherwise.
 */
package app.transaction.summary;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultIconMatchFilter extends Lambda implements Function1 {
    public static final ResultIconMatchFilter INSTANCE = new ResultIconMatchFilter();

    public ResultIconMatchFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        return Boolean.valueOf(view.getId() == com.valvonix.swipesimple.R.id.result_icon);
    }
}

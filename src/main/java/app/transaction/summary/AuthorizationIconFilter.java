/*
 * Stateless view predicate, shared through INSTANCE, that returns true only for a view whose id is
 * the result_icon resource id and false for any other view.
 */
package app.transaction.summary;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthorizationIconFilter extends Lambda implements Function1 {
    public static final AuthorizationIconFilter INSTANCE = new AuthorizationIconFilter();

    public AuthorizationIconFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        return Boolean.valueOf(view.getId() == com.valvonix.swipesimple.R.id.result_icon);
    }
}

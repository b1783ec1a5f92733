/*
 * Error callback for a favorites-page load. It writes the failure at info level through the view
 * model's logging service and returns Unit without rethrowing.
 */
package xb;

import kotlin.Unit;

import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FavoritesLoadErrorLogger extends Lambda implements Function1 {
    public final NewChargeFavoritesViewModel this$0;

    @Override
    public final Object invoke(Object o) {
        Throwable th = (Throwable) o;
        // The concatenation uses the throwable's toString, which gives the class name and message
        // but no stack trace.
        this.this$0.loggingService.info("Error loading favorites page: " + th);
        return Unit.INSTANCE;
    }

    public FavoritesLoadErrorLogger(NewChargeFavoritesViewModel newChargeFavoritesViewModel) {
        super(1);
        this.this$0 = newChargeFavoritesViewModel;
    }
}

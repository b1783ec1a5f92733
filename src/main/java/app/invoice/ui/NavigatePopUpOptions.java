/*
 * Navigation options block that pops the back stack up to a captured route and removes that
 * route's own entry too, before the new destination is added. Each call creates a new
 * PopUpInclusive to set up the pop.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import kotlin.text.StringsKt;

public final class NavigatePopUpOptions extends Lambda implements Function1 {
    /**
     * Route passed to popUpTo and checked for null on every call.
     */
    public final String $route;

    public NavigatePopUpOptions(String str) {
        super(1);
        this.$route = str;
    }

    @Override public final Object invoke(Object navOptionsBuilder) {
        NavOptionsBuilder $this$navigate = (NavOptionsBuilder) navOptionsBuilder;
        Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");

        String route = this.$route;
        // A null route fails here, before popUpTo runs.
        Intrinsics.checkNotNullParameter(route, "route");
        // Pops up to the route inclusively (PopUpToBuilder.inclusive = true), as the builder does.
        $this$navigate.popUpTo(route, (Function1) new PopUpInclusive());

        return Unit.INSTANCE;
    }

    /**
     * popUpTo options: the route itself is popped too.
     */
    public static final class PopUpInclusive extends Lambda implements Function1 {
        public PopUpInclusive() {
            super(1);
        }

        /**
         * Sets inclusive on whichever builder it receives and keeps no state of its own.
         */
        @Override
        public final Object invoke(Object builder) {
            ((PopUpToBuilder) builder).setInclusive(true);
            return Unit.INSTANCE;
        }
    }
}

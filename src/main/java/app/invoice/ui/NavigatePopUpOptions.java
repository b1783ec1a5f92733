package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import kotlin.text.StringsKt;

/**
 * Sets the navigation options to pop back to $route, inclusively.
 */
public final class NavigatePopUpOptions extends Lambda implements Function1 {
    public final String $route;

    public NavigatePopUpOptions(String str) {
        super(1);
        this.$route = str;
    }

    @Override public final Object invoke(Object navOptionsBuilder) {
        NavOptionsBuilder $this$navigate = (NavOptionsBuilder) navOptionsBuilder;
        Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");

        String route = this.$route;
        Intrinsics.checkNotNullParameter(route, "route");
        // set route & clear id
        if (StringsKt.isBlank(route)) {
            throw new IllegalArgumentException("Cannot pop up to an empty route".toString());
        }
        $this$navigate.popUpToRoute = route;
        // -1 clears any id target, leaving the route as the only pop-up target.
        $this$navigate.popUpToId = -1;
        $this$navigate.inclusive = false;

        // pop up to the route inclusively
        PopUpToBuilder $this$popUpTo = new PopUpToBuilder();
        $this$popUpTo.inclusive = true;
        Unit unit = Unit.INSTANCE;
        // Overrides the false set above, so the final value is true, matching the builder.
        $this$navigate.inclusive = true; // copy inclusive
        // Copied from a fresh builder, so it carries that builder's default.
        $this$navigate.saveState = $this$popUpTo.saveState;

        return Unit.INSTANCE;
    }
}

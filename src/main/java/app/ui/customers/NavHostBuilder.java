/*
 * Navigation graph callback given to the nav host. When invoked with a NavGraphBuilder, it
 * registers two destinations, each with two empty lists and a composable wrapper around a screen
 * object. Each screen is built from the captured activity and controller, and the large screen
 * also gets the scrim alpha.
 */
package app.ui.customers;

import kotlin.jvm.functions.Function3;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.NavigationComposable;

public final class NavHostBuilder extends Lambda implements Function1 {
    /**
     * May be null when the local context was not a BaseActivity, and it is passed on unchanged to
     * both screens.
     */
    public final BaseActivity $activity;
    public final NavHostController $navHostController;
    public final float $scrimAlpha;

    public NavHostBuilder(float scrimAlpha, NavHostController navigator, BaseActivity baseActivity) {
        super(1);
        this.$activity = baseActivity;
        this.$navHostController = navigator;
        this.$scrimAlpha = scrimAlpha;
    }

    @Override
    public final Object invoke(Object obj) {
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
        BaseActivity activity = this.$activity;
        NavHostController navHostController = this.$navHostController;
        CompactCustomerListScreen compactScreen = new CompactCustomerListScreen(activity, navHostController);
        // These route strings must equal the compact and expanded destination ids of
        // CustomerListScreen.
        NavigationComposable.composable(navGraphBuilder, "CompactCustomerListScreen", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(619465554, true, compactScreen));
        LargeCustomerListScreen largeScreen = new LargeCustomerListScreen(this.$scrimAlpha, navHostController, activity);
        NavigationComposable.composable(navGraphBuilder, "LargeCustomerListScreen", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(1328903995, true, largeScreen));
        return Unit.INSTANCE;
    }
}

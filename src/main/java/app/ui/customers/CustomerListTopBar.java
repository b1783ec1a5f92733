/*
 * Composable lambda for the wide layout's top bar. It shows the customers title with a menu icon
 * whose action opens the navigation drawer through DismissCustomerListAction. It holds only the
 * view model, so one instance can be wrapped by composableLambda and run again on recomposition.
 */
package app.ui.customers;

import androidx.compose.material.icons.filled.MenuKt;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.functions.Function3;



import app.ui2.TopBarScaffoldKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Top bar of the wide layout. It matches the compact one except that its action slot uses
 * searchFieldButton instead of searchButton.
 */
public final class CustomerListTopBar extends Lambda implements Function2 {
    /**
     * Used only to build the drawer action on each run.
     */
    public final CustomerListViewModel listViewModel;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips when the change flags masked with 0xb equal 2 and the composer is skipping.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new DismissCustomerListAction is created on each run. It reads navDrawerProtocol
            // from the view model when invoked, not when it is built.
            TopBarScaffoldKt.topBarScaffold(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_customers, composer, 0),
                    new DismissCustomerListAction(listViewModel), MenuKt.getMenu(Icons.Filled.INSTANCE), null,
                    (Function3) CustomerListComposables.searchFieldButton, composer, 24576, 8);
        }
        return Unit.INSTANCE;
    }

    public CustomerListTopBar(CustomerListViewModel listViewModel) {
        super(2);
        this.listViewModel = listViewModel;
    }
}

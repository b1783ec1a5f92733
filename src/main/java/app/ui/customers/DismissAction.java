/*
 * Click action that opens the navigation drawer through the view model's navDrawerProtocol;
 * CustomerListScreen uses it as the compact top bar's menu action.
 */
package app.ui.customers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DismissAction extends Lambda implements Function0 {
    public final CustomerListViewModel listViewModel;

    @Override
    public final Object invoke() {
        listViewModel.navDrawerProtocol.openDrawer();
        return Unit.INSTANCE;
    }

    public DismissAction(CustomerListViewModel listViewModel) {
        super(0);
        this.listViewModel = listViewModel;
    }
}

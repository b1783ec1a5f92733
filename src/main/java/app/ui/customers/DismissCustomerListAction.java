/*
 * Click action that opens the navigation drawer through the view model's navDrawerProtocol.
 * CustomerListTopBar uses it in the wide layout, and its body matches DismissAction.
 */
package app.ui.customers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DismissCustomerListAction extends Lambda implements Function0 {
    public final CustomerListViewModel listViewModel;

    @Override
    public final Object invoke() {
        listViewModel.navDrawerProtocol.openDrawer();
        return Unit.INSTANCE;
    }

    public DismissCustomerListAction(CustomerListViewModel listViewModel) {
        super(0);
        this.listViewModel = listViewModel;
    }
}

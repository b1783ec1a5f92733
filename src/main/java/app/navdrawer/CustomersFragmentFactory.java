/*
 * Fragment builder for the CUSTOMERS drawer entry; each invoke returns a new CustomerListScreen,
 * whose class name is also that entry's tag.
 */
package app.navdrawer;

import app.ui.customers.CustomerListScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CustomersFragmentFactory extends Lambda implements Function0 {

    public static final CustomersFragmentFactory INSTANCE = new CustomersFragmentFactory();

    public CustomersFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CustomerListScreen();
    }
}

/*
 * Singleton create-customer callback for the wide screen; it only prints a line to standard output
 * and returns Unit, with no navigation.
 */
package app.ui.customers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NavigateToCreateCustomer extends Lambda implements Function0 {
    public static final NavigateToCreateCustomer INSTANCE = new NavigateToCreateCustomer();

    @Override
    public final Object invoke() {
        System.out.println((Object) "navigate to create customer screen");
        return Unit.INSTANCE;
    }

    public NavigateToCreateCustomer() {
        super(0);
    }
}

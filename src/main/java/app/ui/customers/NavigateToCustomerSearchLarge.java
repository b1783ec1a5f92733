/*
 * Singleton search callback for the wide screen; it prints the same line as
 * NavigateToCustomerSearch and does nothing else.
 */
package app.ui.customers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NavigateToCustomerSearchLarge extends Lambda implements Function0 {
    public static final NavigateToCustomerSearchLarge INSTANCE = new NavigateToCustomerSearchLarge();

    @Override
    public final Object invoke() {
        System.out.println((Object) "navigate to customer search");
        return Unit.INSTANCE;
    }

    public NavigateToCustomerSearchLarge() {
        super(0);
    }
}

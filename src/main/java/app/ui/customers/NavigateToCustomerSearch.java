/*
 * Singleton search callback for the compact screen; it only prints a line to standard output and
 * returns Unit.
 */
package app.ui.customers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NavigateToCustomerSearch extends Lambda implements Function0 {
    public static final NavigateToCustomerSearch INSTANCE = new NavigateToCustomerSearch();

    @Override
    public final Object invoke() {
        System.out.println((Object) "navigate to customer search");
        return Unit.INSTANCE;
    }

    public NavigateToCustomerSearch() {
        super(0);
    }
}

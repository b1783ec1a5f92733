/*
 * Singleton customer-click callback that takes an id. It fails with an exception on a null
 * argument or one that is not a String, and otherwise only prints a line to standard output.
 */
package app.ui.customers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NavigateToCustomerDetail extends Lambda implements Function1 {
    public static final NavigateToCustomerDetail INSTANCE = new NavigateToCustomerDetail();

    @Override
    public final Object invoke(Object id) {
        Intrinsics.checkNotNullParameter((String) id, "id");
        System.out.println((Object) "navigate to customer detail screen");
        return Unit.INSTANCE;
    }

    public NavigateToCustomerDetail() {
        super(1);
    }
}

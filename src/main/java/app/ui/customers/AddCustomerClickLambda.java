/*
 * Shared stateless callback for the add-customer action: invoking it only prints a fixed message
 * to standard output and returns Unit.
 */
package app.ui.customers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddCustomerClickLambda extends Lambda implements Function0 {
    public static final AddCustomerClickLambda INSTANCE = new AddCustomerClickLambda();

    public AddCustomerClickLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        System.out.println((Object) "navigate to add customer screen");
        return Unit.INSTANCE;
    }
}

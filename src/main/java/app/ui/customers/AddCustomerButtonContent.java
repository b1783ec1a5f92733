/*
 * Draws the add-customer action button, passing createCustomerClicked to it, but only while the
 * captured connection state holds true. CustomerListScreenWide builds a new instance on each run
 * of its pane content and puts it in the Scaffold's button slot; the flags given to the button
 * come from the change flags captured at construction.
 */
package app.ui.customers;

import app.ui2.ActionButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class AddCustomerButtonContent extends Lambda implements Function2 {
    public final State<Boolean> isConnectedState;
    public final Function0<Unit> createCustomerClicked;
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips the body when the change flags masked with 0xb equal 2 and the composer is
        // skipping; otherwise it reads the connection state to decide whether to draw anything.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (isConnectedState.getValue().booleanValue()) {
            // With changed 3520, the value LargeCustomerListScreen first passes, 3520 >> 3 = 440
            // and 440 & 0x70 = 48.
            int flags = changed >> 3 & 0x70;
            ActionButtonKt.ActionButton(com.valvonix.swipesimple.R.string.lbl_add_customer_button,
                    createCustomerClicked, composer, flags);
        }
        return Unit.INSTANCE;
    }

    public AddCustomerButtonContent(int changed, State isConnectedState, Function0 createCustomerClicked) {
        super(2);
        this.isConnectedState = isConnectedState;
        this.createCustomerClicked = createCustomerClicked;
        this.changed = changed;
    }
}

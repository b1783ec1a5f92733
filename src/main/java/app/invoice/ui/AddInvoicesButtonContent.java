/*
 * Composable content lambda that draws the add-invoices ActionButton only while the $visible state
 * reads true, with $onAddInvoices as its click handler. Because $visible is read inside the body,
 * a change to that state recomposes this content.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.R;

import app.ui2.ActionButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class AddInvoicesButtonContent extends Lambda implements Function2 {
    public final int $$dirty;
    public final Function0<Unit> $onAddInvoices;
    public final State<Boolean> $visible;

    public AddInvoicesButtonContent(int $$dirty, State $visible, Function0 $onAddInvoices) {
        super(2);
        this.$visible = $visible;
        this.$onAddInvoices = $onAddInvoices;
        this.$$dirty = $$dirty;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        int $changed = ((Number) o1).intValue();
        // The body is skipped only when the change flags mark the inputs as unchanged and the
        // composer allows skipping.
        if ((($changed & 11) != 2) || !$composer.getSkipping()) {
            if (this.$visible.getValue().booleanValue()) {
                // Shifting $$dirty right by 6 and masking with 112 passes the enclosing function's
                // change bits on as the flags for ActionButton's second argument.
                ActionButtonKt.ActionButton(R.string.lbl_add_invoices_button, this.$onAddInvoices, $composer, (this.$$dirty >> 6) & 112);
            }
            return Unit.INSTANCE;
        }
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

/*
 * Builds the invoice form's top bar. Each invoke that is not skipped remembers one menu-open
 * callback tied to menuOpenState, then passes it to InvoiceFormScreen.CreateInvoiceTopBar along
 * with the view model and the edit and delete callbacks. All inputs are final fields set at
 * construction, so new callbacks or new state need a new instance.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class InvoiceScreenContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final InvoiceViewModel viewModel;
    public final Function0<Unit> onEditClick;
    public final Function0<Unit> onDeleteClick;
    /**
     * The remembered callback is built from this same state object, so both refer to one menu
     * state.
     */
    public final MutableState<Boolean> menuOpenState;
    public final int stateFlags;

    public InvoiceScreenContent(
        InvoiceViewModel viewModel,
        Function0<Unit> onEditClick,
        Function0<Unit> onDeleteClick,
        MutableState<Boolean> menuOpenState,
        int stateFlags
    ) {
        super(2);
        this.viewModel = viewModel;
        this.onEditClick = onEditClick;
        this.onDeleteClick = onDeleteClick;
        this.menuOpenState = menuOpenState;
        this.stateFlags = stateFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Masked bits equal to 2 plus composer.getSkipping() means the top bar is not rebuilt.
        if ((changed & 0b1011) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Remember the menu-open callback, keyed on the menu state
            composer.startReplaceableGroup(1157296644);
            // A new SetFlagTrueAction is made only when composer.changed reports menuOpenState or the
            // slot holds androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored object is reused.
            boolean stateChanged = composer.changed(menuOpenState);
            Object onMenuOpen = composer.rememberedValue();
            if (stateChanged || onMenuOpen == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onMenuOpen = new SetFlagTrueAction(menuOpenState);
                composer.updateRememberedValue(onMenuOpen);
            }
            composer.endReplaceableGroup();
            // stateFlags is shifted left 3 and masked into two fields, then ORed with 8. For
            // stateFlags 6: 6<<3 is 48, 48&112 is 48 and 48&896 is 0, giving 8|48 = 56.
            InvoiceFormScreen.CreateInvoiceTopBar(
                viewModel,
                onEditClick,
                onDeleteClick,
                (Function0) onMenuOpen,
                composer,
                8 | ((stateFlags << 3) & 112) | ((stateFlags << 3) & 896)
            );
        }
        return Unit.INSTANCE;
    }
}

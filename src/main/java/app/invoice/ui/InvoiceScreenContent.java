package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import s0.j_2;
import kotlin.jvm.functions.Function0;

public final class InvoiceScreenContent extends Lambda implements Function2<j_2, Integer, Unit> {
    public final InvoiceViewModel viewModel;
    public final Function0<Unit> onEditClick;
    public final Function0<Unit> onDeleteClick;
    public final s0.g1_2<Boolean> menuOpenState;
    public final int stateFlags;

    public InvoiceScreenContent(
        InvoiceViewModel viewModel,
        Function0<Unit> onEditClick,
        Function0<Unit> onDeleteClick,
        s0.g1_2<Boolean> menuOpenState,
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
    public Unit invoke(j_2 composer, Integer changed) {
        // Masked bits equal to 2 plus composer.t() means the top bar is not rebuilt.
        if ((changed & 0b1011) == 2 && composer.t()) {
            composer.y();
        } else {
            // Remember the menu-open callback, keyed on the menu state
            composer.e(1157296644);
            // A new SetFlagTrueAction is made only when composer.I reports menuOpenState or the
            // slot holds j_2.a_2.a. Otherwise the stored object is reused.
            boolean stateChanged = composer.I(menuOpenState);
            Object onMenuOpen = composer.f();
            if (stateChanged || onMenuOpen == j_2.a_2.a) {
                onMenuOpen = new SetFlagTrueAction(menuOpenState);
                composer.C(onMenuOpen);
            }
            composer.G();
            // Bits 1 to 6 of stateFlags move to bits 4 to 9, and 8 is always set. For example,
            // stateFlags 14 gives 8 | 112 = 120.
            InvoiceScreens2.InvoiceTopBar(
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

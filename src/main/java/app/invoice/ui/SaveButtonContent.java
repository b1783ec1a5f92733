package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import s0.Composer;
import s0.MutableState;
import s0.State;

/**
 * Save button content. It shares showDialogState and canSaveState with the SaveInvoiceAction it
 * builds, so both read the same values.
 */
public final class SaveButtonContent extends Lambda implements Function2 {
    public final InvoiceViewModel $viewModel;
    public final MutableState<Boolean> $showDialogState;
    public final State<Boolean> $canSaveState;

    public SaveButtonContent(final InvoiceViewModel viewModel, final MutableState<Boolean> showDialogState, final State<Boolean> canSaveState) {
        super(2);
        this.$viewModel = viewModel;
        this.$showDialogState = showDialogState;
        this.$canSaveState = canSaveState;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object flags) {
        final Composer composer = (Composer) composerObject;
        if ((((Number) flags).intValue() & 0xB) == 2 && composer.t()) {
            composer.y();
        } else {
            // A new SaveInvoiceAction is built on every draw, using the state objects held here.
            // The background colour comes from a colour resource, and SaveButtonComposables.label
            // supplies the content.
            o0.e1_2.a(
                    new SaveInvoiceAction(this.$viewModel, this.$showDialogState, this.$canSaveState),
                    androidx.compose.foundation.c_2.a(
                            androidx.compose.foundation.layout.e.e(androidx.compose.foundation.layout.f_2.a, 16),
                            d2.b_2.a(com.valvonix.sdk.R.color.valvonix_blue, composer),
                            g0.f_2.a(4)
                    ),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    SaveButtonComposables.label,
                    composer,
                    805306368,
                    508
            );
        }
        return Unit.INSTANCE;
    }
}

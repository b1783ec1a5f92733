/*
 * Draws the full-width save button as a Material3 Button. Clicking runs a new SaveInvoiceAction
 * built from the captured view model, dialog state and can-save state. The button's label comes
 * from SaveButtonComposables.label.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.res.ColorResources_androidKt;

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
        // The button group is skipped only when the flags masked with 0xB equal 2 and the composer
        // is skipping. For example, flags 2 may skip and flags 3 always redraw.
        if ((((Number) flags).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The action is built fresh on each redraw. It reads canSaveState and sendResult only
            // when clicked, so a click always sees the current values rather than those of the
            // last redraw.
            ButtonKt.Button(
                    new SaveInvoiceAction(this.$viewModel, this.$showDialogState, this.$canSaveState),
                    androidx.compose.foundation.BackgroundKt.background(
                            app.compose.PaddingModifiers.padding(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 16),
                            app.compose.SolidColorFactory.SolidColor(ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_blue, composer, 0)),
                            RoundedCornerShapeKt.RoundedCornerShape(4),
                            1.0f
                    ),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    (kotlin.jvm.functions.Function3) SaveButtonComposables.label,
                    composer,
                    805306368,
                    508
            );
        }
        return Unit.INSTANCE;
    }
}

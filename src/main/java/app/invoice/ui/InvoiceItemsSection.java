package app.invoice.ui;

import app.ui2.OutlinedTextBoxKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * List item content that shows the note field for the view model; edits go through
 * AsciiTextFilter into draftNote.
 */
public final class InvoiceItemsSection extends Lambda implements Function3 {
    public final InvoiceViewModel $viewModel;

    public InvoiceItemsSection(final InvoiceViewModel viewModel) {
        super(3);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object receiver, final Object composerObject, final Object flags) {
        final LazyItemScope itemScope = (LazyItemScope) receiver;
        final Composer composer = (Composer) composerObject;
        final int intValue = ((Number) flags).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if ((intValue & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The note is read from the view model on every draw, and a new AsciiTextFilter is
            // built each time around the same view model.
            OutlinedTextBoxKt.OutlinedTextField(this.$viewModel.draftNote.getValue(), new AsciiTextFilter(this.$viewModel), SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), false, false, null, (Function2) InvoiceComposables.InvoiceNoteLabelContent, null, null, null, null, null, null, false, null, null, null, null, false, 0, 0, null, null, null, null, composer, 1573248, 0, 0, 33554360);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws the note editor: an outlined text box whose text is the view model's draftNote and whose
 * edits go through a new AsciiTextFilter. Typed text is therefore length-checked and stripped to
 * ASCII before it reaches draftNote. The box fills the width, uses height, padding and
 * keyboard-option helpers, and shows NoteFieldComposables.placeholder.
 */
package app.invoice.ui;

import kotlin.Unit;
import app.ui2.OutlinedTextBoxKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;

public final class InvoiceTextFieldContent extends Lambda implements Function2 {
    public final InvoiceViewModel $viewModel;

    public InvoiceTextFieldContent(final InvoiceViewModel viewModel) {
        super(2);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object flags) {
        final Composer composer = (Composer) composerObject;
        // As in the label lambdas, the group is skipped only when the flags masked with 0xB equal
        // 2 and the composer is skipping.
        if ((((Number) flags).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // draftNote is read again on each redraw, so the text shown is always what the filter
            // last stored. Input the filter rejects, such as a 300-character paste, leaves
            // draftNote and the shown text unchanged. The cast assumes draftNote holds a String.
            OutlinedTextBoxKt.OutlinedTextBox(
                    (String) this.$viewModel.draftNote.getValue(),
                    new AsciiTextFilter(this.$viewModel),
                    app.compose.PaddingModifiers.padding(
                            app.compose.SizeModifiers.heightIn(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 200, 0.0F, 2),
                            0.0F, 0.0F, 0.0F, 16, 7),
                    false,
                    false,
                    null,
                    NoteFieldComposables.placeholder,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    app.compose.KeyboardOptionsFactory.KeyboardOptions(0, 0, 7, 23),
                    null,
                    false,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    1573248,
                    100663296,
                    0,
                    33226680
            );
        }
        return Unit.INSTANCE;
    }
}

/*
 * Lazy list item holding an editable, full-width outlined text field for the invoice reference
 * number. The field shows invoiceNumber's text, writes edits back through ReferenceNumberChanged
 * and takes its label from InvoiceComposables.InvoiceIdLabelContent. Its error text is the
 * lbl_valid_reference_number_required message. Its error flag comes from
 * invoiceNumber.isValidState, which is read during composition, so a change to that state
 * recomposes the item.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.R;

import app.ui2.OutlinedTextBoxKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ReferenceNumberItem extends Lambda implements Function3 {
    public final InvoiceViewModel $viewModel;

    public ReferenceNumberItem(InvoiceViewModel invoiceViewModel) {
        super(3);
        this.$viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LazyItemScope $this$item = (LazyItemScope) o;
        Composer $composer = (Composer) o1;
        int $changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if ((($changed & 81) != 16) || !$composer.getSkipping()) {
            InvoiceViewModel $this$ReferenceNumberItem_u24lambda_u2420 = this.$viewModel;
            // Unboxing the state value throws a NullPointerException if isValidState holds null.
            boolean isError = (Boolean) $this$ReferenceNumberItem_u24lambda_u2420.invoiceNumber.isValidState.getValue();
            androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            KeyboardOptions keyboardOptions = app.compose.KeyboardOptionsFactory.KeyboardOptions(0, 3, 0, 27);
            String invoiceNumber = $this$ReferenceNumberItem_u24lambda_u2420.invoiceNumber.getText();
            // The error string is resolved every time the body runs, whether or not the field is
            // in error.
            String errorText = StringResources_androidKt.stringResource(R.string.lbl_valid_reference_number_required, $composer, 0);
            // The field round-trips through the view model: it displays invoiceNumber's text and
            // writes each change back there. The shown value therefore updates only once that text
            // updates.
            OutlinedTextBoxKt.OutlinedTextField(invoiceNumber, new ReferenceNumberChanged($this$ReferenceNumberItem_u24lambda_u2420), fillMaxWidth, false, false, null, (Function2) InvoiceComposables.InvoiceIdLabelContent, null, null, null, null, null, null, isError, errorText, null, keyboardOptions, null, false, 0, 0, null, null, null, null, $composer, 1573248, 0, 0, 33464248);
            return Unit.INSTANCE;
        }
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

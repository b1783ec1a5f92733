/*
 * Lazy-list item that renders the invoice email as a full-width outlined text field. It reads text
 * and validity from the view model's email validator, with an InvoiceSearchQueryHandler bound to
 * the same view model.
 */
package app.invoice.ui;

import androidx.compose.runtime.Composer;

import com.valvonix.swipesimple.R;

import app.ui2.OutlinedTextBoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ItemEmailFieldContent extends Lambda implements Function3 {
    public final InvoiceViewModel viewModel;

    public ItemEmailFieldContent(InvoiceViewModel viewModel) {
        super(3);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter((LazyItemScope) scopeArg, "$this$item");
        // Unchanged inputs with a skipping composer reuse the previous field instead of composing
        // it again.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            InvoiceViewModel invoiceViewModel = this.viewModel;
            // The email text and the validator's state value are read fresh on each composition,
            // so the field shows the validator's current values.
            String email = invoiceViewModel.phoneAndEmail.emailValidator.getText();
            boolean booleanValue = (Boolean) invoiceViewModel.phoneAndEmail.emailValidator.isValidState.getValue();
            KeyboardOptions keyboardOptions = app.compose.KeyboardOptionsFactory.KeyboardOptions(0, 6, 0, 27);
            androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            // Resolved from resources on every composition, so it follows the current
            // configuration's locale.
            String errorMessage = StringResources_androidKt.stringResource(R.string.lbl_please_enter_a_valid_email_address, composer, 0);
            // Besides the shared InvoiceComposables2.emailField composable, only the text,
            // handler, modifier, validity flag, error message and keyboard options are set.
            // Everything else is null, false or zero.
            OutlinedTextBoxKt.OutlinedTextField(email, new InvoiceSearchQueryHandler(invoiceViewModel), fillMaxWidth, false, false, null, (kotlin.jvm.functions.Function2) InvoiceComposables2.emailField, null, null, null, null, null, null, booleanValue, errorMessage, null, keyboardOptions, null, false, 0, 0, null, null, null, null, composer, 1573248, 0, 0, 33464248);
        }
        return Unit.INSTANCE;
    }
}

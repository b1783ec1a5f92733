/*
 * Draws a lazy list item with a full-width outlined text field for the phone number held by
 * phoneAndEmail.phoneValidator. Typed text goes through PhoneNumberInputHandler and display
 * through PhoneNumberTransformation. The validator's isValidState is passed with a fixed error
 * message.
 */
package app.invoice.ui;


import app.ui2.OutlinedTextBoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class PhoneNumberFieldItem extends Lambda<Unit> implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final InvoiceViewModel $viewModel;

    public PhoneNumberFieldItem(InvoiceViewModel invoiceViewModel) {
        super(3);
        this.$viewModel = invoiceViewModel;
    }

    @Override
    public final Unit invoke(LazyItemScope itemScope, Composer composer, Integer changedValue) {
        int intValue = changedValue.intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Drawing is bypassed only when the bits masked by 81 equal 16 and composer.getSkipping() is true.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            InvoiceViewModel invoiceViewModel = this.$viewModel;
            // getText() supplies the current value, so the field shows only what
            // PhoneNumberInputHandler has accepted into the validator.
            String phoneNumber = invoiceViewModel.phoneAndEmail.phoneValidator.getText();
            // Reading isValidState during composition makes this item recompose when the validity
            // changes.
            boolean booleanValue = (Boolean) invoiceViewModel.phoneAndEmail.phoneValidator.isValidState.getValue();
            androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The error text is looked up from the string resource on every draw and is not stored
            // in the view model.
            String errorMessage = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_please_enter_a_valid_phone_number, composer, 0);
            KeyboardOptions keyboardOptions = app.compose.KeyboardOptionsFactory.KeyboardOptions(0, 3, 0, 27);
            // A new transformation and a new input handler are created on every draw of this item.
            PhoneNumberTransformation phoneNumberTransformation = new PhoneNumberTransformation();
            OutlinedTextBoxKt.OutlinedTextField(phoneNumber, new PhoneNumberInputHandler(invoiceViewModel), fillMaxWidth, false, false, null, (kotlin.jvm.functions.Function2) InvoiceComposables2.phoneField, null, null, null, null, null, null, booleanValue, errorMessage, phoneNumberTransformation, keyboardOptions, null, false, 0, 0, null, null, null, null, composer, 1573248, 0, 0, 33431480);
        }
        return Unit.INSTANCE;
    }
}

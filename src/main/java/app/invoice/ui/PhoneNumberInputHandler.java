/*
 * Filters phone input before storing it: text is written to phoneValidator only when it has at
 * most 10 characters and all of them are digits.
 */
package app.invoice.ui;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneNumberInputHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final InvoiceViewModel $viewModel;

    public PhoneNumberInputHandler(InvoiceViewModel invoiceViewModel) {
        super(1);
        this.$viewModel = invoiceViewModel;
    }

    @Override
    public final Unit invoke(String input) {
        Intrinsics.checkNotNullParameter(input, "it");
        // For example, "5551234567" is kept, while "555-1234" or an 11-digit string is dropped and
        // the old text stays; "" passes both checks and clears the field.
        if (input.length() <= 10 && TextUtils.isDigitsOnly(input)) {
            this.$viewModel.phoneAndEmail.phoneValidator.setText(input);
        }
        return Unit.INSTANCE;
    }
}

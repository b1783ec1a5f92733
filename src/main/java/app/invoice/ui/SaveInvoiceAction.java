/*
 * Handles a save tap. When canSaveState is false, it sets showDialogState to true. When
 * canSaveState is true and the view model's sendResult equals ApiResult.Idle, it either sets
 * showSendDialog or calls sendInvoice at once. Any other sendResult makes the tap do nothing.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.result.ApiResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.validation.ContactValidators;

public final class SaveInvoiceAction extends Lambda implements Function0 {
    public final InvoiceViewModel $viewModel;
    public final MutableState<Boolean> $showDialogState;
    public final State<Boolean> $canSaveState;

    public SaveInvoiceAction(final InvoiceViewModel viewModel, final MutableState<Boolean> showDialogState, final State<Boolean> canSaveState) {
        super(0);
        this.$viewModel = viewModel;
        this.$showDialogState = showDialogState;
        this.$canSaveState = canSaveState;
    }

    @Override
    public final Object invoke() {
        if ((this.$canSaveState.getValue())) {
            final InvoiceViewModel $viewModel = this.$viewModel;
            ApiResult s = (ApiResult) $viewModel.sendResult.getValue();
            // Proceeds only while the save state equals Idle(0).
            if (Intrinsics.areEqual(s, ApiResult.Idle.INSTANCE)) {
                ContactValidators contactValidators;
                // The email field counts as filled when its text has at least one character.
                boolean b = $viewModel.phoneAndEmail.emailValidator.getText().length() > 0;
                contactValidators = $viewModel.phoneAndEmail;
                // length becomes 2 when the phone text is non-empty and 0 otherwise. Only whether
                // it is nonzero matters below.
                int n = 2;
                int length;
                if (contactValidators.phoneValidator.getText().length() > 0) {
                    length = n;
                }
                else {
                    length = 0;
                }
                // With both contact fields filled, a confirmation is shown before saving.
                if (b && length != 0) {
                    $viewModel.showSendDialog.setValue(true);
                }
                else {
                    $viewModel.sendInvoice();
                }
            }
        }
        else {
            this.$showDialogState.setValue(true);
        }
        return Unit.INSTANCE;
    }
}

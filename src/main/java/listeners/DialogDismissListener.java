/*
 * Runs one of two actions when a dialog is dismissed, chosen by the type fixed at construction.
 * Type 0 finishes the BatchSettlementProcessingActivity given as target, and every other value
 * re-enables the void and refund buttons of a transaction history binding. Both actions match the
 * same-numbered branches of DialogClickListener.
 */
package listeners;

import android.content.DialogInterface;

import app.binding.TransactionHistoryBaseBinding;

import com.valvonix.swipesimple.ui.batch_settlement_processing.BatchSettlementProcessingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Only 0 is special; any other value needs a TransactionHistoryBaseBinding target, or the cast
     * in onDismiss throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public DialogDismissListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int index = this.type;
        Object obj = this.target;
        switch (index) {
            case 0:
                BatchSettlementProcessingActivity batchActivity = (BatchSettlementProcessingActivity) obj;
                int batchInitialState = BatchSettlementProcessingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(batchActivity, "this$0");
                batchActivity.finish();
                return;
            default:
                TransactionHistoryBaseBinding binding = (TransactionHistoryBaseBinding) obj;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                binding.voidButton.setEnabled(true);
                binding.refundButton.setEnabled(true);
                return;
        }
    }
}

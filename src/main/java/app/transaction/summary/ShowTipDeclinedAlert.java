package app.transaction.summary;

import android.app.AlertDialog;

import app.binding.FragmentTransactionSummaryBinding;
import app.ui.dialog2.GreenKeyDialogListener;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;

/**
 * Warns that the tip was declined, using the caller's message as the dialog body, then marks the
 * result as approved with the tip declined.
 */
public final class ShowTipDeclinedAlert extends ml.Lambda implements ll.Function1<String, al.Unit> {
    public final TransactionSummaryFragment fragment;

    public ShowTipDeclinedAlert(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // ll.Function1
    public final al.Unit invoke(String str) {
        String str2 = str;
        ml.Intrinsics.f(str2, "tipDeclinedMessage");
        TransactionSummaryFragment transactionSummaryFragment = this.fragment;
        AlertDialog.Builder builderPositiveButton = new AlertDialog.Builder(transactionSummaryFragment.m()).setTitle(transactionSummaryFragment.r(R.string.lbl_attention_tip_declined)).setMessage(str2).setPositiveButton(R.string.lbl_continue_without_tip, null);
        ml.Intrinsics.e(builderPositiveButton, "Builder(context)\n       …ntinue_without_tip, null)");
        builderPositiveButton.setOnKeyListener(new GreenKeyDialogListener());
        // show() does not wait for the user, so the result text below changes immediately, before
        // the dialog is closed.
        builderPositiveButton.create().show();
        FragmentTransactionSummaryBinding binding = transactionSummaryFragment.binding;
        ml.Intrinsics.c(binding);
        binding.transactionResultText.setText(transactionSummaryFragment.r(R.string.lbl_approved_transaction_tip_declined_result));
        return al.Unit.a;
    }
}

/*
 * On each emitted event, shows an alert with the error_loading_transaction_details message and one
 * OK button. A new dialog is built and shown every time.
 */
package app.transaction.summary;

import android.app.AlertDialog;

import app.ui.dialog2.GreenKeyDialogListener;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowErrorDialog extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final TransactionSummaryFragment fragment;

    public ShowErrorDialog(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Unit unit) {
        // The OK button has a null listener, so pressing it only closes the dialog.
        AlertDialog.Builder builderPositiveButton = new AlertDialog.Builder(this.fragment.getContext()).setMessage(this.fragment.getString(R.string.error_loading_transaction_details)).setPositiveButton(R.string.lbl_ok, null);
        Intrinsics.checkNotNullExpressionValue(builderPositiveButton, "Builder(context)\n       …on(R.string.lbl_ok, null)");
        // The key listener is set on the builder so that the dialog created from it carries the
        // listener.
        builderPositiveButton.setOnKeyListener(new GreenKeyDialogListener());
        // Nothing keeps a reference to the created dialog, so repeated events stack separate
        // dialogs.
        builderPositiveButton.create().show();
        return Unit.INSTANCE;
    }
}

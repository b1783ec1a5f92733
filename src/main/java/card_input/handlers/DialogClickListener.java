/*
 * One click listener serves two dialogs, and the kind set at construction picks which. Kind 0
 * treats data as a list of CardAID and the fragment as the card input fragment, and passes the
 * tapped entry to the active transaction's selectCardAid. Any other kind treats data as the
 * dialog's view and the fragment as the transaction detail fragment. It reads the typed amount,
 * stores it in cents on the shopping cart and, when there is a selected transaction with a gateway
 * id, starts LoadTransactionDetail. The unchecked casts depend on kind matching the data and
 * fragment passed in.
 */
package card_input.handlers;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.valvonix.sdk.core.CardAID;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailFragment;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import app.transaction.TransactionController;
import app.transaction.detail.LoadTransactionDetail;
import app.util2.CurrencyFormatter;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the card AID choice, and every other value for amount
     * entry.
     */
    public final int kind;
    /**
     * Holds a List of CardAID when kind is 0, and otherwise the dialog's View. The casts are
     * unchecked, so a mismatch throws ClassCastException.
     */
    public final Object data;
    public final BaseFragment fragment;

    public DialogClickListener(Object obj, BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.data = obj;
        this.fragment = baseFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int dialogKind = this.kind;
        BaseFragment baseFragment = this.fragment;
        Object items = this.data;
        switch (dialogKind) {
            case 0:
                List list = (List) items;
                TransactionCardInputFragment cardInputFragment = (TransactionCardInputFragment) baseFragment;
                Intrinsics.checkNotNullParameter(list, "$cardAids");
                Intrinsics.checkNotNullParameter(cardInputFragment, "this$0");
                // which is the tapped item's position and indexes the list directly. The list
                // order must therefore match the order of the items shown in the dialog.
                CardAID cardAID = (CardAID) list.get(which);
                TransactionCardInputViewModel transactionCardInputViewModel = cardInputFragment.viewModel;
                if (transactionCardInputViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(cardAID, "cardAid");
                TransactionController transactionController = transactionCardInputViewModel.transactionManager;
                // getClass() throws NullPointerException here if transactionManager is null,
                // before activeTransaction is read.
                transactionController.getClass();
                Transaction transaction = transactionController.activeTransaction;
                // With no active transaction, the chosen AID is dropped without any message.
                if (transaction != null) {
                    transaction.selectCardAid(cardAID);
                    return;
                }
                return;
            default:
                View view = (View) items;
                TransactionListDetailFragment transactionListDetailFragment = (TransactionListDetailFragment) baseFragment;
                Intrinsics.checkNotNullParameter(transactionListDetailFragment, "this$0");
                String obj = ((EditText) view.findViewById(R.id.mInputEditText)).getText().toString();
                Pattern compile = Pattern.compile("[^\\d.]");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                Intrinsics.checkNotNullParameter(obj, "input");
                // Only digits and dots are kept, so "$1,234.50" becomes "1234.50". Input with no
                // digits, or with more than one dot, is not a number and is ignored below.
                String replaceAll = compile.matcher(obj).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                // The formatter's static value is read but not used.
                int formatterState = CurrencyFormatter.state;
                BigDecimal bigDecimal;
                try {
                    bigDecimal = new BigDecimal(replaceAll);
                } catch (NumberFormatException e) {
                    // Returning here leaves the shopping cart amount unchanged and starts no
                    // capture.
                    return;
                }
                // The same cents value is stored on the cart and then passed to
                // LoadTransactionDetail below.
                int cents = CurrencyFormatter.toCents(bigDecimal);
                TransactionListDetailViewModel transactionListDetailViewModel = transactionListDetailFragment.viewModel;
                if (transactionListDetailViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The amount is set before the transaction and gateway id checks, so it is kept
                // even when one of those checks ends the click early.
                transactionListDetailViewModel.shoppingCart.setAmount(cents);
                TransactionInterface transactionInterface = transactionListDetailViewModel.selectedTransaction;
                if (transactionInterface == null) {
                    return;
                }
                String gatewayId = transactionInterface.getGatewayId();
                if (gatewayId == null) {
                    return;
                }
                transactionListDetailViewModel.loggingService.info("Attempting authorization capture");
                // Capture is reached only when both a selected transaction and its gateway id are
                // present. The new LoadTransactionDetail is registered with the detail view model
                // through addDisposable.
                transactionListDetailViewModel.addDisposable(new LoadTransactionDetail(cents, transactionInterface, transactionListDetailViewModel, gatewayId));
                return;
        }
    }
}

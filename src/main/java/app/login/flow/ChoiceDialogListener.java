/*
 * Handles a row choice or confirm press in four different dialogs and picks the branch from kind.
 * Kinds 0 and 1 look up the chosen item by index and pass it on: a MerchantAccount is logged and
 * queued for association, and a Discount is applied to the cart item. The other kinds read an
 * amount typed into the dialog's mInputEditText, strip it to digits and dots, and convert it to
 * cents with CurrencyFormatter.toCents. Kind 2 selects that amount as the tip, while the default
 * branch starts a cash or card refund for the selected transaction.
 */
package app.login.flow;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashRefund;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.login.LoginActivity;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemViewModel;
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipFragment;
import com.valvonix.swipesimple.ui.transaction.tip.TransactionTipViewModel;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailFragment;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import app.di.RemoteLogger;
import app.model.TenderType;
import app.util2.CurrencyFormatter;
import app.transaction.detail.CashRefundAction;
import app.transaction.detail.VoidTransactionChain;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import session.SessionRepository;
import java.util.UUID;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;
import io.reactivex.disposables.Disposable;

/**
 * List-dialog click handler chosen by kind. Constructor order is (target, kind, context), which
 * differs from ActionClickListener. which is the chosen row; kinds 0 and 1 use it as a list index.
 */
public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch: 0, 1 and 2 each have their own case, and every other value is the refund
     * case.
     */
    public final int kind;
    public final Object context;
    public final Object target;

    public ChoiceDialogListener(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.context = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function0 refundAction;
        int chosenKind = this.kind;
        Object contextObject = this.context;
        Object targetObject = this.target;
        switch (chosenKind) {
            case 0:
                List list = (List) targetObject;
                LoginActivity loginActivity = (LoginActivity) contextObject;
                Intrinsics.checkNotNullParameter(list, "$merchantAccounts");
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // which must be a valid index into the same list the dialog rows were built from,
                // or get throws IndexOutOfBoundsException.
                MerchantAccount merchantAccount = (MerchantAccount) list.get(which);
                LoginViewModel loginViewModel = loginActivity.viewModel;
                if (loginViewModel != null) {
                    Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
                    loginViewModel.loggingService.info("called LoginViewModel::selectMerchantAccountToAssociate - with " + merchantAccount);
                    // Association runs as an AssociateMerchantAccountFlow handed to addDisposable;
                    // nothing else happens on this click.
                    loginViewModel.addDisposable(new AssociateMerchantAccountFlow(loginViewModel, merchantAccount));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                List discounts = (List) targetObject;
                NewChargeCartEditItemActivity newChargeCartEditItemActivity = (NewChargeCartEditItemActivity) contextObject;
                int defaultIndex = NewChargeCartEditItemActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(discounts, "$discounts");
                Intrinsics.checkNotNullParameter(newChargeCartEditItemActivity, "this$0");
                // The same index rule as kind 0 applies, here against the discounts list.
                Discount discount = (Discount) discounts.get(which);
                NewChargeCartEditItemViewModel newChargeCartEditItemViewModel = newChargeCartEditItemActivity.viewModel;
                if (newChargeCartEditItemViewModel != null) {
                    newChargeCartEditItemViewModel.applyDiscount(discount);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 2:
                View view = (View) targetObject;
                TransactionTipFragment transactionTipFragment = (TransactionTipFragment) contextObject;
                int initialValue = TransactionTipFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(transactionTipFragment, "this$0");
                String tipInput = ((EditText) view.findViewById(R.id.mInputEditText)).getText().toString();
                // Removes every character that is not a digit or a dot, so "$1,234.50" becomes
                // "1234.50" before parsing.
                Pattern compile = Pattern.compile("[^\\d.]");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                Intrinsics.checkNotNullParameter(tipInput, "input");
                String replaceAll = compile.matcher(tipInput).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                int tipCents;
                // new BigDecimal throws NumberFormatException when the stripped text is empty or
                // has more than one dot, for example "" or "1.2.3".
                try {
                    tipCents = CurrencyFormatter.toCents(new BigDecimal(replaceAll));
                } catch (NumberFormatException e) {
                    // An unparseable tip is dropped silently: the click ends without selecting a
                    // tip or showing an error.
                    return;
                }
                TransactionTipViewModel transactionTipViewModel = transactionTipFragment.viewModel;
                if (transactionTipViewModel != null) {
                    transactionTipViewModel.selectTip(tipCents);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                // Refund case. It parses the amount the same way as kind 2, but reports a parse
                // failure instead of ignoring it.
                View view2 = (View) targetObject;
                TransactionListDetailFragment transactionListDetailFragment = (TransactionListDetailFragment) contextObject;
                Intrinsics.checkNotNullParameter(transactionListDetailFragment, "this$0");
                String refundInput = ((EditText) view2.findViewById(R.id.mInputEditText)).getText().toString();
                Pattern compile2 = Pattern.compile("[^\\d.]");
                Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
                Intrinsics.checkNotNullParameter(refundInput, "input");
                String replaceAll2 = compile2.matcher(refundInput).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(replaceAll2, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                int currencyScale = CurrencyFormatter.defaultScale;
                int refundCents;
                try {
                    refundCents = CurrencyFormatter.toCents(new BigDecimal(replaceAll2));
                } catch (NumberFormatException e) {
                    TransactionListDetailViewModel invalidAmountViewModel = transactionListDetailFragment.viewModel;
                    if (invalidAmountViewModel != null) {
                        // A bad amount posts the generic unknown-error message, but only when the
                        // fragment's view model is already set; otherwise it returns with no
                        // message.
                        invalidAmountViewModel.errorMessage.postValue(invalidAmountViewModel.getApp().getString(R.string.error_unknown));
                    }
                    return;
                }
                // A missing view model here throws, although the parse-failure path above simply
                // skipped the message.
                TransactionListDetailViewModel transactionListDetailViewModel = transactionListDetailFragment.viewModel;
                if (transactionListDetailViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                TransactionInterface transactionInterface = transactionListDetailViewModel.selectedTransaction;
                // With no selected transaction, the click does nothing after parsing.
                if (transactionInterface != null) {
                    RemoteLogger remoteLogger = transactionListDetailViewModel.loggingService;
                    remoteLogger.info("Attempting a refund for amount: " + refundCents);
                    TenderType paymentType = transactionInterface.getPaymentType();
                    // The tender type decides the refund route. Cash builds a CashRefund, card
                    // needs a gateway id, and any other type posts the unknown-error message and
                    // stops.
                    switch (paymentType) {
                        case CASH:
                            remoteLogger.info("Attempting a cash refund");
                            CashRefund.MerchantAccount merchantAccount2 = new CashRefund.MerchantAccount(transactionInterface.getMerchantAccount().getId());
                            String groupId = transactionInterface.getGroupId();
                            transactionListDetailViewModel.sessionService.getClass();
                            // The current session identifier goes into the refund metadata
                            // alongside the transaction's group id.
                            String currentAuthToken = SessionRepository.currentSessionIdentifier();
                            // A new random UUID string is generated on each click, so two refund
                            // attempts never share one.
                            CashRefund.Metadata metadata = new CashRefund.Metadata(groupId, currentAuthToken, false, UUID.randomUUID().toString());
                            // The amount is negated for the cash refund: a refundCents of 500 is
                            // sent as -500, while CashRefundAction still receives the positive
                            // 500.
                            CashRefund cashRefund = new CashRefund(-refundCents, merchantAccount2, metadata);
                            refundAction = new CashRefundAction(transactionListDetailViewModel, cashRefund, refundCents, transactionInterface);
                            break;
                        case CARD:
                            String gatewayId = transactionInterface.getGatewayId();
                            // A card transaction without a gateway id returns with no log or error
                            // message.
                            if (gatewayId != null) {
                                remoteLogger.info("Attempting card refund");
                                refundAction = new VoidTransactionChain(refundCents, transactionInterface, transactionListDetailViewModel, gatewayId);
                                break;
                            } else {
                                return;
                            }
                        default:
                            transactionListDetailViewModel.errorMessage.postValue(transactionListDetailViewModel.getApp().getString(R.string.error_unknown));
                            return;
                    }
                    // This line is reached only from the cash and card cases, the only paths that
                    // assign refundAction.
                    transactionListDetailViewModel.addDisposable(refundAction);
                }
                return;
        }
    }
}

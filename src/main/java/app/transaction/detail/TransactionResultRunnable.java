/*
 * Completion action for the detail screen's operations, selected by action code. Code 0 sets
 * navigateToTransaction. Code 1 logs the refund and publishes the localized refund success text.
 * Every other code logs the void, publishes a success text chosen by wasAuthorization, and reloads
 * the selected transaction from transactionService. That reload is subscribed on the io scheduler
 * and delivered on the main thread to VoidedTransactionLambda, which replaces selectedTransaction
 * and refreshes the details. CaptureAuthorizationLambda uses code 0 and CaptureAuthorizationChain
 * uses code 2.
 */
package app.transaction.detail;

import android.content.Context;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import app.viewmodel.CallbackFunction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.functions.Consumer;

public final class TransactionResultRunnable implements Action {
    public final int action;
    public final TransactionListDetailViewModel viewModel;

    @Override
    public final void run() {
        int action = this.action;
        // transactionId stays null unless a transaction is selected and its id is non-null; only
        // then is the reload started.
        String transactionId = null;
        TransactionListDetailViewModel viewModel = this.viewModel;
        switch (action) {
            case 0:
                // Code 0 neither logs nor shows a message; it only triggers navigation.
                viewModel.navigateToTransaction.setValue(null);
                return;
            case 1: {
                viewModel.loggingService.info("Card refund successful!");
                String string = viewModel.getApp().getString(R.string.lbl_refund_successful);
                viewModel.refundResultMessage.setValue(string);
                return;
            }
            default: {
                viewModel.loggingService.info("Void attempt succeeded");
                Context context;
                int messageId;
                // wasAuthorization picks only the message text; the reload below runs the same way
                // for authorizations and transactions.
                if (viewModel.wasAuthorization) {
                    context = viewModel.getApp();
                    messageId = R.string.lbl_authorization_successfully_voided;
                } else {
                    context = viewModel.getApp();
                    messageId = R.string.lbl_transaction_successfully_voided;
                }
                String string = context.getString(messageId);
                viewModel.voidResultMessage.setValue(string);
                TransactionInterface selectedTransaction = viewModel.selectedTransaction;
                if (selectedTransaction != null) {
                    transactionId = selectedTransaction.getId();
                }
                if (transactionId != null) {
                    // Reload the voided transaction so the details reflect its new state
                    Single subscribed = viewModel.transactionService.getTransactionById(transactionId).subscribeOn(Schedulers.io());
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    Single observed = new SingleObserveOn<>(subscribed, mainThread);
                    VoidedTransactionLambda onVoided = new VoidedTransactionLambda(viewModel);
                    CallbackFunction onSuccess = new CallbackFunction(2, onVoided);
                    Consumer onError = Functions.ON_ERROR_MISSING;
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    observed.subscribe(observer);
                    // Registering the observer in disposables lets the view model dispose of the
                    // pending reload.
                    viewModel.disposables.add(observer);
                    viewModel.disposables.add(observer);
                }
                return;
            }
        }
    }

    /**
     * The action code is stored unchecked, so every value other than 0 and 1 takes the void
     * branch.
     */
    public TransactionResultRunnable(TransactionListDetailViewModel transactionListDetailViewModel, int action) {
        this.action = action;
        this.viewModel = transactionListDetailViewModel;
    }
}

/*
 * Loads the transaction picked in the shared TransactionHistoryManager and exposes it to data
 * binding. onStart takes one value from the manager's selection, logs it and stores it with
 * bindTransaction. For a declined result it also asks TransactionService for the transaction again
 * and passes that result to ApiTransactionResultHandler. bindTransaction sets the field and then
 * notifies each bound property, and f logs when the screen is left. notProvidedText builds the
 * grey placeholder label.
 */
package com.valvonix.swipesimple.ui.transaction_history.sub_detail;

import android.app.Application;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.valvonix.swipesimple.R;

import app.generated.outline.shared.Outlines;
import app.main.common.ui.history.TransactionHistoryManager;
import app.main.common.ui.history.subdetail.ApiTransactionErrorHandler;
import app.main.common.ui.history.subdetail.ApiTransactionResultHandler;
import app.main.common.ui.history.subdetail.SelectedTransactionFlatMapper;
import app.main.common.lib.enums.TransactionResult;
import app.main.common.lib.model.api.entity.response.transaction.Transaction2;
import app.main.common.lib.viewmodel.BaseViewModel;
import app.main.common.service.transaction.TransactionService;
import app.main.common.service.logging.LoggingService;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/*
 * Manages the details for a given transaction
 */
public final class TransactionHistorySubDetailViewModel extends BaseViewModel {

    public final LoggingService loggingService;

    public final TransactionHistoryManager transactionHistoryManager;

    public final TransactionService transactionService;

    /**
     * Null until bindTransaction first runs, which is why f checks it before reading the ids.
     */
    public Transaction2 transaction;

    @Override
    public void onStart() {

        // The chain ends in a Single, so the success handler runs at most once for each onStart
        // call.
        Single singleTransaction = this.transactionHistoryManager
                .selectedTransaction
                .k(SelectedTransactionFlatMapper.INSTANCE)
                .j()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        this.subscribeSingle(
            singleTransaction,
            selected -> {

                Transaction2 transaction = (Transaction2) selected;

                this.loggingService.info("Viewing transaction sub-details for transaction with ssId: " + transaction.getId() + " and gatewayId: " + transaction.getGatewayId());

                // Binding before the declined check lets the screen show the stored transaction
                // while any API request is still running.
                bindTransaction(this, transaction);

                // Declined transactions are fetched again from the API
                if (transaction.getResult() == TransactionResult.DECLINED) {

                    Single singleGatewayTransaction = this.transactionService.getTransactionFromApi(transaction.getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());

                    this.subscribeSingle(
                            singleGatewayTransaction,
                            new ApiTransactionResultHandler(this),
                            ApiTransactionErrorHandler.INSTANCE
                    );
                }

                return Unit.INSTANCE;
            },
            error -> {
                // On error nothing is bound, so transaction keeps its earlier value, or null if
                // none was bound.
                Outlines.logError((Throwable) error, "Error getting transaction sub-detail: ", this.loggingService);

                return Unit.INSTANCE;
            }
        );
    }

    public TransactionHistorySubDetailViewModel(Application app,
                                                   LoggingService loggingService,
                                                   TransactionHistoryManager transactionHistoryManager,
                                                   TransactionService transactionService) {
        super(app);

        this.loggingService = loggingService;
        this.transactionHistoryManager = transactionHistoryManager;
        this.transactionService = transactionService;
    }

    /**
     * Logs both ids as null when the screen is left before any transaction was bound.
     */
    @Override
    public void f() {
        this.loggingService.info("Leaving transaction sub-details for transaction with ssId: " + (this.transaction != null ? this.transaction.getId() : null) + " and gatewayId: " + (this.transaction != null ? this.transaction.getGatewayId() : null));
    }

    public static final void bindTransaction(TransactionHistorySubDetailViewModel boundVm, Transaction2 txn) {

        // The field is set before any notification, because observers re-read the getters as soon
        // as a property changes.
        boundVm.transaction = txn;

        boundVm.notifyPropertyChanged(74);
        boundVm.notifyPropertyChanged(71);
        boundVm.notifyPropertyChanged(76);
        boundVm.notifyPropertyChanged(80);
        boundVm.notifyPropertyChanged(64);
        boundVm.notifyPropertyChanged(63);
        boundVm.notifyPropertyChanged(77);
        boundVm.notifyPropertyChanged(66);
        boundVm.notifyPropertyChanged(65);
        boundVm.notifyPropertyChanged(73);
        boundVm.notifyPropertyChanged(72);
        boundVm.notifyPropertyChanged(75);
        boundVm.notifyPropertyChanged(67);
        boundVm.notifyPropertyChanged(69);
        boundVm.notifyPropertyChanged(70);
        boundVm.notifyPropertyChanged(68);
        boundVm.notifyPropertyChanged(79);
        boundVm.notifyPropertyChanged(78);
    }

    /**
     * Builds a new span on each call. SPAN_EXCLUSIVE_EXCLUSIVE colours the whole string but not
     * text later inserted at either end, and an empty string gets a zero-length span.
     */
    public final Spannable notProvidedText() {
        String text = this.getApp().getString(R.string.lbl_not_provided);

        int color = ContextCompat.getColor(getApp(), R.color.md_grey_500);

        final Spannable notPrividedText = new SpannableString(text);
        notPrividedText.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return notPrividedText;
    }
}

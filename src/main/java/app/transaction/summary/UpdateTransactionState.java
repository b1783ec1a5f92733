/*
 * Applies a transaction found by the summary lookup to the view model. It stores the transaction,
 * posts whether retry is offered, and posts the showResult flag. For anything but a refund, it
 * also starts loading the transaction into the printing manager in the background.
 */
package app.transaction.summary;

import app.util.Outlines;

import app.transaction.TransactionType2;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;
import session.SessionRepository;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateTransactionState extends Lambda<Unit> implements Function1<TransactionInterface, Unit> {
    public final TransactionSummaryViewModel model;
    public final boolean showResult;

    public UpdateTransactionState(TransactionSummaryViewModel transactionSummaryViewModel, boolean showResult) {
        super(1);
        this.model = transactionSummaryViewModel;
        this.showResult = showResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(TransactionInterface transactionInterface) {
        TransactionInterface transactionInterface2 = transactionInterface;
        // The transaction is stored first so it is in place before the posted values below reach
        // observers.
        this.model.transactionInterface.set(transactionInterface2);
        MutableLiveData<Boolean> showRetry = this.model.showRetry;
        this.model.sessionService.getClass();
        // Retry is offered only when none of these hold: a charge-only session, an active demo, or
        // a refund. For example, a sale that is neither charge-only nor in demo posts true.
        // postValue works from any thread.
        showRetry.postValue(Boolean.valueOf((SessionRepository.isChargeOnly() || this.model.demoService.isActive() || this.model.transactionManager.getTransactionType() == TransactionType2.REFUND) ? false : true));
        // showResult comes from the refreshOnLoad flag passed in by LoadTransactionSummary.
        this.model.demoPending.postValue(Boolean.valueOf(this.showResult));
        if (!(this.model.transactionManager.getTransactionType() == TransactionType2.REFUND)) {
            // onErrorComplete drops load failures, and the work runs on the io scheduler. The
            // subscription goes into the view model's disposables so it ends with them.
            this.model.disposables.add(Outlines.subscribeAndKeep(this.model.printingManager.loadTransaction(transactionInterface2.getId(), false).onErrorComplete().subscribeOn(Schedulers.io())));
        }
        return Unit.INSTANCE;
    }
}

package com.valvonix.swipesimple.ui.pending_transaction_processing;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.deferred.DeferredTransactionManager;
import app.deferred.RetryFailureHandler;
import app.merchant.account.MerchantAccountService;
import app.transactions.DeferredTransaction;
import app.valvonix.transaction.ValvoNixTransactionService;
import app.viewmodel.BaseViewModel;
import app.viewmodel.CallbackFunction;
import app.viewmodel.SingleEventLiveData;
import com.valvonix.sdk.core.enums.TransactionResult;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import session.SessionRepository;

/**
 * Processes the pending (deferred, taken offline) transactions due for a retry one after the other
 * through the SDK. Each one the gateway approves is removed from the local store; one the gateway
 * could not process (ERRORED) or that failed is a failed attempt for RetryFailureHandler, and stays
 * stored for a later retry; any other end is final, and its record is queued for upload to client
 * storage, which then removes it. The screen closes through finishEvent when the queue is done.
 */
public final class PendingTransactionProcessingViewModel extends BaseViewModel {
    public final DeferredTransactionManager deferredTransactionService;
    public final SessionRepository sessionService;
    public final MerchantAccountService merchantAccountService;
    /**
     * Position in the queue as "current / total", starting at "1 / n".
     */
    public final MutableLiveData<String> progressText = new MutableLiveData<>("");
    public final SingleEventLiveData<Unit> finishEvent = new SingleEventLiveData<>();

    public PendingTransactionProcessingViewModel(Application application, DeferredTransactionManager deferredTransactionService, SessionRepository sessionService, MerchantAccountService merchantAccountService) {
        super(application);
        this.deferredTransactionService = deferredTransactionService;
        this.sessionService = sessionService;
        this.merchantAccountService = merchantAccountService;
    }

    @Override
    public final void onFirstLoad() {
        // The current queue is taken once; transactions deferred while this runs wait for the
        // next visit.
        addDisposable(() -> deferredTransactionService.observeExpiredTransactions().firstOrError()
                .flatMapCompletable(pending -> processAll((List<DeferredTransaction>) pending))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> finishEvent.setValue(null), error -> {
                    showError(com.valvonix.swipesimple.R.string.error_unknown, error);
                    finishEvent.setValue(null);
                }));
    }

    private Completable processAll(List<DeferredTransaction> pending) {
        ValvoNixTransactionService service = deferredTransactionService.scheduler;
        int total = pending.size();
        List<Completable> steps = new ArrayList<>(total);
        for (int index = 0; index < total; index++) {
            DeferredTransaction deferredTransaction = pending.get(index);
            String position = (index + 1) + " / " + total;
            steps.add(Completable.defer(() -> {
                progressText.postValue(position);
                return DeferredTransactionResumer.resume(service, deferredTransaction).observeOn(Schedulers.io()).flatMapCompletable(record -> Completable.fromAction(() -> {
                    if (record.getResult() == TransactionResult.APPROVED) {
                        deferredTransactionService.dao.delete(deferredTransaction);
                    } else if (record.getResult() == TransactionResult.ERRORED) {
                        // Not processed (the gateway refused or could not be reached): a failed attempt.
                        throw new Exception(record.getMessage());
                    } else {
                        deferredTransactionService.enqueueUpload(deferredTransaction);
                    }
                })).doOnError(new CallbackFunction(13, new RetryFailureHandler(deferredTransaction, deferredTransactionService))).onErrorComplete();
            }));
        }
        return Completable.concat(steps);
    }
}

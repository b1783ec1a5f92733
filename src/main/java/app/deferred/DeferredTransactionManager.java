package app.deferred;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import app.valvonix.transaction.ValvoNixTransactionService;
import app.transactions.DeferredTransaction;
import app.transactions.DeferredTransactionDao;
import app.viewmodel.CallbackFunction;

import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.internal.operators.observable.ObservableMap;

/**
 * Owns deferred transaction storage and decides which records are retryable or stale.
 */
public final class DeferredTransactionManager {
    public final Context context;
    public final DeferredTransactionDao dao;
    public final ValvoNixTransactionService scheduler;

    public DeferredTransactionManager(Context context,
            ValvoNixTransactionService scheduler,
            DeferredTransactionDao dao) {
        this.context = context;
        this.scheduler = scheduler;
        this.dao = dao;
    }

    /**
     * Each list emitted by the dao passes through RetryEligibleFilter, so observers only see
     * records still eligible for retry.
     */
    public final ObservableMap observePendingTransactions() {
        final ObservableFlatMapMaybe s = dao.observeAll();
        final RetryEligibleFilter retryEligibleFilter = new RetryEligibleFilter(this);
        final CallbackFunction callbackFunction = new CallbackFunction(13, retryEligibleFilter);
        s.getClass();
        return new ObservableMap<>(s, callbackFunction);
    }

    /**
     * Stale means created more than 30 days before now. Adding to DAY_OF_MONTH rolls across month
     * boundaries. createDate must be non-null.
     */
    public static final boolean isStale(DeferredTransaction deferredTxn, DeferredTransactionManager deferredTxManager) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        Date stalenessThresholdDate = calendar.getTime();

        return deferredTxn.createDate.before(stalenessThresholdDate);
    }
}

/*
 * Keeps deferred transactions in a local dao, exposes them as RxJava streams filtered by retry
 * rules, and hands single records to WorkManager for upload. Both observe methods map every list
 * emitted by dao.observeAll() through a filter that holds this manager. RetryEligibleFilter keeps
 * records that are neither stale nor out of attempts, and ExpiredTransactionFilter also applies a
 * three-hour backoff. isStale is the shared 30-day age rule that those filters call.
 */
package app.deferred;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Calendar;
import java.util.Date;

import app.valvonix.transaction.ValvoNixTransactionService;
import app.transactions.DeferredTransaction;
import app.transactions.DeferredTransactionDao;
import app.viewmodel.CallbackFunction;
import com.valvonix.swipesimple.worker.DeferredTransactionUploadWorker;
import session.SessionRepository;

import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.internal.operators.observable.ObservableMap;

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
     * Emits, for each list the dao emits, the subset with fewer than four attempts and a
     * createDate within the last 30 days; an empty stored list maps to an empty list.
     */
    public final ObservableMap observePendingTransactions() {
        final ObservableFlatMapMaybe s = dao.observeAll();
        final RetryEligibleFilter retryEligibleFilter = new RetryEligibleFilter(this);
        final CallbackFunction callbackFunction = new CallbackFunction(13, retryEligibleFilter);
        s.getClass();
        return new ObservableMap<>(s, callbackFunction);
    }

    /**
     * The stored records ExpiredTransactionFilter keeps: those due for a retry now.
     */
    public final ObservableMap observeExpiredTransactions() {
        return new ObservableMap<>(dao.observeAll(), new CallbackFunction(13, new ExpiredTransactionFilter(this)));
    }

    /**
     * Queues the record for DeferredTransactionUploadWorker, which uploads it to client storage
     * and then removes it; one upload per record at a time.
     */
    public final void enqueueUpload(DeferredTransaction deferredTransaction) {
        // The work name includes the record id. With KEEP, a second call for the same id while its
        // work is still pending or running is dropped, and different ids queue separately. The
        // session identifier is read at enqueue time and travels in the input data.
        WorkManager.getInstance(context).enqueueUniqueWork("swipesimple.deferred.transaction.upload." + deferredTransaction.id, ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(DeferredTransactionUploadWorker.class).setInputData(new Data.Builder().putString("_deferred_transaction_id_key_", deferredTransaction.id)
                        .putString("_client_storage_client_id_key_", SessionRepository.currentSessionIdentifier()).build()).build());
    }

    /**
     * True when createDate is earlier than the current time minus 30 days: a record created 31
     * days ago is stale and one created 29 days ago is not. Only createDate and the clock are
     * read, and createDate must be non-null.
     */
    public static final boolean isStale(DeferredTransaction deferredTxn, DeferredTransactionManager deferredTxManager) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        Date stalenessThresholdDate = calendar.getTime();

        return deferredTxn.createDate.before(stalenessThresholdDate);
    }
}

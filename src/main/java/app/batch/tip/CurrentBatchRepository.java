/*
 * Owns the batch list and the tip-adjustment queue as shared state. The handlers in this package
 * remove finished adjustments from the queue and call updateBatchTransactions, which republishes a
 * newly sorted copy of the list.
 */
package app.batch.tip;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.request.OptionalValue;

import app.valvonix.transaction.ValvoNixTransactionService;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds the current state of the batch repository through the lifecycle of adjusting tips.
 */
public final class CurrentBatchRepository {
    public final BehaviorSubject<OptionalValue<app.batch.tip.BatchTransaction>> pendingTransaction;
    public final ValvoNixTransactionService service;

    public final BehaviorSubject<List<app.batch.tip.BatchTransaction>> batchTransactions;
    public final BatchProgress progress;
    /**
     * A thread-safe queue of adjustments not yet finished; the handlers remove entries by
     * equality.
     */
    public final ConcurrentLinkedQueue<PendingTipAdjustment> pendingAdjustments;
    public final PublishSubject<Unit> updateSignal;

    public CurrentBatchRepository(final ValvoNixTransactionService service) {
        this.service = service;

        pendingAdjustments = new ConcurrentLinkedQueue<>();
        updateSignal = PublishSubject.create();
        progress = new BatchProgress();
        batchTransactions = BehaviorSubject.createDefault(EmptyList.INSTANCE);
        pendingTransaction = BehaviorSubject.createDefault(new OptionalValue<>());
    }

    public final void updateBatchTransactions(
            final BatchTransaction replaceTarget,
            final BatchTransaction newTransaction) {

        BehaviorSubject<List<app.batch.tip.BatchTransaction>> channel = this.batchTransactions;
        // Works on a copy, so the list already emitted to subscribers is never changed in place; a
        // missing value means there is nothing to replace, and the call returns without emitting.
        List<app.batch.tip.BatchTransaction> value = channel.getValue();
        List<app.batch.tip.BatchTransaction> mutableList = value == null
                ? null
                : CollectionsKt.toMutableList(value);
        if (mutableList == null) {
            return;
        }

        String transactionId = replaceTarget.transactionRecord.getTransactionId();
        // Drops every entry whose record has the replaced id; with a null id nothing is removed
        // and the list simply gains one entry.
        if (transactionId != null) {
            CollectionsKt.removeAll(mutableList, new TransactionIdMatcher(this, transactionId));
        }
        mutableList.add(newTransaction);
        if (mutableList.size() > 1) {
            // Sorts newest createdAt first; e.g. with [A at 10, B at 20], replacing A with A' at
            // 10 gives [B, A'].
            CollectionsKt.sortWith(mutableList, new CreatedAtComparator());
        }
        channel.onNext(mutableList);
    }
}

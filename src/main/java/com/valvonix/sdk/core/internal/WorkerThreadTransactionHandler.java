/*
 * Relays every TransactionHandler callback to a wrapped handler by way of a WorkerThread. Each
 * method first rejects nulls in the arguments the interface marks non-null, and it does so on the
 * caller's thread. It then wraps the forwarding call in a small local Function0 class and passes
 * that to workerThread.run, which decides when and where the delegate is invoked. The two fields
 * are set once in the constructor and read by every task. Arguments reach the delegate unchanged
 * and in the same order.
 */
package com.valvonix.sdk.core.internal;

import kotlin.Unit;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Adjustment;
import com.valvonix.sdk.core.CardAID;
import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.Message;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.CVM;
import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.sdk.core.enums.CardReaderEvent;
import com.valvonix.sdk.core.enums.KeyedEntryContainerEvent;
import com.valvonix.sdk.core.enums.PinEntryEvent;
import com.valvonix.sdk.core.enums.TransactionState;
import com.valvonix.sdk.core.interfaces.TransactionHandler;
import com.valvonix.sdk.core.internal.interfaces.WorkerThread;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A pure decorator: it keeps no state beyond the delegate and the thread, and adds nothing to a
 * callback except the hop through workerThread.run.
 */
public final class WorkerThreadTransactionHandler implements TransactionHandler {

    /**
     * Receives every forwarded callback, always from inside a task's invoke, so its methods run in
     * whatever context workerThread.run gives the task.
     */
    private final TransactionHandler transactionHandler;

    /**
     * The only dispatcher for the tasks built below; no public method here calls
     * transactionHandler directly.
     */
    private final WorkerThread workerThread;

    public WorkerThreadTransactionHandler(TransactionHandler transactionHandler, WorkerThread workerThread) {
        // Both checks throw at construction, so no task built later can hold a null delegate or a
        // null thread.
        Intrinsics.checkNotNullParameter(transactionHandler, "transactionHandler");
        Intrinsics.checkNotNullParameter(workerThread, "workerThread");
        this.transactionHandler = transactionHandler;
        this.workerThread = workerThread;
    }

    @Override
    public void onAdjustmentComplete(final Adjustment adjustment,
                                     final boolean successful,
                                     final GeneralError error) {
        // The local class captures the three effectively final parameters. It extends Kotlin's
        // Lambda with arity 0 so it can be passed where a Kotlin () -> Unit is expected. None of
        // adjustment, successful or error is null-checked, so nulls reach the delegate as they
        // came.
        final class AdjustmentCompleteTask extends Lambda<Unit> implements Function0<Unit> {
            AdjustmentCompleteTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onAdjustmentComplete(adjustment, successful, error);
                // A Function0<Unit> must return a value, and Unit.INSTANCE is the only one; the
                // delegate's void result is dropped.
                return Unit.INSTANCE;
            }
        }

        // A new task is built for each callback, so two quick calls give two independent tasks,
        // each holding its own argument values.
        workerThread.run(new AdjustmentCompleteTask());
    }

    @Override
    public void onComplete(final Transaction transaction, final TransactionRecord transactionRecord) {
        // The checks run before the task is built, so a null argument throws in the caller instead
        // of later inside the worker, where the failing call site would be harder to trace.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(transactionRecord, "transactionRecord");
        final class CompleteTask extends Lambda<Unit> implements Function0<Unit> {
            CompleteTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onComplete(transaction, transactionRecord);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new CompleteTask());
    }

    @Override
    public void onReceiveCardReaderEvent(final Transaction transaction,
                                         final CardReaderInfo cardReaderInfo,
                                         final CardReaderEvent cardReaderEvent) {
        // cardReaderInfo is left unchecked and may be null; only transaction and cardReaderEvent
        // are required here.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(cardReaderEvent, "cardReaderEvent");
        final class CardReaderEventTask extends Lambda<Unit> implements Function0<Unit> {
            CardReaderEventTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onReceiveCardReaderEvent(transaction, cardReaderInfo, cardReaderEvent);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new CardReaderEventTask());
    }

    @Override
    public void onReceiveKeyedEntryContainerEvent(final Transaction transaction,
                                                  final KeyedEntryContainerEvent keyedEntryContainerEvent) {
        // Both arguments are required; the keyed entry event is passed through without being
        // inspected.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(keyedEntryContainerEvent, "keyedEntryContainerEvent");
        final class KeyedEntryContainerEventTask extends Lambda<Unit> implements Function0<Unit> {
            KeyedEntryContainerEventTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onReceiveKeyedEntryContainerEvent(transaction, keyedEntryContainerEvent);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new KeyedEntryContainerEventTask());
    }

    @Override
    public void onReceivePinEntryEvent(final Transaction transaction,
                                       final PinEntryEvent pinEntryEvent) {
        // As with the other events, this wrapper does not look at the PIN entry event; it only
        // checks it for null and forwards it.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(pinEntryEvent, "pinEntryEvent");
        final class PinEntryEventTask extends Lambda<Unit> implements Function0<Unit> {
            PinEntryEventTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onReceivePinEntryEvent(transaction, pinEntryEvent);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new PinEntryEventTask());
    }

    @Override
    public void onReceiveProvisioningProgress(final int provisioningProgress) {
        // No null check is needed for a primitive int. The value is captured when the task is
        // built, so a reading such as 40 is delivered as 40 even if the caller reports 60 before
        // this task runs.
        final class ProvisioningProgressTask extends Lambda<Unit> implements Function0<Unit> {
            ProvisioningProgressTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onReceiveProvisioningProgress(provisioningProgress);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new ProvisioningProgressTask());
    }

    @Override
    public void onReceiveProvisioningResult(final CardReaderInfo cardReaderInfo,
                                            final boolean successful,
                                            final GeneralError error) {
        // None of the three parameters is checked. cardReaderInfo and error may be null and are
        // forwarded as is, together with the successful flag.
        final class ProvisioningResultTask extends Lambda<Unit> implements Function0<Unit> {
            ProvisioningResultTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onReceiveProvisioningResult(cardReaderInfo, successful, error);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new ProvisioningResultTask());
    }

    @Override
    public void onRequestAdjustment(final Transaction transaction) {
        // Only the transaction is passed; the delegate is expected to answer through it, and this
        // wrapper plays no part in that reply.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        final class RequestAdjustmentTask extends Lambda<Unit> implements Function0<Unit> {
            RequestAdjustmentTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onRequestAdjustment(transaction);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new RequestAdjustmentTask());
    }

    @Override
    public void onRequestCardAidSelection(final Transaction transaction,
                                          final List<? extends CardAID> cardAidList) {
        // The task captures the list reference itself, not a copy. If run defers the task, any
        // change the caller makes to the list in the meantime is what the delegate sees.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(cardAidList, "cardAidList");
        final class RequestCardAidSelectionTask extends Lambda<Unit> implements Function0<Unit> {
            RequestCardAidSelectionTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onRequestCardAidSelection(transaction, cardAidList);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new RequestCardAidSelectionTask());
    }

    @Override
    public void onRequestCvm(final Transaction transaction, final CVM cvm) {
        // cvm is required here, so a missing verification method fails in the caller before any
        // task is queued.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(cvm, "cvm");
        final class RequestCvmTask extends Lambda<Unit> implements Function0<Unit> {
            RequestCvmTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onRequestCvm(transaction, cvm);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new RequestCvmTask());
    }

    @Override
    public void onRequestDisplayMessage(final Transaction transaction, final Message message) {
        // The message object is handed over untouched; no formatting or filtering happens in this
        // layer.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(message, "message");
        final class RequestDisplayMessageTask extends Lambda<Unit> implements Function0<Unit> {
            RequestDisplayMessageTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onRequestDisplayMessage(transaction, message);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new RequestDisplayMessageTask());
    }

    @Override
    public void onRequestProcessOption(final Transaction transaction, final CardInfo cardInfo) {
        // cardInfo is required along with the transaction and reaches the delegate as the same
        // object.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(cardInfo, "cardInfo");
        final class RequestProcessOptionTask extends Lambda<Unit> implements Function0<Unit> {
            RequestProcessOptionTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onRequestProcessOption(transaction, cardInfo);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new RequestProcessOptionTask());
    }

    @Override
    public void onTransactionDeferred(final Transaction transaction, final byte[] transactionData) {
        // The byte array is captured by reference like the list above, so the delegate receives
        // the very array object passed in.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(transactionData, "transactionData");
        final class TransactionDeferredTask extends Lambda<Unit> implements Function0<Unit> {
            TransactionDeferredTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onTransactionDeferred(transaction, transactionData);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new TransactionDeferredTask());
    }

    @Override
    public void onTransactionStateUpdate(final Transaction transaction,
                                         final TransactionState transactionState,
                                         final GeneralError error) {
        // error is nullable and unchecked, while transaction and transactionState must be
        // non-null; a state update with no error passes null through.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(transactionState, "transactionState");
        final class TransactionStateUpdateTask extends Lambda<Unit> implements Function0<Unit> {
            TransactionStateUpdateTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onTransactionStateUpdate(transaction, transactionState, error);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new TransactionStateUpdateTask());
    }

    @Override
    public void onUpdateCardInputMethods(final Transaction transaction,
                                         final CardInputMethod[] cardInputMethodArray) {
        // The array is captured by reference, as with the other array and list arguments; an empty
        // array is forwarded like any other.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(cardInputMethodArray, "cardInputMethodArray");
        final class UpdateCardInputMethodsTask extends Lambda<Unit> implements Function0<Unit> {
            UpdateCardInputMethodsTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onUpdateCardInputMethods(transaction, cardInputMethodArray);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new UpdateCardInputMethodsTask());
    }

    @Override
    public void onUpdateCardReaders(final Transaction transaction,
                                    final CardReaderInfo[] cardReaderInfoArray) {
        // Same rule for the reader array: it must not be null, may be empty, and is forwarded as
        // the same object.
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(cardReaderInfoArray, "cardReaderInfoArray");
        final class UpdateCardReadersTask extends Lambda<Unit> implements Function0<Unit> {
            UpdateCardReadersTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                transactionHandler.onUpdateCardReaders(transaction, cardReaderInfoArray);
                return Unit.INSTANCE;
            }
        }

        workerThread.run(new UpdateCardReadersTask());
    }
}

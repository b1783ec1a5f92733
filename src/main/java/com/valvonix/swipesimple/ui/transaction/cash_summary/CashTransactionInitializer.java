/*
 * Handles a pair of an optional cash transaction id and an outcome. It stores the id on the view
 * model and publishes the outcome, shown as DEMO while the demo service is active. On approval it
 * also starts a background load of the transaction and bumps a stored approval counter. In every
 * case it sets the approval and options flags. All state it touches lives on the receiving view
 * model.
 */
package com.valvonix.swipesimple.ui.transaction.cash_summary;

import kotlin.Pair;
import kotlin.Unit;

import android.content.SharedPreferences;

import app.util.Outlines;

import app.samples.ThresholdCounter;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import session.SessionRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.request.OptionalValue;

import io.reactivex.schedulers.Schedulers;

import app.transaction.TransactionController;

/**
 * Bound reference to initializeCashTransaction: stores the cash transaction id and publishes the
 * result state of the transaction
 */
public final class CashTransactionInitializer extends FunctionReferenceImpl implements Function1 {

    public CashTransactionInitializer(TransactionCashSummaryViewModel model) {
        super(1, model, TransactionCashSummaryViewModel.class, "initializeCashTransaction", "initializeCashTransaction(Lkotlin/Pair;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Pair p0 = (Pair) o;
        TransactionCashSummaryViewModel viewModel = (TransactionCashSummaryViewModel) this.receiver;
        TransactionController.TransactionOutcome outcome = (TransactionController.TransactionOutcome) p0.getSecond();
        boolean approved = outcome == TransactionController.TransactionOutcome.APPROVED;
        OptionalValue cashTransactionId = (OptionalValue) p0.getFirst();
        AtomicReference<OptionalValue<String>> idReference = viewModel.cashTransactionId;
        // The id is stored before anything is published, so code set off by the publications below
        // can already read it.
        idReference.set(cashTransactionId);
        ThresholdCounter demoService = viewModel.demoService;
        TransactionController.TransactionOutcome displayedOutcome =
                demoService.isActive() ? TransactionController.TransactionOutcome.DEMO : outcome;
        viewModel.transactionResult.setValue(displayedOutcome);
        String id = idReference.get().value;
        // The load runs only when there is both an id and an approval. An absent id or a declined
        // outcome skips it, and the subscription is kept in the view model's disposables.
        if (id != null && approved) {
            Disposable subscription =
                    Outlines.subscribeAndKeep(viewModel.cashTransactionService.loadTransaction(id, true).subscribeOn(Schedulers.io()));
            viewModel.disposables.add(subscription);
        }
        viewModel.isApproved.setValue(approved);
        boolean limited = SessionRepository.isChargeOnly();
        // Options show only for an approved, non-charge-only, non-demo transaction. For example,
        // an approval in demo mode gives isApproved true but showOptions false.
        viewModel.showOptions.setValue(approved && !limited && !demoService.isActive());
        if (approved) {
            // count approved transactions for the app rating
            SharedPreferences preferences = viewModel.preferenceStore.prefs;
            // A missing key reads as 0, so the first approval stores 1; apply() writes the new
            // value asynchronously.
            long count = preferences.getLong("_app_rating_approved_transaction_count_", 0L) + 1L;
            preferences.edit().putLong("_app_rating_approved_transaction_count_", count).apply();
        }
        return Unit.INSTANCE;
    }
}

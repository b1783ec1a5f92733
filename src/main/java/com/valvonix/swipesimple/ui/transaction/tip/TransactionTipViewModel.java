package com.valvonix.swipesimple.ui.transaction.tip;

import android.app.Application;

import app.settings2.SettingsRepository;
import app.transaction.AdjustmentAttacher;
import app.transaction.TransactionController;
import app.transaction.TransactionState2;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tip step of a card sale (CARD_TIP): holds the chosen tip and attaches it to the card
 * transaction, which then continues.
 */
public final class TransactionTipViewModel extends BaseViewModel {
    public final SettingsRepository settingsService;
    public final TransactionController transactionController;
    /**
     * Tip in cents; 0 until one is chosen.
     */
    public final AtomicInteger selectedTip = new AtomicInteger(0);
    /**
     * Fires when a tip was chosen, so an open custom tip dialog closes.
     */
    public final SingleEventLiveData<Unit> customTipEvent = new SingleEventLiveData<>();

    public TransactionTipViewModel(Application app, SettingsRepository settingsService, TransactionController transactionController) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        Intrinsics.checkNotNullParameter(transactionController, "transactionController");
        this.settingsService = settingsService;
        this.transactionController = transactionController;
    }

    public final void selectTip(int tipCents) {
        this.selectedTip.set(tipCents);
        this.transactionController.tipAmount.onNext(tipCents);
        this.customTipEvent.setValue(Unit.INSTANCE);
    }

    /**
     * Only a transaction still at the tip step takes the tip; AdjustmentAttacher applies it to the
     * sale and attaches it to the card transaction (a tip of 0 attaches a zero adjustment).
     */
    public final void submitTip(int tipCents) {
        this.transactionController.whenState(TransactionState2.CARD_TIP, new AdjustmentAttacher(tipCents, this.transactionController));
    }
}

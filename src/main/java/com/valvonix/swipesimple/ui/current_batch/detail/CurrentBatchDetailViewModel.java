package com.valvonix.swipesimple.ui.current_batch.detail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.batch.tip.BatchTransaction;
import app.batch.tip.CurrentBatchRepository;
import app.batch.tip.PendingTipAdjustment;
import app.device.DeviceChecks;
import app.request.OptionalValue;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;
import kotlin.Unit;

/**
 * Tip adjustment of one current-batch sale. The transaction is the one the batch list published
 * to the repository before opening this screen. The user enters the new total; the tip is the
 * total minus the amount before the original tip.
 */
public final class CurrentBatchDetailViewModel extends BaseViewModel {
    public final CurrentBatchRepository batchRepository;
    public final DeviceChecks deviceService;
    /**
     * Null until onFirstLoad reads the selection, and stays null when nothing was selected.
     */
    public BatchTransaction transaction;
    /**
     * Amount of the sale without its current tip, in cents.
     */
    public final MutableLiveData<Integer> originalAmount = new MutableLiveData<>(0);
    /**
     * Total entered by the user, in cents. It starts at the sale's current total.
     */
    public final MutableLiveData<Integer> totalAmount = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> tipAmount = new MutableLiveData<>(0);
    public final SingleEventLiveData<Unit> showKeyboardEvent = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> closeEvent = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> saveEvent = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> adjustmentSavedEvent = new SingleEventLiveData<>();
    public final SingleEventLiveData<String> messageEvent = new SingleEventLiveData<>();

    public CurrentBatchDetailViewModel(Application application, CurrentBatchRepository batchRepository, DeviceChecks deviceService) {
        super(application);
        this.batchRepository = batchRepository;
        this.deviceService = deviceService;
    }

    @Override
    public final void onFirstLoad() {
        OptionalValue<BatchTransaction> selected = this.batchRepository.pendingTransaction.getValue();
        BatchTransaction selectedTransaction = selected != null ? selected.value : null;
        this.transaction = selectedTransaction;
        if (selectedTransaction != null) {
            int original = selectedTransaction.amount - selectedTransaction.tipAmount;
            this.originalAmount.setValue(original);
            this.totalAmount.setValue(selectedTransaction.amount);
            this.tipAmount.setValue(selectedTransaction.tipAmount);
        }
        // The total field takes focus at once, so the keyboard is requested on first load.
        this.showKeyboardEvent.setValue(null);
    }

    /**
     * Called by the total field's watcher with the entered total in cents; the tip follows it.
     */
    public final void updateTotal(int totalCents) {
        this.totalAmount.setValue(totalCents);
        this.tipAmount.setValue(totalCents - currentOriginalAmount());
    }

    public final boolean isTotalLessThanOriginalAmount() {
        return currentTotalAmount() < currentOriginalAmount();
    }

    /**
     * True while the entered total does not cover the original amount, which blocks saving.
     */
    public final boolean hasRemainingAmount() {
        return isTotalLessThanOriginalAmount();
    }

    /**
     * Queues the entered tip for the selected sale and signals the repository, whose tip queue
     * then adjusts the transaction through the SDK. Nothing is queued without a selection.
     */
    public final void applyTip() {
        BatchTransaction selectedTransaction = this.transaction;
        if (selectedTransaction == null) {
            return;
        }
        int tip = currentTotalAmount() - currentOriginalAmount();
        this.tipAmount.setValue(tip);
        this.batchRepository.pendingAdjustments.add(new PendingTipAdjustment(tip, selectedTransaction));
        this.batchRepository.updateSignal.onNext(Unit.INSTANCE);
    }

    public final void saveAdjustment() {
        applyTip();
    }

    private int currentOriginalAmount() {
        Integer value = this.originalAmount.getValue();
        return value != null ? value : 0;
    }

    private int currentTotalAmount() {
        Integer value = this.totalAmount.getValue();
        return value != null ? value : 0;
    }
}

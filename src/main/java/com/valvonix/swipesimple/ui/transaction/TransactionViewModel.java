/*
 * Drives the transaction screen by mirroring a shared TransactionController into LiveData and
 * Compose state. onFirstLoad subscribes to the network state, a device check and the controller's
 * flow state, amount, cancel, failure, completion and provisioning streams. Each of these runs on
 * the io scheduler and delivers on the main thread, and each Disposable is added to disposables or
 * passed to addDisposable. The amount label comes from combining flow state with the tax rate flag
 * and handing the pair to AmountInfoUpdater. resumeTransaction and onBackPressed feed user actions
 * back into the controller, and its inProgress flag decides which path a back press takes.
 */
package com.valvonix.swipesimple.ui.transaction;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import app.util.Outlines;

import app.device.DeviceChecks;

import app.devicemanagement.LambdaAdapter;

import card_input.handlers.CallbackAdapter;

import newcharge.quickitem.listeners.ConsumerAdapter;
import listeners.FunctionAdapter;

import kotlin.jvm.functions.Function0;

import app.di.RemoteLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.newcharge.NewChargeProtocol;

import androidx.compose.runtime.MutableState;

import app.samples.ThresholdCounter;

import app.transaction.AmountTextRef;
import app.transaction.ClearDialogLambda;
import app.transaction.FlowStateRef;
import app.transaction.KeypadFlagSetter;
import app.transaction.KnownStateFilter;
import app.transaction.NetworkStateRef;
import app.transaction.OnStateChangedLambda;
import app.transaction.ResetAndClearLambda;
import app.transaction.ResetTransactionLambda;
import app.transaction.TransactionController;
import app.transaction.TransactionState2;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;
import androidx.compose.runtime.SnapshotStateKt;

public final class TransactionViewModel extends BaseViewModel {
    public final ThresholdCounter demoService;
    public final DeviceChecks deviceService;

    public final RemoteLogger loggingService;

    public final NetworkConnectionService networkConnectionService;

    public final NewChargeProtocol newChargeProtocol;

    public final TransactionController transactionManager;

    /**
     * Plain field rather than LiveData, so changes to it notify no observers; onFirstLoad hands
     * this model to KeypadFlagSetter alongside the device check result.
     */
    public boolean isIntegratedKeypadAvailable;

    public final MutableLiveData<Boolean> isLoading;

    public final MutableLiveData<Boolean> isAmountVisible;

    public final MutableLiveData<Boolean> isTipEditable;

    public final MutableLiveData<String> statusText;

    public final MutableLiveData<String> amountInfoText;

    public final MutableLiveData<TransactionState2> transactionFlowState;

    public final MutableLiveData<TransactionViewState> viewState;

    public final SingleEventLiveData<Throwable> errorSignal;

    public final SingleEventLiveData<Throwable> syncErrorSignal;

    public final SingleEventLiveData<Unit> refundSignal;

    public final SingleEventLiveData<Unit> cancelSignal;

    public final MutableState viewStateFlow;

    public TransactionViewModel(Application app, ThresholdCounter demoService, DeviceChecks deviceService,
                                RemoteLogger loggingService, NetworkConnectionService networkConnectionService,
                                NewChargeProtocol newChargeProtocol,
                                TransactionController transactionManager) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(demoService, "demoService");
        Intrinsics.checkNotNullParameter(deviceService, "deviceService");
        Intrinsics.checkNotNullParameter(loggingService, "loggingService");
        Intrinsics.checkNotNullParameter(networkConnectionService, "networkConnectionService");
        Intrinsics.checkNotNullParameter(newChargeProtocol, "newChargeProtocol");
        Intrinsics.checkNotNullParameter(transactionManager, "transactionManager");
        this.demoService = demoService;
        this.deviceService = deviceService;
        this.loggingService = loggingService;
        this.networkConnectionService = networkConnectionService;
        this.newChargeProtocol = newChargeProtocol;
        this.transactionManager = transactionManager;
        // The three flags start as false; the text, state and view state fields hold no value
        // until a subscription or onFirstLoad sets them.
        Boolean bool = Boolean.FALSE;
        this.isLoading = new MutableLiveData<>(bool);
        this.isAmountVisible = new MutableLiveData<>(bool);
        this.isTipEditable = new MutableLiveData<>(bool);
        this.statusText = new MutableLiveData<>();
        this.amountInfoText = new MutableLiveData<>();
        this.transactionFlowState = new MutableLiveData<>();
        this.viewState = new MutableLiveData<>();
        this.errorSignal = new SingleEventLiveData<>();
        this.syncErrorSignal = new SingleEventLiveData<>();
        this.refundSignal = new SingleEventLiveData<>();
        this.cancelSignal = new SingleEventLiveData<>();
        // Compose state starting at false; under structural equality, writing an equal value is
        // not treated as a change.
        this.viewStateFlow = SnapshotStateKt.mutableStateOf(bool, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final void onFirstLoad() {
        // Network connection updates are handed to NetworkStateRef with this model, on the main
        // thread.
        Observable observableAsStateFlow = this.networkConnectionService.connectionState
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        NetworkStateRef networkStateRef = new NetworkStateRef(this);
        Disposable disposable = observableAsStateFlow.subscribe(new LambdaAdapter(13,
                networkStateRef));
        this.disposables.add(disposable);
        TransactionController transactionController = this.transactionManager;
        // distinctUntilChanged drops consecutive repeats of the same state, and the
        // KnownStateFilter predicate then decides which states reach FlowStateRef.
        Observable observableA = transactionController.flowState.distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        KnownStateFilter knownStateFilter = KnownStateFilter.INSTANCE;
        Observable filteredStates = observableA.filter(new FunctionAdapter(27, knownStateFilter));
        FlowStateRef flowStateRef = new FlowStateRef(this);
        this.disposables.add(filteredStates.subscribe(new ConsumerAdapter(26, flowStateRef)));
        // Updates from amountCents go to AmountTextRef.
        Observable observableC = transactionController.amountCents.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        AmountTextRef amountTextRef = new AmountTextRef(this);
        this.disposables.add(observableC.subscribe(new CallbackAdapter(20, amountTextRef)));
        // CombinedAmountSource subscribes when invoked and returns its Disposable; the label
        // stream needs both flow state and tax rate, unlike the single-source streams here.
        this.addDisposable(new CombinedAmountSource());
        // onErrorReturnItem turns a failing device check into false, so KeypadFlagSetter receives
        // false instead of an error.
        Single singleH = this.deviceService.createStateFlow().onErrorReturnItem(Boolean.FALSE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        KeypadFlagSetter keypadFlagSetter = new KeypadFlagSetter(this);
        this.disposables.add(singleH.subscribe(new FunctionAdapter(28, keypadFlagSetter), Functions.ON_ERROR_MISSING));
        // Cancel requests go to ResetTransactionLambda, failures to ClearDialogLambda, completion
        // to ResetAndClearLambda and provisioning changes to OnStateChangedLambda, each bound to
        // this model.
        Observable observableC2 = transactionController.cancelRequested.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResetTransactionLambda resetTransactionLambda = new ResetTransactionLambda(this);
        this.disposables.add(observableC2.subscribe(new ConsumerAdapter(27, resetTransactionLambda)));
        Observable observableC3 = transactionController.failedSignal.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ClearDialogLambda clearDialogLambda = new ClearDialogLambda(this);
        this.disposables.add(observableC3.subscribe(new CallbackAdapter(21, clearDialogLambda)));
        Observable completed = transactionController.completedSignal.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResetAndClearLambda resetAndClearLambda = new ResetAndClearLambda(this);
        this.disposables.add(completed.subscribe(new LambdaAdapter(15, resetAndClearLambda)));
        Observable provisioningStateM = transactionController.provisioningState.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        OnStateChangedLambda onStateChangedLambda = new OnStateChangedLambda(this);
        this.disposables.add(provisioningStateM.subscribe(new FunctionAdapter(29, onStateChangedLambda)));
        // This is setValue, not postValue, so onFirstLoad must run on the main thread. Mask 2 has
        // bit 0 clear, so isDemoMode is the demo service's isActive() result and isOffline is
        // false.
        this.viewState.setValue(new TransactionViewModel.TransactionViewState(this.demoService.isActive(), 2));
    }

    /**
     * Resets the controller only if a transaction was in progress. compareAndSet flips inProgress
     * from true to false once, so a second call, or a call with nothing in progress, does nothing.
     */
    public final void resumeTransaction() {
        TransactionController transactionController = this.transactionManager;
        if (transactionController.inProgress.compareAndSet(true, false)) {
            // failedSignal is emitted after the reset and reaches this model's ClearDialogLambda
            // subscription on the main thread.
            transactionController.resetTransactionState();
            transactionController.failedSignal.onNext(Unit.INSTANCE);
        }
    }

    public final void logError(String message, Throwable error) {
        // Builds "message: error message" and logs it at info level; error must not be null
        // because getMessage is called on it.
        String msg = Outlines.concat(message, ": ", error.getMessage());
        this.loggingService.info(msg);
    }

    /**
     * Handles a back press in priority order. With no transaction in progress it emits
     * failedSignal, and during a card step it requests cancellation. Otherwise it finishes the
     * transaction only from the adjustment or sales tax prompt and ignores the press in any other
     * state.
     */
    public final void onBackPressed() {
        if (!this.transactionManager.inProgress.get()) {
            this.transactionManager.failedSignal.onNext(Unit.INSTANCE);
            return;
        }
        if (this.transactionManager.isAwaitingCardStep()) {
            this.transactionManager.emitCancelRequested();
            return;
        }
        // Only the adjustment and sales tax prompts can be finished from here
        TransactionState2 state = this.transactionManager.flowState.getValue();
        if (state == TransactionState2.PENDING_AUTO_ADJUSTMENT || state == TransactionState2
                .PENDING_SALES_TAX) {
            this.transactionManager.finishTransaction();
        }
    }

    /**
     * Immutable pair of demo and offline flags used as the value of viewState; equals and hashCode
     * compare both flags, so states with equal flags are interchangeable.
     */
    public static final class TransactionViewState {
        public final boolean isDemoMode;
        public final boolean isOffline;

        /**
         * Mask 3 has bit 0 set, so this gives isDemoMode false and isOffline false.
         */
        public TransactionViewState() {
            this(false, 3);
        }

        // Bit 0 of the mask selects the default for isDemoMode; isOffline always starts as false
        public TransactionViewState(boolean isDemoMode, int defaultsMask) {
            // Example: (true, 2) keeps isDemoMode true since 2 & 1 is 0, while (true, 3) gives
            // false since 3 & 1 is 1; the passed flag is ignored whenever bit 0 is set.
            this((defaultsMask & 1) != 0 ? false : isDemoMode, false);
        }

        public TransactionViewState(boolean isDemoMode, boolean isOffline) {
            this.isDemoMode = isDemoMode;
            this.isOffline = isOffline;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TransactionViewState)) {
                return false;
            }
            TransactionViewState transactionViewState = (TransactionViewState) other;
            return isDemoMode == transactionViewState.isDemoMode &&
                    isOffline == transactionViewState.isOffline;
        }

        @Override
        public final int hashCode() {
            // Each flag hashes to 0 or 1, combined as demo * 31 + offline: (true, false) gives 31,
            // (false, true) gives 1 and (true, true) gives 32.
            int hashCode = isDemoMode ? 1 : 0;
            int offlineHash = isOffline ? 1 : 0;
            return (hashCode * 31) + offlineHash;
        }

        @Override
        public final String toString() {
            String string = "ViewState(isDemoMode=" + isDemoMode + ", isOffline=" + isOffline + ")";
            return string;
        }
    }

    /**
     * Subscription factory handed to addDisposable in onFirstLoad; invoking it builds the amount
     * label stream and returns its Disposable.
     */
    final class CombinedAmountSource extends Lambda implements Function0 {

        public CombinedAmountSource() {
            super(0);
        }

        @Override
        public final Object invoke() {
            TransactionViewModel model = TransactionViewModel.this;
            TransactionController transactionController = model.transactionManager;
            BehaviorSubject<TransactionState2> flowState = transactionController.flowState;
            Intrinsics.checkParameterIsNotNull(flowState, "source1");
            BehaviorSubject<Boolean> hasTaxRate = transactionController.hasTaxRate;
            Intrinsics.checkParameterIsNotNull(hasTaxRate, "source2");
            // combineLatest emits nothing until both subjects have a value, then emits a new Pair
            // each time either changes, pairing it with the other's latest value. Here flowState
            // is neither deduplicated nor filtered, unlike the flow state subscription in
            // onFirstLoad.
            Observable combined = Observable.combineLatest(flowState, hasTaxRate, (state, taxRate) -> new kotlin.Pair<>(state, taxRate));
            Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest\u2026> { t1, t2 -> t1 to t2 })");
            Observable observableE = combined
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            AmountInfoUpdater amountInfoUpdater = new AmountInfoUpdater(model);
            // Each Pair goes to AmountInfoUpdater, which posts the label into this model's
            // amountInfoText.
            Disposable subscriptionP = observableE.subscribe(new LambdaAdapter(14, amountInfoUpdater));
            return subscriptionP;
        }
    }
}

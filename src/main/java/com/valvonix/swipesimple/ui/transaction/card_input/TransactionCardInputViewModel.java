/*
 * Feeds the card input screen's LiveData and Compose state from the transaction controller,
 * network service, settings, session and card reader service. The constructor sets defaults.
 * onFirstLoad computes the save-card flag and the company name once, then hands eleven stream
 * builders to addDisposable, and onLoad hands over one more builder that opens a reader session.
 * Each builder is a Function0 whose invoke() subscribes one Rx pipeline, and most of them return
 * the subscription, subscribe upstream on the io scheduler and deliver on the main thread to a
 * small handler object. Some controller subjects feed several pipelines; for example,
 * cardInputMethods feeds both the connection flag and the combined reader state.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

import android.app.Application;

import app.util.Outlines;
import androidx.lifecycle.MutableLiveData;

import app.devicemanagement.LambdaAdapter;
import app.inject.ConnectionState;
import app.model.ToggleSetting;
import app.model2.Merchant;
import app.model2.Session2;
import app.platform.Platform;
import app.reader.CardReaderService;
import app.request.OptionalValue;
import app.di4.AppComponentHolder;
import app.settings2.SettingsRepository;
import app.transaction.TransactionController;
import mapping.MapFunction;
import app.util2.PermissionRationale;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.collections.EmptyList;

import card_input.handlers.CallbackAdapter;
import card_input.handlers.ReaderStateCombiner;

import com.valvonix.sdk.core.CardAID;
import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;

import device.DeviceStateChecker;

import firmwareupdate.FirmwareUpdateState;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import newcharge.quickitem.listeners.ConsumerAdapter;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.observable.ObservableMap;

import androidx.compose.runtime.MutableState;

import session.SessionRepository;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Backs the card input screen. Controller, network and reader streams are turned into LiveData and
 * MutableState state, and each stream is registered through addDisposable.
 */
public final class TransactionCardInputViewModel extends BaseViewModel {

    public final CardReaderService cardReaderService;
    public final FirmwareUpdateState firmwareUpdateCoordinator;
    public final NetworkConnectionService networkConnectionService;
    public final DeviceStateChecker permissionsService;
    public final SessionRepository sessionService;
    public final SettingsRepository settingsService;
    public final TransactionController transactionManager;

    /**
     * Starts true and afterwards follows the connection stream mapped in ConnectedStateLoader; it
     * is the only field here held in an AtomicBoolean rather than in observable state.
     */
    public final AtomicBoolean cardInputEnabled;
    /**
     * Filled by AvailableAidsLoader only with lists that pass its filter.
     */
    public final SingleEventLiveData<List<CardAID>> availableAids;
    /**
     * Begins as NoReadersAvailable, so the screen has a state before the combined reader pipeline
     * emits its first value.
     */
    public final MutableLiveData<CardReaderState> inputState;
    public final MutableLiveData<Boolean> isCardReaderConnected;
    public final MutableLiveData<Boolean> isSwipeEnabled;
    public final MutableLiveData<Boolean> isManualEntryEnabled;
    public final MutableLiveData<Boolean> isSaveCardAllowed;
    public final MutableLiveData<String> errorMessage2;
    public final MutableLiveData<String> readerName;
    public final MutableLiveData<String> statusMessage;
    public final SingleEventLiveData<Unit> resetEvent;
    /**
     * These Compose states use structural equality, so writing a value equal to the current one
     * does not trigger recomposition.
     */
    public final MutableState hasReaderConnected;
    public final MutableState isAudioEnabled;
    public final MutableState isPinEntryEnabled;
    public final MutableState isTerminalEnabled;
    public final MutableState supportedInputMethods;

    public TransactionCardInputViewModel(
            Application app,
            CardReaderService cardReaderService,
            FirmwareUpdateState firmwareUpdateCoordinator,
            NetworkConnectionService networkConnectionService,
            DeviceStateChecker permissionsService,
            SessionRepository sessionService,
            SettingsRepository settingsService,
            TransactionController transactionManager) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(cardReaderService, "cardReaderService");
        Intrinsics.checkNotNullParameter(firmwareUpdateCoordinator, "firmwareUpdateCoordinator");
        Intrinsics.checkNotNullParameter(networkConnectionService, "networkConnectionService");
        Intrinsics.checkNotNullParameter(permissionsService, "permissionsService");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        Intrinsics.checkNotNullParameter(settingsService, "settingsService");
        Intrinsics.checkNotNullParameter(transactionManager, "transactionManager");
        this.cardReaderService = cardReaderService;
        this.firmwareUpdateCoordinator = firmwareUpdateCoordinator;
        this.networkConnectionService = networkConnectionService;
        this.permissionsService = permissionsService;
        this.sessionService = sessionService;
        this.settingsService = settingsService;
        this.transactionManager = transactionManager;
        // Defaults until the streams report: input enabled, swipe enabled, reader not connected,
        // and manual entry and save card off; readerName, statusMessage and errorMessage2 hold no
        // value yet.
        this.cardInputEnabled = new AtomicBoolean(true);
        this.inputState = new MutableLiveData<>(CardReaderState.NoReadersAvailable.instance);
        this.readerName = new MutableLiveData<>();
        this.isSwipeEnabled = new MutableLiveData<>(true);
        this.isCardReaderConnected = new MutableLiveData<>(false);
        this.isManualEntryEnabled = new MutableLiveData<>(false);
        this.isSaveCardAllowed = new MutableLiveData<>(false);
        this.statusMessage = new MutableLiveData<>();
        this.errorMessage2 = new MutableLiveData<>();
        this.availableAids = new SingleEventLiveData<>();
        this.resetEvent = new SingleEventLiveData<>();
        this.hasReaderConnected = SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // supportedInputMethods starts at PermissionRationale.ALL, while the other four Compose
        // flags start false.
        this.supportedInputMethods = SnapshotStateKt.mutableStateOf(PermissionRationale.ALL, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.isAudioEnabled = SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.isTerminalEnabled = SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.isPinEntryEnabled = SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final void onFirstLoad() {
        MutableLiveData<Boolean> saveCardAllowed = this.isSaveCardAllowed;
        // Save card is offered only when the connection state is not NOT_CONNECTED, the platform
        // comparison below is false and the stored mode is ALWAYS. For example, NOT_CONNECTED
        // posts false without loading settings, while any other state with mode ALWAYS posts true.
        boolean notConnected = this.networkConnectionService.getConnectionState() == ConnectionState.NOT_CONNECTED;
        boolean allowed;
        if (notConnected) {
            allowed = false;
        } else {
            Platform.Companion.getClass();
            if (Platform.ANDROID == Platform.TERMINAL) {
                allowed = false;
            } else {
                allowed = this.settingsService.loadSettings().getSaveCardMode() == ToggleSetting.ALWAYS;
            }
        }
        saveCardAllowed.postValue(allowed);
        this.sessionService.getClass();
        // The session comes from the static AppComponentHolder.component field. A null session or
        // company posts null to readerName; otherwise the company's name is posted.
        Session2 session = AppComponentHolder.component;
        String readerName = null;
        if (session != null) {
            Merchant company = session.getCompany();
            readerName = company != null ? company.getName() : null;
        }
        this.readerName.postValue(readerName);

        // Each builder is passed uninvoked, and its invoke() creates the subscription.
        addDisposable(new CardInputMethodsLoader());
        addDisposable(new StatusMessageLoader());
        addDisposable(new ErrorMessageLoader());
        addDisposable(new TerminalCheckLoader());
        addDisposable(new ReaderStateLoader());
        addDisposable(new FirmwareUpdateLoader());
        addDisposable(new ConnectionErrorLoader());
        addDisposable(new AvailableAidsLoader());
        addDisposable(new KeypadCancelLoader());
        addDisposable(new ConnectedStateLoader());
        addDisposable(new ProvisioningLoader());
    }

    @Override
    public final void onLoad() {
        // Unlike the builders above, this one is registered from onLoad and opens a reader session
        // for the application.
        addDisposable(new SessionOpener());
    }

    final class CardInputMethodsLoader extends Lambda implements Function0 {
        public CardInputMethodsLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            TransactionCardInputViewModel vm = TransactionCardInputViewModel.this;
            // cardInputMethods is a BehaviorSubject, so its current list, if any, reaches this
            // pipeline as soon as it subscribes, and each later list is mapped through
            // KeyedEntryChecker.
            BehaviorSubject channel = vm.transactionManager.cardInputMethods;
            KeyedEntryChecker mapper = new KeyedEntryChecker(vm);
            MapFunction mapFunction = new MapFunction(1, mapper);
            channel.getClass();
            Observable mapped = new ObservableMap<>(channel, mapFunction).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // The mapped boolean goes to a handler built around isCardReaderConnected, not to a
            // field about input methods.
            BooleanPostFunction postConnected = new BooleanPostFunction(vm.isCardReaderConnected);
            return mapped.subscribe(new ConsumerAdapter(28, postConnected));
        }
    }

    final class StatusMessageLoader extends Lambda implements Function0 {
        public StatusMessageLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            TransactionCardInputViewModel vm = TransactionCardInputViewModel.this;
            // displayPrimary values go to statusMessage; the matching displaySecondary pipeline
            // below targets errorMessage2.
            Observable messages = vm.transactionManager.displayPrimary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            StringPostFunction postStatus = new StringPostFunction(vm.statusMessage);
            return messages.subscribe(new ConsumerAdapter(29, postStatus));
        }
    }

    final class ErrorMessageLoader extends Lambda implements Function0 {
        public ErrorMessageLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            TransactionCardInputViewModel vm = TransactionCardInputViewModel.this;
            Observable messages = vm.transactionManager.displaySecondary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            StringPostFunctionAlt postError = new StringPostFunctionAlt(vm.errorMessage2);
            return messages.subscribe(new MapFunction(23, postError));
        }
    }

    final class TerminalCheckLoader extends Lambda implements Function0 {
        public TerminalCheckLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            TransactionCardInputViewModel vm = TransactionCardInputViewModel.this;
            vm.cardReaderService.getClass();
            // A one-shot Single: it runs the terminal check on io, emits once and finishes, unlike
            // the long-lived streams in the other builders.
            Single terminalCheck = CardReaderService.checkTerminalDevice().subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            Single observed = new SingleObserveOn<>(terminalCheck, mainThread);
            InvertedBooleanPublisher publisher = new InvertedBooleanPublisher(vm);
            LambdaAdapter onSuccess = new LambdaAdapter(17, publisher);
            // No error consumer is supplied, so under RxJava's defaults a failed check is sent to
            // the global RxJavaPlugins error handler instead of being handled here.
            Consumer onError = Functions.ON_ERROR_MISSING;
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            observed.subscribe(observer);
            // The ConsumerSingleObserver is itself the Disposable, so returning it lets the check
            // be cancelled before it completes.
            return observer;
        }
    }

    final class ReaderStateLoader extends Lambda implements Function0 {
        public ReaderStateLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            TransactionCardInputViewModel vm = TransactionCardInputViewModel.this;
            TransactionController controller = vm.transactionManager;

            // These null checks match the ones combineLatest performs itself and name which source
            // position is missing.
            BehaviorSubject<List<CardReaderInfo>> c1 = controller.cardReaderList;
            ReaderStateCombiner combiner = new ReaderStateCombiner<>(vm);
            if (c1 == null) {
                throw new NullPointerException("source1 is null");
            }
            BehaviorSubject<OptionalValue<CardReaderInfo>> c2 = controller.connectingReader;
            if (c2 == null) {
                throw new NullPointerException("source2 is null");
            }
            BehaviorSubject<OptionalValue<CardReaderInfo>> c3 = controller.connectedReader;
            if (c3 == null) {
                throw new NullPointerException("source3 is null");
            }
            BehaviorSubject<List<CardInputMethod>> c4 = controller.cardInputMethods;
            if (c4 == null) {
                throw new NullPointerException("source4 is null");
            }

            // combineLatest emits only after all four subjects have produced a value, and then on
            // any change, passing the latest values to the combiner in source order c1 to c4. If
            // the BehaviorSubjects already hold values, the first combination arrives at once.
            Observable pipeline = Observable.combineLatest(
                    io.reactivex.internal.functions.Functions.toFunction(combiner),
                    Flowable.bufferSize(),
                    c1, c2, c3, c4
            );
            Intrinsics.checkExpressionValueIsNotNull(pipeline, "Observable.combineLatest…nction(t1, t2, t3, t4) })");

            // Consecutive combined states that are equal by equals are dropped, so the publisher
            // sees only changes; for example, the same reader list re-emitted with unchanged
            // connecting and connected readers produces nothing.
            Observable stateFlow = new ObservableDistinctUntilChanged<>(pipeline, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            CardReaderStatePublisher publisher = new CardReaderStatePublisher(vm);
            return stateFlow.subscribe(new MapFunction(3, publisher));
        }
    }

    final class FirmwareUpdateLoader extends Lambda implements Function0 {
        public FirmwareUpdateLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            TransactionCardInputViewModel vm = TransactionCardInputViewModel.this;
            BehaviorSubject channel = vm.transactionManager.connectedReader;
            CallbackAdapter hasReader = new CallbackAdapter(0, HasReaderPredicate.instance);
            channel.getClass();
            // Only connectedReader values that pass HasReaderPredicate reach
            // FirmwareUpdateHandler; the rest are dropped before delivery to the main thread.
            Observable hasReaderFlow = new ObservableFilter<>(channel, hasReader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            FirmwareUpdateHandler handler = new FirmwareUpdateHandler(vm);
            return hasReaderFlow.subscribe(new MapFunction(24, handler));
        }
    }

    final class AvailableAidsLoader extends Lambda implements Function0 {
        public AvailableAidsLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            TransactionCardInputViewModel vm = TransactionCardInputViewModel.this;
            // An error from cardAids is replaced by an empty list followed by completion, so after
            // a failure this pipeline ends and emits no further lists.
            Observable aidsWithDefault = vm.transactionManager.cardAids.onErrorReturnItem(EmptyList.INSTANCE);
            MapFunction hasAids = new MapFunction(4, HasCardAidsPredicate.instance);
            // Lists that fail HasCardAidsPredicate never reach availableAids.
            Observable filteredAids = new ObservableFilter<>(aidsWithDefault, hasAids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            ListPostFunction postAids = new ListPostFunction(vm.availableAids);
            return filteredAids.subscribe(new CallbackAdapter(1, postAids));
        }
    }

    final class KeypadCancelLoader extends Lambda implements Function0 {
        public KeypadCancelLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            TransactionCardInputViewModel vm = TransactionCardInputViewModel.this;
            // This is the same PublishSubject field the auto adjustment view model subscribes to.
            // Only commands sent after subscribing are seen, and only those passing
            // IsRedKeyPredicate reach KeypadCancelHandler.
            PublishSubject commandChannel = vm.transactionManager.printRequest;
            MapFunction isRedKey = new MapFunction(25, IsRedKeyPredicate.instance);
            commandChannel.getClass();
            Observable filteredCommands = new ObservableFilter<>(commandChannel, isRedKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            KeypadCancelHandler handler = new KeypadCancelHandler(vm);
            return filteredCommands.subscribe(new LambdaAdapter(19, handler));
        }
    }

    final class ConnectionErrorLoader extends Lambda implements Function0 {
        public ConnectionErrorLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            TransactionCardInputViewModel vm = TransactionCardInputViewModel.this;
            Observable errors = vm.transactionManager.connectionErroredSignal.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            ClearPendingAction clearPending = new ClearPendingAction(vm);
            return errors.subscribe(new LambdaAdapter(18, clearPending));
        }
    }

    final class ConnectedStateLoader extends Lambda implements Function0 {
        public ConnectedStateLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            TransactionCardInputViewModel vm = TransactionCardInputViewModel.this;
            // connectionState is a BehaviorSubject, so if it holds a value, cardInputEnabled is
            // overwritten with the mapped result on subscription, replacing the constructor's
            // true. Unlike the one-time save-card check above, it keeps following later changes.
            BehaviorSubject stateChannel = vm.networkConnectionService.connectionState;
            MapFunction isConnected = new MapFunction(22, IsConnectedPredicate.instance);
            stateChannel.getClass();
            Observable connectedFlow = new ObservableMap<>(stateChannel, isConnected).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            AtomicBooleanSetter setter = new AtomicBooleanSetter(vm.cardInputEnabled);
            return connectedFlow.subscribe(new LambdaAdapter(16, setter));
        }
    }

    final class ProvisioningLoader extends Lambda implements Function0 {
        public ProvisioningLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            TransactionCardInputViewModel vm = TransactionCardInputViewModel.this;
            // Provisioning updates reach DoneFlagClearer on the main thread, with the view model
            // passed in so the handler can act on its state.
            Observable provisioningFlow = vm.transactionManager.provisioningState.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            DoneFlagClearer clearer = new DoneFlagClearer(vm);
            return provisioningFlow.subscribe(new MapFunction(2, clearer));
        }
    }

    final class SessionOpener extends Lambda implements Function0 {
        public SessionOpener() {
            super(0);
        }

        @Override
        public Object invoke() {
            TransactionCardInputViewModel vm = TransactionCardInputViewModel.this;
            // Only subscribeOn is applied, so the session stream's work runs on an io thread with
            // no switch back to the main thread, and the value returned by subscribeAndKeep is
            // what gets registered.
            return Outlines.subscribeAndKeep(
                    vm.cardReaderService.openSession(vm.getApplication())
                            .subscribeOn(Schedulers.io())
            );
        }
    }
}

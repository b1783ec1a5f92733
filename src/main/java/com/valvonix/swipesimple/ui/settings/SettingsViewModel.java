/*
 * Backs the settings screen with LiveData and Compose state, filled from stored settings,
 * diagnostics preferences and several service streams. On first load it subscribes to the active
 * account, available accounts, capabilities and connection subjects, and it runs one-shot
 * integrated card reader and printer checks. Each result arrives on the main thread in a handler
 * that writes fields here. The handlers' boolean flags are shared state that updateCapabilities
 * turns into visibility values, so handlers call it after changing flags. loadSettings republishes
 * stored settings and then pushes them to the server in the background.
 */
package com.valvonix.swipesimple.ui.settings;

import app.model.ToggleSetting;

import io.reactivex.Observable;
import io.reactivex.Single;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import newcharge.quickitem.listeners.ConsumerAdapter;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;

import app.di.RemoteLogger;

import app.merchant.account.MerchantAccountService;

import listeners.FunctionAdapter;
import app.settings.IntegratedCardReaderSetter;
import app.settings.SettingsPreferenceListener;

import device.DeviceStateChecker;

import app.printing.HasIntegratedPrinter;
import app.printing.PrintController;

import java.util.Date;

import session.SessionRepository;

import kotlin.jvm.functions.Function0;

import app.platform.Platform;

import app.settings2.SettingsMapper;
import app.settings2.SettingsRepository;
import app.settings2.ValidateResponse;

import kotlin.jvm.internal.Lambda;

import app.viewmodel.BaseViewModel;

import io.reactivex.internal.operators.observable.ObservableNever;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Scheduler;

import app.reader.CardReaderService;

import app.login.flow.DispatchingCallback;

import app.util2.PermissionRationale;

import androidx.compose.runtime.MutableState;

import app.printing.DispatchingFunction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import androidx.compose.runtime.SnapshotStateKt;

public final class SettingsViewModel extends BaseViewModel {

    public final CardReaderService cardReaderService;
    public final RemoteLogger loggingService;
    public final MerchantAccountService merchantAccountService;
    public final NetworkConnectionService networkConnectionService;
    public final DeviceStateChecker permissionsService;
    public final PrintController printingService;
    public final SessionRepository sessionService;
    public final SettingsRepository settingsService;
    public final SharedPreferences sharedPreferences;

    /**
     * Visibility values recomputed together by updateCapabilities. All start false, so credit,
     * tipping, defer and card reader settings stay hidden until the first recompute.
     */
    public final MutableLiveData<Boolean> creditSettingsVisible;
    public final MutableLiveData<Boolean> tipPromptVisible;
    public final MutableLiveData<Boolean> nonTerminalCreditSettingsVisible;
    /**
     * Set in onFirstLoad from whether stored settings hold an automatic adjustment value, not by
     * updateCapabilities.
     */
    public final MutableLiveData<Boolean> automaticAdjustmentEnabled;
    public final MutableLiveData<Boolean> creditOptionsVisible;
    public final MutableLiveData<Boolean> tippingSettingsVisible;
    public final MutableLiveData<Boolean> deferTransactionsVisible;
    public final MutableLiveData<Boolean> cardReaderSettingsVisible;
    /**
     * Starts with no value and is filled by the active merchant account subscription.
     */
    public final MutableLiveData<MerchantAccount> activeMerchantAccount;
    /**
     * Derived name view of activeMerchantAccount, with no value until an account arrives.
     */
    public final LiveData activeMerchantAccountName;
    public final MutableLiveData<Boolean> multipleMerchantAccounts;
    /**
     * Filled from stored settings by loadSettings; each starts without a value.
     */
    public final MutableLiveData<Integer> receiptCount;
    public final MutableLiveData<Settings.SignatureMode> signatureMode;
    public final MutableLiveData<ToggleSetting> saveCardMode;
    public final MutableLiveData<Boolean> collectTaxEnabled;
    public final MutableLiveData<Boolean> promptForTipEnabled;
    public final MutableLiveData<Boolean> offlineModeEnabled;
    /**
     * Set by refreshDiagnostics, and null when no upload time is stored.
     */
    public final MutableLiveData<Date> lastDiagnosticUploadDate;
    public final MutableLiveData<Boolean> uploadingDiagnostics;
    public final MutableLiveData<String> appVersion;
    public final MutableLiveData<Boolean> networkConnected;
    /**
     * Compose state for three settings prompts, all initially false, plus the permission
     * rationale, initially PermissionRationale.ALL. With structural equality, writing a value
     * equal to the current one is not treated as a change.
     */
    public final MutableState showAppSettingsPrompt;
    public final MutableState showBluetoothSettingsPrompt;
    public final MutableState showLocationSettingsPrompt;
    public final MutableState permissionRationale;

    /**
     * Inputs to updateCapabilities, written by the stream handlers on the main thread. They
     * default to false, so before any emission the credit, tipping and defer values compute as
     * hidden.
     */
    public boolean canProcessCredit;
    public boolean canDeferTransactions;
    public boolean hasIntegratedCardReader;
    public boolean tipsAfterTransaction;
    public boolean terminalWithoutTipping;

    /**
     * Created with this view model, registered in onFirstLoad and unregistered in onCleanup, so
     * the preferences stop calling it after cleanup.
     */
    public final SettingsPreferenceListener preferenceChangeListener = new SettingsPreferenceListener(this);

    /**
     * The constructor body only stores the services and creates the state holders; no subscription
     * starts until onFirstLoad.
     */
    public SettingsViewModel(Application app, CardReaderService cardReaderService, RemoteLogger loggingService, MerchantAccountService merchantAccountService, NetworkConnectionService networkConnectionService, DeviceStateChecker permissionsService, PrintController printingService, SessionRepository sessionService, SettingsRepository settingsService, SharedPreferences sharedPreferences) {
        super(app);
        Boolean bool = Boolean.FALSE;
        this.creditSettingsVisible = new MutableLiveData<>(bool);
        this.tipPromptVisible = new MutableLiveData<>(bool);
        this.nonTerminalCreditSettingsVisible = new MutableLiveData<>(bool);
        this.automaticAdjustmentEnabled = new MutableLiveData<>(bool);
        this.creditOptionsVisible = new MutableLiveData<>(bool);
        this.tippingSettingsVisible = new MutableLiveData<>(bool);
        this.deferTransactionsVisible = new MutableLiveData<>(bool);
        this.cardReaderSettingsVisible = new MutableLiveData<>(bool);
        // Kept in a local so the same instance backs both activeMerchantAccount and the mapped
        // name.
        MutableLiveData<MerchantAccount> accountLiveData = new MutableLiveData<>();
        this.activeMerchantAccount = accountLiveData;
        this.activeMerchantAccountName = Transformations.map(accountLiveData, SettingsViewModel$AccountNameMapper.INSTANCE);
        this.multipleMerchantAccounts = new MutableLiveData<>(bool);
        this.receiptCount = new MutableLiveData<>();
        this.signatureMode = new MutableLiveData<>();
        this.saveCardMode = new MutableLiveData<>();
        this.collectTaxEnabled = new MutableLiveData<>();
        this.promptForTipEnabled = new MutableLiveData<>();
        this.offlineModeEnabled = new MutableLiveData<>();
        this.lastDiagnosticUploadDate = new MutableLiveData<>();
        this.uploadingDiagnostics = new MutableLiveData<>(bool);
        this.appVersion = new MutableLiveData<>();
        this.networkConnected = new MutableLiveData<>(bool);
        this.showAppSettingsPrompt = SnapshotStateKt.mutableStateOf(bool, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.showBluetoothSettingsPrompt = SnapshotStateKt.mutableStateOf(bool, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.showLocationSettingsPrompt = SnapshotStateKt.mutableStateOf(bool, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.permissionRationale = SnapshotStateKt.mutableStateOf(PermissionRationale.ALL, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.cardReaderService = cardReaderService;
        this.loggingService = loggingService;
        this.merchantAccountService = merchantAccountService;
        this.networkConnectionService = networkConnectionService;
        this.permissionsService = permissionsService;
        this.printingService = printingService;
        this.sessionService = sessionService;
        this.settingsService = settingsService;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Static so that the error handler classes can reach it through the view model they hold. The
     * message is the label, a colon and the throwable's toString. For example, 'available merchant
     * accounts error' with an IOException whose message is 'timeout' gives 'available merchant
     * accounts error: java.io.IOException: timeout'.
     */
    public static final void logError(SettingsViewModel settingsViewModel, String label, Throwable error) {
        settingsViewModel.loggingService.warn(label + ": " + error);
    }

    @Override
    public final void onCleanup() {
        // Undoes the listener registration made in onFirstLoad.
        this.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this.preferenceChangeListener);
    }

    @Override
    public final void onLoad() {
        // Each time onLoad runs, stored settings are republished and a new server upload starts.
        loadSettings();
    }

    @Override
    public final void onFirstLoad() {
        // Fixed version text posted for display.
        this.appVersion.postValue("7.3.1 (1990000375)");
        refreshDiagnostics();
        this.sharedPreferences.registerOnSharedPreferenceChangeListener(this.preferenceChangeListener);
        // Enabled means stored settings hold any automatic adjustment value at all; null gives
        // false.
        boolean z = this.settingsService.loadSettings().getAutomaticAdjustment() != null;
        this.automaticAdjustmentEnabled.postValue(z);

        // Factory for the active account subscription. addDisposable receives the factory, and its
        // invoke returns the Disposable.
        final class ActiveMerchantAccountSubscription extends Lambda implements Function0 {
            ActiveMerchantAccountSubscription() {
                super(0);
            }

            @Override
            public final Object invoke() {
                SettingsViewModel model = SettingsViewModel.this;
                // A BehaviorSubject replays its latest value, so a current account reaches the
                // handler right after subscribing.
                BehaviorSubject subject = model.merchantAccountService.currentAccountSubject;
                FunctionAdapter onError = new FunctionAdapter(7, new ActiveMerchantAccountErrorHandler(model));
                Consumer onNext = Functions.emptyConsumer();
                subject.getClass();
                // Errors are logged by the doOnEach callback and still passed on downstream.
                // concatWith(never) keeps the stream from completing if the subject completes.
                // Subscription happens on the io scheduler, and the handler runs on the main
                // thread.
                Observable observable = new ObservableDoOnEach<>(subject, onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).concatWith(ObservableNever.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                return observable.subscribe(new ConsumerAdapter(4, new ActiveMerchantAccountHandler(model)));
            }
        }
        addDisposable(new ActiveMerchantAccountSubscription());

        // Same pipeline shape as the active account subscription, applied to the list of available
        // accounts; only the list size is used.
        final class AvailableMerchantAccountsSubscription extends Lambda implements Function0 {
            AvailableMerchantAccountsSubscription() {
                super(0);
            }

            @Override
            public final Object invoke() {
                SettingsViewModel model = SettingsViewModel.this;
                BehaviorSubject subject = model.merchantAccountService.accountsSubject;
                FunctionAdapter onError = new FunctionAdapter(0, new AvailableMerchantAccountsErrorHandler(model));
                Consumer onNext = Functions.emptyConsumer();
                subject.getClass();
                Observable observable = new ObservableDoOnEach<>(subject, onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).concatWith(ObservableNever.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                return observable.subscribe(new DispatchingCallback(28, new AvailableMerchantAccountsHandler(model)));
            }
        }
        addDisposable(new AvailableMerchantAccountsSubscription());

        // Same pipeline for account capabilities. Its handler sets canProcessCredit and
        // canDeferTransactions before recomputing visibility.
        final class CapabilitiesSubscription extends Lambda implements Function0 {
            CapabilitiesSubscription() {
                super(0);
            }

            @Override
            public final Object invoke() {
                SettingsViewModel model = SettingsViewModel.this;
                BehaviorSubject subject = model.merchantAccountService.capabilitiesSubject;
                FunctionAdapter onError = new FunctionAdapter(8, new ActiveMerchantAccountCapabilitiesErrorHandler(model));
                Consumer onNext = Functions.emptyConsumer();
                subject.getClass();
                Observable observable = new ObservableDoOnEach<>(subject, onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).concatWith(ObservableNever.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                return observable.subscribe(new ConsumerAdapter(5, new ActiveMerchantAccountCapabilitiesHandler(model)));
            }
        }
        addDisposable(new CapabilitiesSubscription());

        // The terminal device check runs once on io. Any error becomes false before the result
        // reaches IntegratedCardReaderSetter.
        Single single = CardReaderService.checkTerminalDevice().onErrorReturnItem(Boolean.FALSE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        io.reactivex.disposables.Disposable cardReaderObserver = single.subscribe(new FunctionAdapter(1, new IntegratedCardReaderSetter(this)), Functions.ON_ERROR_MISSING);
        // Added straight to disposables, unlike the factories handed to addDisposable.
        this.disposables.add(cardReaderObserver);

        // One-shot integrated printer check, built step by step. It calls checkPrinter with the
        // application, maps the result through HasIntegratedPrinter.instance, turns errors into
        // false, runs on io and is observed on the main thread.
        final class IntegratedPrinterSubscription extends Lambda implements Function0 {
            IntegratedPrinterSubscription() {
                super(0);
            }

            @Override
            public final Object invoke() {
                SettingsViewModel model = SettingsViewModel.this;
                PrintController printController = model.printingService;
                Application application = model.getApplication();
                printController.getClass();
                Single source = printController.printService.checkPrinter(application);
                DispatchingFunction mapper = new DispatchingFunction(27, HasIntegratedPrinter.instance);
                Single subscribed = new SingleMap<>(source, mapper).onErrorReturnItem(Boolean.FALSE).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Single observed = new SingleObserveOn<>(subscribed, mainThread);
                DispatchingCallback onSuccess = new DispatchingCallback(29, new IntegratedPrinterAvailableHandler(model));
                Consumer onError = Functions.ON_ERROR_MISSING;
                // The observer doubles as the returned Disposable, and subscribing before
                // returning starts the check at once.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                observed.subscribe(observer);
                return observer;
            }
        }
        addDisposable(new IntegratedPrinterSubscription());

        // The connection state subject is mapped to Boolean by ConnectionStateMapper, kept open
        // with never and delivered on the main thread to NetworkConnectedHandler.
        final class NetworkConnectionSubscription extends Lambda implements Function0 {
            NetworkConnectionSubscription() {
                super(0);
            }

            @Override
            public final Object invoke() {
                SettingsViewModel model = SettingsViewModel.this;
                BehaviorSubject subject = model.networkConnectionService.connectionState;
                FunctionAdapter mapper = new FunctionAdapter(9, ConnectionStateMapper.INSTANCE);
                subject.getClass();
                Observable observable = new ObservableMap<>(subject, mapper).concatWith(ObservableNever.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                return observable.subscribe(new ConsumerAdapter(6, new NetworkConnectedHandler(model)));
            }
        }
        addDisposable(new NetworkConnectionSubscription());
    }

    /**
     * Recomputes all seven visibility values from the five flags. postValue delivers on the main
     * thread, and observers see only the last of several posts made before delivery. Example:
     * canProcessCredit true, tipsAfterTransaction true and terminalWithoutTipping false make
     * credit settings and tipping settings visible but keep the tip prompt hidden.
     */
    public final void updateCapabilities() {
        this.creditSettingsVisible.postValue(this.canProcessCredit);
        this.tipPromptVisible.postValue(this.canProcessCredit && !this.tipsAfterTransaction);
        // Gates the two platform-dependent values, non-terminal credit settings and card reader
        // settings, which are shown only when this is true.
        boolean notTerminal = Platform.ANDROID != Platform.TERMINAL;
        this.nonTerminalCreditSettingsVisible.postValue(notTerminal && this.canProcessCredit);
        this.creditOptionsVisible.postValue(this.canProcessCredit);
        this.tippingSettingsVisible.postValue(this.canProcessCredit && !this.terminalWithoutTipping);
        this.deferTransactionsVisible.postValue(this.canDeferTransactions);
        // Card reader settings also need the absence of an integrated card reader, so
        // hasIntegratedCardReader true hides them.
        this.cardReaderSettingsVisible.postValue(notTerminal && !this.hasIntegratedCardReader);
    }

    /**
     * Reads the diagnostics state that RemoteLogger keeps in its own preferences. Missing keys
     * mean not uploading and no upload yet.
     */
    public final void refreshDiagnostics() {
        RemoteLogger remoteLogger = this.loggingService;
        boolean uploading = remoteLogger.preferences.getBoolean("is.uploading.diagnostics", false);
        this.uploadingDiagnostics.postValue(Boolean.valueOf(uploading));
        long lastUploadTime = remoteLogger.preferences.getLong("last.diagnostic.upload.date", -1L);
        // -1 is the default for a missing key and maps to null rather than a date at the epoch.
        // Any other value is taken as epoch milliseconds for Date.
        this.lastDiagnosticUploadDate.postValue(lastUploadTime == -1 ? null : new Date(lastUploadTime));
    }

    /**
     * Posts six values from one loaded snapshot for display, then starts the upload.
     */
    public final void loadSettings() {
        Settings settings = this.settingsService.loadSettings();
        this.receiptCount.postValue(settings.getReceiptCount());
        this.signatureMode.postValue(settings.getSignatureMode());
        this.saveCardMode.postValue(settings.getSaveCardMode());
        this.collectTaxEnabled.postValue(settings.isCollectTaxEnabled());
        this.promptForTipEnabled.postValue(settings.isPromptForTipEnabled());
        this.offlineModeEnabled.postValue(settings.isOfflineModeEnabled());

        // Pushes the current settings to the server.
        final class SettingsUpload extends Lambda implements Function0 {
            SettingsUpload() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Settings are loaded again when the factory runs, so the upload sends what is
                // stored at that moment rather than the snapshot posted above.
                SettingsRepository repository = SettingsViewModel.this.settingsService;
                Settings current = repository.loadSettings();
                Settings.PUT put = new Settings.PUT(current);
                Single request = repository.settingsApi.updateSettings(put);
                // The response goes through ValidateResponse.validator first. The SettingsMapper
                // stage runs only if validation succeeds, because each flatMap stage runs only on
                // its upstream's success.
                FunctionAdapter validate = new FunctionAdapter(2, ValidateResponse.validator);
                request.getClass();
                SingleFlatMap validated = new SingleFlatMap<>(request, validate);
                FunctionAdapter store = new FunctionAdapter(29, new SettingsMapper(repository));
                SingleFlatMap stored = new SingleFlatMap<>(validated, store);
                // The result value is dropped, and onErrorComplete turns any failure in the
                // request, validation or mapping into plain completion, so a failed upload raises
                // no error. It runs on io, and subscribe() returns the Disposable for
                // addDisposable.
                return new CompletableFromSingle<>(stored).onErrorComplete().subscribeOn(Schedulers.io()).subscribe();
            }
        }
        addDisposable(new SettingsUpload());
    }
}

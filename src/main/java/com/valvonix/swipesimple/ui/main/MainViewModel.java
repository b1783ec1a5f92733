/*
 * Backs the main screen. It exposes drawer items, the selected item, the reseller logo URL,
 * one-shot Unit events and an immutable ViewState of offline and demo flags. onFirstLoad wires
 * everything together: it derives a distinct offline flag from the connection state and builds
 * seven Boolean drawer sources from merchant capabilities, the current account, deferred
 * transactions and feature flags. It then registers the subscriptions that fill the LiveData
 * fields. Work is subscribed on the io scheduler and observed on the main thread, and each
 * subscription is kept in disposables or handed to addDisposable.
 */
package com.valvonix.swipesimple.ui.main;

import io.reactivex.Single;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.lifecycle.MutableLiveData;

import app.model2.Merchant;
import app.model2.Session2;
import app.catalog.RxLambdaAdapter;
import app.company.remote.CompanyRepository;
import app.deferred.DeferredTransactionManager;
import app.device.DeviceChecks;
import app.di.RemoteLogger;
import app.featureflag.FeatureFlag2;
import app.featureflag.FeatureFlagRepository;
import app.itemcatalog.ui.FunctionAdapter;
import app.itemform.LambdaDispatcher;
import app.login.flow.DispatchingCallback;
import app.merchant.account.MerchantAccountService;
import app.navdrawer.DemoLimitObserver;
import app.navdrawer.DrawerItem;
import app.navdrawer.DrawerItemEmitter;
import app.navdrawer.DrawerItemEventErrorLogger;
import app.navdrawer.DrawerItemSelectionHandler;
import app.navdrawer.DrawerSelectionClearer;
import app.navdrawer.IgnoreErrorHandler;
import app.printing2.PrintWithTimeoutFunction;
import app.printing2.ReceiptMapper;
import app.samples.ThresholdCounter;
import session.SessionRepository;
import app.di4.AppComponentHolder;
import app.di4.AppNavigator;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;
import mapping.MapFunction;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleNever;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.mixed.ObservableConcatMapCompletable;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public final class MainViewModel extends BaseViewModel {

    /**
     * Offline and demo-mode flags for data-bound views; the fields are final, so every change
     * builds a new ViewState and assigns it to viewState.
     */
    public static final class ViewState {
        public final boolean isDemoMode;
        public final boolean isOffline;

        public ViewState() {
            this(false, false);
        }

        /**
         * Argument order is offline first, then demo mode, the reverse of the field declaration
         * order.
         */
        public ViewState(boolean isOffline, boolean isDemoMode) {
            this.isOffline = isOffline;
            this.isDemoMode = isDemoMode;
        }

        /**
         * Value equality over both flags, so two states built from the same pair compare equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ViewState)) {
                return false;
            }
            ViewState viewState = (ViewState) obj;
            return this.isOffline == viewState.isOffline && this.isDemoMode == viewState.isDemoMode;
        }

        /**
         * Each flag contributes 0 or 1, with offline weighted by 31: offline only gives 31, both
         * flags give 32, demo only gives 1 and neither gives 0, so the four states hash apart and
         * agree with equals.
         */
        @Override
        public final int hashCode() {
            int offline = this.isOffline ? 1 : 0;
            int result = (offline != 0 ? 1 : offline) * 31;
            int demoMode = this.isDemoMode ? 1 : 0;
            return result + (demoMode == 0 ? demoMode : 1);
        }

        @Override
        public final String toString() {
            return "ViewState(isOffline=" + this.isOffline + ", isDemoMode=" + this.isDemoMode + ')';
        }
    }

    /**
     * Helper lambdas such as CompanyLookup and PrintersLoader read these services directly from
     * the view model instance passed to them.
     */
    public final AppNavigator appNavigator;
    public final CompanyRepository companyService;
    public final DeferredTransactionManager deferredTransactionService;
    public final ThresholdCounter demoService;
    public final DeviceChecks deviceService;
    public final FeatureFlagRepository featureFlagService;
    public final RemoteLogger loggingService;
    public final MerchantAccountService merchantAccountService;
    public final DrawerItemEmitter navDrawerManager;
    public final NetworkConnectionService networkConnectionService;
    public final ReceiptMapper printingManager;
    public final SessionRepository sessionService;
    /**
     * logoUrl is written with postValue by SelectedCompanyIdSetter; drawerItems and
     * selectedDrawerItem are written with setValue by DrawerItemsObserver on the main thread.
     */
    public final MutableLiveData<String> logoUrl;
    public final MutableLiveData<List<DrawerItem>> drawerItems;
    public final MutableLiveData<DrawerItem> selectedDrawerItem;
    /**
     * These events carry Unit and are set with null values, so observers react to an event's
     * arrival rather than to its payload.
     */
    public final SingleEventLiveData<Unit> closeDrawerEvent;
    public final SingleEventLiveData<Unit> openDrawerEvent;
    public final SingleEventLiveData<Unit> logoutEvent;
    public final SingleEventLiveData<Unit> showDemoModeEvent;
    public final SingleEventLiveData<Unit> demoLimitReachedEvent;
    public final SingleEventLiveData<Unit> showPrintersEvent;
    /**
     * Replaced rather than mutated, by onFirstLoad and OfflineStateObserver; each replacement is
     * followed by notifyChange calls so bindings re-read it.
     */
    public ViewState viewState;

    /**
     * Each dependency is null-checked before assignment, so a missing injection fails at
     * construction instead of at first use; viewState starts with both flags false.
     */
    public MainViewModel(Application app, AppNavigator appNavigator, CompanyRepository companyService, DeferredTransactionManager deferredTransactionService, ThresholdCounter demoService, DeviceChecks deviceService, FeatureFlagRepository featureFlagService, RemoteLogger loggingService, MerchantAccountService merchantAccountService, DrawerItemEmitter navDrawerManager, NetworkConnectionService networkConnectionService, ReceiptMapper printingManager, SessionRepository sessionService) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(appNavigator, "appNavigator");
        Intrinsics.checkNotNullParameter(companyService, "companyService");
        Intrinsics.checkNotNullParameter(deferredTransactionService, "deferredTransactionService");
        Intrinsics.checkNotNullParameter(demoService, "demoService");
        Intrinsics.checkNotNullParameter(deviceService, "deviceService");
        Intrinsics.checkNotNullParameter(featureFlagService, "featureFlagService");
        Intrinsics.checkNotNullParameter(loggingService, "loggingService");
        Intrinsics.checkNotNullParameter(merchantAccountService, "merchantAccountService");
        Intrinsics.checkNotNullParameter(navDrawerManager, "navDrawerManager");
        Intrinsics.checkNotNullParameter(networkConnectionService, "networkConnectionService");
        Intrinsics.checkNotNullParameter(printingManager, "printingManager");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        this.appNavigator = appNavigator;
        this.companyService = companyService;
        this.deferredTransactionService = deferredTransactionService;
        this.demoService = demoService;
        this.deviceService = deviceService;
        this.featureFlagService = featureFlagService;
        this.loggingService = loggingService;
        this.merchantAccountService = merchantAccountService;
        this.navDrawerManager = navDrawerManager;
        this.networkConnectionService = networkConnectionService;
        this.printingManager = printingManager;
        this.sessionService = sessionService;
        this.logoUrl = new MutableLiveData<>();
        this.drawerItems = new MutableLiveData<>();
        this.selectedDrawerItem = new MutableLiveData<>();
        this.closeDrawerEvent = new SingleEventLiveData<>();
        this.openDrawerEvent = new SingleEventLiveData<>();
        this.logoutEvent = new SingleEventLiveData<>();
        this.showDemoModeEvent = new SingleEventLiveData<>();
        this.demoLimitReachedEvent = new SingleEventLiveData<>();
        this.showPrintersEvent = new SingleEventLiveData<>();
        this.viewState = new ViewState(false, false);
    }

    /**
     * Builds the screen's long-lived subscriptions; demo mode, screen size and the two session
     * flags are read once here and stay fixed for every subscription built in this call.
     */
    @Override
    public final void onFirstLoad() {
        // getClass() on the service only forces a NullPointerException if it is null; the two
        // session flags come from static methods.
        this.sessionService.getClass();
        boolean isChargeOnly = SessionRepository.isChargeOnly();
        boolean isTerminalTest = SessionRepository.isTerminalTest();
        Context context = getApplication();
        this.deviceService.getClass();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width and height are summed, not compared separately. Example: if the two resources sum
        // to 2000, a 720 by 1280 screen (2000) counts as small and an 800 by 1280 screen (2080)
        // does not.
        int screenSize = displayMetrics.widthPixels + displayMetrics.heightPixels;
        int smallScreenWidth = context.getResources().getInteger(com.valvonix.swipesimple.R.integer.small_screen_width_pixels);
        // The screen counts as small when its width plus height fits within the configured small-screen size.
        boolean isSmallScreen = screenSize <= context.getResources()
                .getInteger(com.valvonix.swipesimple.R.integer.small_screen_height_pixels) + smallScreenWidth;
        ThresholdCounter demoService = this.demoService;
        // This single read feeds the drawer combiner, the initial ViewState and showDemoModeEvent.
        boolean isDemoMode = demoService.isActive();
        // Offline pipeline: UNKNOWN states are dropped, the rest map to whether they equal
        // NOT_CONNECTED, and distinctUntilChanged suppresses repeats. Example: UNKNOWN,
        // NOT_CONNECTED, NOT_CONNECTED, then another state emits true once and then false.
        BehaviorSubject connectionState = this.networkConnectionService.connectionState;
        ConnectionKnown connectionKnown = ConnectionKnown.INSTANCE;
        DispatchingCallback knownFilter = new DispatchingCallback(4, connectionKnown);
        connectionState.getClass();
        ObservableFilter knownConnectionStates = new ObservableFilter<>(connectionState, knownFilter);
        ConnectionNotConnected connectionNotConnected = ConnectionNotConnected.INSTANCE;
        LambdaDispatcher offlineMapper = new LambdaDispatcher(12, connectionNotConnected);
        ObservableMap offlineStates = new ObservableMap<>(knownConnectionStates, offlineMapper);
        // connectionState is a BehaviorSubject, so each subscriber to this chain first receives
        // its current value; the chain is subscribed twice below, once for viewState and once for
        // deferred transactions.
        ObservableDistinctUntilChanged isOfflineObservable = new ObservableDistinctUntilChanged<>(offlineStates, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        MerchantAccountService merchantAccountService = this.merchantAccountService;
        BehaviorSubject capabilities = merchantAccountService.capabilitiesSubject;
        ProcessCreditCapability processCreditCapability = ProcessCreditCapability.INSTANCE;
        RxLambdaAdapter processCreditMapper = new RxLambdaAdapter(11, processCreditCapability);
        capabilities.getClass();
        Observable canProcessCredit = new ObservableMap<>(capabilities, processCreditMapper);
        Boolean defaultValue = Boolean.FALSE;
        // onErrorReturnItem(false) turns an error into one false value followed by completion, so
        // combineLatest keeps running with false for this source.
        Observable merchantAccountCanProcessTransactionsObserver = canProcessCredit.onErrorReturnItem(defaultValue);
        SettlementGroupsCapability settlementGroupsCapability = SettlementGroupsCapability.INSTANCE;
        FunctionAdapter settlementGroupsMapper = new FunctionAdapter(8, settlementGroupsCapability);
        BehaviorSubject settlementCapabilities = merchantAccountService.capabilitiesSubject;
        settlementCapabilities.getClass();
        // Reads the same capabilitiesSubject as canProcessCredit, so one capability update
        // refreshes both the first and the second drawer source.
        ObservableMap merchantAccountCanHaveCurrentBatchObserver = new ObservableMap<>(settlementCapabilities, settlementGroupsMapper);
        IsByodAccount isByodAccount = IsByodAccount.INSTANCE;
        DispatchingCallback byodMapper = new DispatchingCallback(5, isByodAccount);
        BehaviorSubject currentAccount = merchantAccountService.currentAccountSubject;
        currentAccount.getClass();
        ObservableMap isActiveMerchantAccountByod = new ObservableMap<>(currentAccount, byodMapper);
        FeatureFlag2 authorizationsFlag = FeatureFlag2.AUTHORIZATIONS;
        FeatureFlagRepository featureFlagService = this.featureFlagService;
        // Flag lookups are Singles with a false fallback; each is flat-mapped into a one-item
        // Observable, giving sources 4, 5 and 7, which emit once each.
        Single authorizationsEnabled = featureFlagService.observeFeatureFlag(authorizationsFlag).onErrorReturnItem(defaultValue);
        SourceFlagMapper sourceFlagMapper = SourceFlagMapper.INSTANCE;
        LambdaDispatcher authorizationsMapper = new LambdaDispatcher(13, sourceFlagMapper);
        SingleFlatMapObservable source4 = new SingleFlatMapObservable<>(authorizationsEnabled, authorizationsMapper);
        ObservableMap pendingTransactions = this.deferredTransactionService.observePendingTransactions();
        DeferredTransactionsPresent deferredTransactionsPresent = DeferredTransactionsPresent.INSTANCE;
        RxLambdaAdapter deferredMapper = new RxLambdaAdapter(12, deferredTransactionsPresent);
        // An empty pending list maps to false, and an error also becomes false.
        Observable hasDeferredTransactionsObservable = new ObservableMap<>(pendingTransactions, deferredMapper).onErrorReturnItem(defaultValue);
        Single invoicesEnabled = featureFlagService.observeFeatureFlag(FeatureFlag2.INVOICES_ON_MOBILE).onErrorReturnItem(defaultValue);
        SettingsFlagMapper settingsFlagMapper = SettingsFlagMapper.INSTANCE;
        FunctionAdapter invoicesMapper = new FunctionAdapter(9, settingsFlagMapper);
        SingleFlatMapObservable source5 = new SingleFlatMapObservable<>(invoicesEnabled, invoicesMapper);
        Single customersEnabled = featureFlagService.observeFeatureFlag(FeatureFlag2.CUSTOMERS_ON_MOBILE).onErrorReturnItem(defaultValue);
        DemoFlagMapper demoFlagMapper = DemoFlagMapper.INSTANCE;
        DispatchingCallback customersMapper = new DispatchingCallback(6, demoFlagMapper);
        SingleFlatMapObservable source7 = new SingleFlatMapObservable<>(customersEnabled, customersMapper);
        // Loads the reseller logo of the current company into logoUrl.
        final class ResellerLogoLoader extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MainViewModel model = MainViewModel.this;
                model.sessionService.getClass();
                // The session comes from AppComponentHolder.component; a null session, null
                // company or null id all lead to the error Single below.
                Session2 session = AppComponentHolder.component;
                Single companyIdValue = null;
                Merchant account;
                String companyId;
                if (session != null && (account = session.getCompany()) != null) {
                    companyId = account.getId();
                } else {
                    companyId = null;
                }
                if (companyId != null) {
                    companyIdValue = Single.just(companyId);
                }
                // The error is never delivered to a subscriber, because onErrorResumeNext below
                // replaces it.
                Single companyIdSingle = companyIdValue == null ? Single.error(new Exception("Company id does not exist")) : companyIdValue;
                CompanyLookup companyLookup = new CompanyLookup(model);
                LambdaDispatcher lookupMapper = new LambdaDispatcher(14, companyLookup);
                SingleFlatMap companySingle = new SingleFlatMap<>(companyIdSingle, lookupMapper);
                ResellerLogoUrlMapper resellerLogoUrlMapper = ResellerLogoUrlMapper.INSTANCE;
                RxLambdaAdapter logoUrlMapper = new RxLambdaAdapter(13, resellerLogoUrlMapper);
                // onErrorResumeNext(SingleNever) turns any failure (a missing id, a failed fetch
                // or a throwing mapper) into a Single that never emits, so logoUrl keeps its
                // previous value. The fetch runs on the io scheduler.
                Single logoUrlSingle = new SingleMap<>(companySingle, logoUrlMapper).onErrorResumeNext(SingleNever.INSTANCE).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                // Success is observed on the main thread and then posted to logoUrl by
                // SelectedCompanyIdSetter.
                Single observedLogoUrl = new SingleObserveOn<>(logoUrlSingle, mainThread);
                SelectedCompanyIdSetter selectedCompanyIdSetter = new SelectedCompanyIdSetter(model);
                FunctionAdapter onSuccess = new FunctionAdapter(10, selectedCompanyIdSetter);
                Consumer onError = Functions.ON_ERROR_MISSING;
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                observedLogoUrl.subscribe(observer);
                return observer;
            }

            public ResellerLogoLoader() {
                super(0);
            }
        }
        addDisposable(new ResellerLogoLoader());
        // Arguments map by position: the seven streams in combineLatest order, then isChargeOnly,
        // isTerminalTest, isDemoMode and isSmallScreen, which the combiner stores as restricted,
        // limited, offline and catalogDisabled.
        addDisposable(new MerchantStateCombiner(merchantAccountCanProcessTransactionsObserver, merchantAccountCanHaveCurrentBatchObserver, hasDeferredTransactionsObservable, source4, source5, isActiveMerchantAccountByod, source7, isChargeOnly, isTerminalTest, isDemoMode, isSmallScreen, this));
        DrawerItemEmitter navDrawerManager = this.navDrawerManager;
        Observable closeEvents = navDrawerManager.closeSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DrawerSelectionClearer drawerSelectionClearer = new DrawerSelectionClearer(this);
        // Each closeSubject item runs DrawerSelectionClearer on the main thread; the Disposable is
        // kept in disposables.
        Disposable closeDisposable = closeEvents.subscribe(new LambdaDispatcher(15, drawerSelectionClearer));
        CompositeDisposable disposables = this.disposables;
        disposables.add(closeDisposable);
        // An open request from a screen's hamburger button reaches MainActivity through
        // openDrawerEvent.
        disposables.add(navDrawerManager.openSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> this.openDrawerEvent.setValue(null)));
        Observable selectionEvents = navDrawerManager.selectionSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DrawerItemSelectionHandler drawerItemSelectionHandler = new DrawerItemSelectionHandler(this);
        RxLambdaAdapter onSelection = new RxLambdaAdapter(14, drawerItemSelectionHandler);
        DrawerItemEventErrorLogger drawerItemEventErrorLogger = new DrawerItemEventErrorLogger(this);
        FunctionAdapter onSelectionError = new FunctionAdapter(11, drawerItemEventErrorLogger);
        // Selection errors go to DrawerItemEventErrorLogger; since an Rx error is terminal, later
        // selections are no longer handled after one.
        LambdaObserver selectionObserver = new LambdaObserver<>(onSelection, onSelectionError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        selectionEvents.subscribe(selectionObserver);
        disposables.add(selectionObserver);
        // Offline flag changes update viewState through OfflineStateObserver; an error goes to
        // IgnoreErrorHandler and ends this subscription.
        Observable offlineEvents = isOfflineObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        OfflineStateObserver offlineStateObserver = new OfflineStateObserver(this);
        DispatchingCallback onOfflineChange = new DispatchingCallback(8, offlineStateObserver);
        IgnoreErrorHandler ignoreErrorHandler = IgnoreErrorHandler.INSTANCE;
        LambdaDispatcher onOfflineError = new LambdaDispatcher(16, ignoreErrorHandler);
        LambdaObserver offlineObserver = new LambdaObserver<>(onOfflineChange, onOfflineError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        offlineEvents.subscribe(offlineObserver);
        disposables.add(offlineObserver);
        // The current offline flag is kept and demo mode is set. viewState is assigned before the
        // notifyChange calls, which use the same three ids as OfflineStateObserver, so bindings
        // read the new state.
        ViewState state = this.viewState;
        this.viewState = new ViewState(state.isOffline, isDemoMode);
        notifyChange(47);
        notifyChange(46);
        notifyChange(41);
        // showDemoModeEvent is raised once per onFirstLoad, only in demo mode.
        if (isDemoMode) {
            this.showDemoModeEvent.setValue(null);
        }
        // An error in thresholdReached becomes a single false, so DemoLimitObserver receives false
        // instead of an error, and the stream then completes.
        Observable thresholdEvents = demoService.thresholdReached.onErrorReturnItem(Boolean.FALSE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DemoLimitObserver demoLimitObserver = new DemoLimitObserver(this);
        disposables.add(thresholdEvents.subscribe(new RxLambdaAdapter(15, demoLimitObserver)));
        // This second subscription to isOfflineObservable runs its own pass over the
        // connection-state chain, independent of the offline observer above.
        addDisposable(new ConnectionStateSubscription(isOfflineObservable, this));
        // Loads the printers known to the printing manager.
        final class PrintersLoader extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MainViewModel model = MainViewModel.this;
                ReceiptMapper printingManager = model.printingManager;
                Application application = model.getApplication();
                printingManager.getClass();
                // Each item from printing.jobs is mapped to a Completable by
                // PrintWithTimeoutFunction.
                PublishSubject printerUpdates = printingManager.printing.jobs;
                PrintWithTimeoutFunction printWithTimeoutFunction = new PrintWithTimeoutFunction(printingManager, application);
                MapFunction printMapper = new MapFunction(3, printWithTimeoutFunction);
                printerUpdates.getClass();
                ObjectHelper.verifyPositive(2, "capacityHint");
                // concatMapCompletable runs one Completable at a time in arrival order,
                // prefetching two items (verifyPositive only confirms 2 is positive);
                // ErrorMode.IMMEDIATE ends the chain on the first failure.
                return new ObservableConcatMapCompletable<>(printerUpdates, printMapper, io.reactivex.internal.util.ErrorMode.IMMEDIATE, 2).subscribeOn(Schedulers.io()).subscribe();
            }

            public PrintersLoader() {
                super(0);
            }
        }
        addDisposable(new PrintersLoader());
    }
}

package com.valvonix.swipesimple.ui.main;

import ak.t_2;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.fragment.app.b1_2;
import androidx.lifecycle.MutableLiveData;

import app.account.Account;
import app.account.UserSession;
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
import app.state.SessionHolder;
import app.ui.AppNavigator;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;
import app.viewmodel.ViewModelFunctionAdapter;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nk.a0_2;
import nk.l_2;
import nk.w_2;

import ok.p;
import ok.q_2;
import ok.r_2;
import ok.s_2;
import ok.u_2;

/**
 * Backs the main screen. It holds the drawer items and selection, the reseller logo, the offline
 * and demo flags, and one-shot events for closing the drawer, logout, demo mode, the demo limit
 * and printers.
 */
public final class MainViewModel extends BaseViewModel {

    /**
     * Immutable pair of screen flags. Every change builds a new instance, and equality compares
     * both fields.
     */
    public static final class ViewState {
        public final boolean isDemoMode;
        public final boolean isOffline;

        public ViewState() {
            this(false, false);
        }

        /**
         * The first argument is isOffline and the second is isDemoMode. Swapping them at a call
         * site still compiles but flips both flags.
         */
        public ViewState(boolean z, boolean z2) {
            this.isOffline = z;
            this.isDemoMode = z2;
        }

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
         * Offline weighs 31 and demo mode weighs 1, so (false,false)=0, (false,true)=1,
         * (true,false)=31 and (true,true)=32. All four states hash apart.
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
    public final MutableLiveData<String> logoUrl;
    public final MutableLiveData<List<DrawerItem>> drawerItems;
    public final MutableLiveData<DrawerItem> selectedDrawerItem;
    public final SingleEventLiveData<Unit> closeDrawerEvent;
    public final SingleEventLiveData<Unit> logoutEvent;
    public final SingleEventLiveData<Unit> showDemoModeEvent;
    public final SingleEventLiveData<Unit> demoLimitReachedEvent;
    public final SingleEventLiveData<Unit> showPrintersEvent;
    /**
     * Neither offline nor demo until onFirstLoad or the offline observer replaces it.
     */
    public ViewState viewState;

    public MainViewModel(Application app, AppNavigator appNavigator, CompanyRepository companyService, DeferredTransactionManager deferredTransactionService, ThresholdCounter demoService, DeviceChecks deviceService, FeatureFlagRepository featureFlagService, RemoteLogger loggingService, MerchantAccountService merchantAccountService, DrawerItemEmitter navDrawerManager, NetworkConnectionService networkConnectionService, ReceiptMapper printingManager, SessionRepository sessionService) {
        super(app);
        Intrinsics.f(app, "app");
        Intrinsics.f(appNavigator, "appNavigator");
        Intrinsics.f(companyService, "companyService");
        Intrinsics.f(deferredTransactionService, "deferredTransactionService");
        Intrinsics.f(demoService, "demoService");
        Intrinsics.f(deviceService, "deviceService");
        Intrinsics.f(featureFlagService, "featureFlagService");
        Intrinsics.f(loggingService, "loggingService");
        Intrinsics.f(merchantAccountService, "merchantAccountService");
        Intrinsics.f(navDrawerManager, "navDrawerManager");
        Intrinsics.f(networkConnectionService, "networkConnectionService");
        Intrinsics.f(printingManager, "printingManager");
        Intrinsics.f(sessionService, "sessionService");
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
        this.logoutEvent = new SingleEventLiveData<>();
        this.showDemoModeEvent = new SingleEventLiveData<>();
        this.demoLimitReachedEvent = new SingleEventLiveData<>();
        this.showPrintersEvent = new SingleEventLiveData<>();
        this.viewState = new ViewState(false, false);
    }

    /**
     * Builds and subscribes every stream of the screen. Charge-only, terminal-test, demo mode and
     * the screen check are read once here, so later changes to them are not picked up by the
     * drawer items.
     */
    @Override
    public final void onFirstLoad() {
        this.sessionService.getClass();
        boolean isChargeOnly = SessionRepository.isChargeOnly();
        boolean isTerminalTest = SessionRepository.isTerminalTest();
        Context context = getApplication();
        this.deviceService.getClass();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // For example, a 720 x 1280 screen sums to 2000. It counts as small when the two size
        // resources add up to at least 2000.
        int screenSize = displayMetrics.widthPixels + displayMetrics.heightPixels;
        int smallScreenWidth = context.getResources().getInteger(com.valvonix.swipesimple.R.integer.small_screen_width_pixels);
        // The screen counts as small when its width plus height fits within the configured small-screen size.
        boolean isSmallScreen = screenSize <= context.getResources()
                .getInteger(com.valvonix.swipesimple.R.integer.small_screen_height_pixels) + smallScreenWidth;
        ThresholdCounter demoService = this.demoService;
        boolean isDemoMode = demoService.isDemoMode();
        yk.a_2 connectionState = this.networkConnectionService.connectionState;
        ConnectionKnown connectionKnown = ConnectionKnown.INSTANCE;
        DispatchingCallback knownFilter = new DispatchingCallback(4, connectionKnown);
        connectionState.getClass();
        // Connection states go through ConnectionKnown before ConnectionNotConnected maps them to
        // the offline flag.
        l_2 knownConnectionStates = new l_2<>(connectionState, knownFilter);
        ConnectionNotConnected connectionNotConnected = ConnectionNotConnected.INSTANCE;
        LambdaDispatcher offlineMapper = new LambdaDispatcher(12, connectionNotConnected);
        w_2 offlineStates = new w_2<>(knownConnectionStates, offlineMapper);
        nk.g_2 isOfflineObservable = new nk.g_2<>(offlineStates);
        MerchantAccountService merchantAccountService = this.merchantAccountService;
        yk.a_2 capabilities = merchantAccountService.capabilitiesSubject;
        ProcessCreditCapability processCreditCapability = ProcessCreditCapability.INSTANCE;
        RxLambdaAdapter processCreditMapper = new RxLambdaAdapter(11, processCreditCapability);
        capabilities.getClass();
        ak.n_2 canProcessCredit = new w_2<>(capabilities, processCreditMapper);
        Boolean defaultValue = Boolean.FALSE;
        // Both capability checks read the same capabilitiesSubject. An account with an empty
        // capability list gets false for each.
        a0_2 merchantAccountCanProcessTransactionsObserver = canProcessCredit.o(defaultValue);
        SettlementGroupsCapability settlementGroupsCapability = SettlementGroupsCapability.INSTANCE;
        FunctionAdapter settlementGroupsMapper = new FunctionAdapter(8, settlementGroupsCapability);
        yk.a_2 settlementCapabilities = merchantAccountService.capabilitiesSubject;
        settlementCapabilities.getClass();
        w_2 merchantAccountCanHaveCurrentBatchObserver = new w_2<>(settlementCapabilities, settlementGroupsMapper);
        IsByodAccount isByodAccount = IsByodAccount.INSTANCE;
        DispatchingCallback byodMapper = new DispatchingCallback(5, isByodAccount);
        yk.a_2 currentAccount = merchantAccountService.currentAccountSubject;
        currentAccount.getClass();
        w_2 isActiveMerchantAccountByod = new w_2<>(currentAccount, byodMapper);
        FeatureFlag2 authorizationsFlag = FeatureFlag2.AUTHORIZATIONS;
        FeatureFlagRepository featureFlagService = this.featureFlagService;
        s_2 authorizationsEnabled = featureFlagService.observeFeatureFlag(authorizationsFlag).j(defaultValue);
        SourceFlagMapper sourceFlagMapper = SourceFlagMapper.INSTANCE;
        LambdaDispatcher authorizationsMapper = new LambdaDispatcher(13, sourceFlagMapper);
        mk.e source4 = new mk.e<>(authorizationsEnabled, authorizationsMapper);
        w_2 pendingTransactions = this.deferredTransactionService.observePendingTransactions();
        DeferredTransactionsPresent deferredTransactionsPresent = DeferredTransactionsPresent.INSTANCE;
        RxLambdaAdapter deferredMapper = new RxLambdaAdapter(12, deferredTransactionsPresent);
        // A non-empty pending list counts as having deferred transactions.
        a0_2 hasDeferredTransactionsObservable = new w_2<>(pendingTransactions, deferredMapper).o(defaultValue);
        s_2 invoicesEnabled = featureFlagService.observeFeatureFlag(FeatureFlag2.INVOICES_ON_MOBILE).j(defaultValue);
        SettingsFlagMapper settingsFlagMapper = SettingsFlagMapper.INSTANCE;
        FunctionAdapter invoicesMapper = new FunctionAdapter(9, settingsFlagMapper);
        mk.e source5 = new mk.e<>(invoicesEnabled, invoicesMapper);
        s_2 customersEnabled = featureFlagService.observeFeatureFlag(FeatureFlag2.CUSTOMERS_ON_MOBILE).j(defaultValue);
        DemoFlagMapper demoFlagMapper = DemoFlagMapper.INSTANCE;
        DispatchingCallback customersMapper = new DispatchingCallback(6, demoFlagMapper);
        mk.e source7 = new mk.e<>(customersEnabled, customersMapper);
        // Loads the reseller logo of the current company into logoUrl.
        final class ResellerLogoLoader extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MainViewModel model = MainViewModel.this;
                model.sessionService.getClass();
                UserSession session = SessionHolder.currentSession;
                // Without a session, an account or a company id, the chain starts from an error
                // carrying "Company id does not exist" instead of an id.
                t_2 companyIdValue = null;
                Account account;
                String companyId;
                if (session != null && (account = session.getAccount()) != null) {
                    companyId = account.getCompanyId();
                } else {
                    companyId = null;
                }
                if (companyId != null) {
                    companyIdValue = t_2.g(companyId);
                }
                t_2 companyIdSingle = companyIdValue == null ? t_2.f(new Exception("Company id does not exist")) : companyIdValue;
                CompanyLookup companyLookup = new CompanyLookup(model);
                LambdaDispatcher lookupMapper = new LambdaDispatcher(14, companyLookup);
                ok.k_2 companySingle = new ok.k_2<>(companyIdSingle, lookupMapper);
                ResellerLogoUrlMapper resellerLogoUrlMapper = ResellerLogoUrlMapper.INSTANCE;
                RxLambdaAdapter logoUrlMapper = new RxLambdaAdapter(13, resellerLogoUrlMapper);
                // The company's reseller logo URL is what reaches SelectedCompanyIdSetter, which
                // stores it in logoUrl.
                u_2 logoUrlSingle = new p<>(companySingle, logoUrlMapper).i(q_2.a).m(xk.a_2.c);
                bk.b_2 mainThread = bk.a_2.a();
                t_2 observedLogoUrl = new r_2<>(logoUrlSingle, mainThread);
                SelectedCompanyIdSetter selectedCompanyIdSetter = new SelectedCompanyIdSetter(model);
                FunctionAdapter onSuccess = new FunctionAdapter(10, selectedCompanyIdSetter);
                gk.a_2.l_2 onError = gk.a_2.e;
                ik.g_2 observer = new ik.g_2<>(onSuccess, onError);
                observedLogoUrl.b(observer);
                return observer;
            }

            public ResellerLogoLoader() {
                super(0);
            }
        }
        addDisposable(new ResellerLogoLoader());
        // Session flags, demo mode and the screen check go in as plain values, so the drawer list
        // only reacts to the seven stream arguments.
        addDisposable(new MerchantStateCombiner(merchantAccountCanProcessTransactionsObserver, merchantAccountCanHaveCurrentBatchObserver, hasDeferredTransactionsObservable, source4, source5, isActiveMerchantAccountByod, source7, isChargeOnly, isTerminalTest, isDemoMode, isSmallScreen, this));
        DrawerItemEmitter navDrawerManager = this.navDrawerManager;
        ak.n_2 closeEvents = navDrawerManager.closeSubject.s(xk.a_2.c).m(bk.a_2.a());
        DrawerSelectionClearer drawerSelectionClearer = new DrawerSelectionClearer(this);
        // Closing the drawer clears the selection through DrawerSelectionClearer.
        ck.c_2 closeDisposable = closeEvents.p(new LambdaDispatcher(15, drawerSelectionClearer));
        ck.b_2 disposables = this.disposables;
        disposables.d(closeDisposable);
        ak.n_2 selectionEvents = navDrawerManager.selectionSubject.s(xk.a_2.c).m(bk.a_2.a());
        DrawerItemSelectionHandler drawerItemSelectionHandler = new DrawerItemSelectionHandler(this);
        RxLambdaAdapter onSelection = new RxLambdaAdapter(14, drawerItemSelectionHandler);
        DrawerItemEventErrorLogger drawerItemEventErrorLogger = new DrawerItemEventErrorLogger(this);
        FunctionAdapter onSelectionError = new FunctionAdapter(11, drawerItemEventErrorLogger);
        // Selection errors go to DrawerItemEventErrorLogger. Errors on the offline stream below go
        // to IgnoreErrorHandler.
        ik.j_2 selectionObserver = new ik.j_2<>(onSelection, onSelectionError);
        selectionEvents.a(selectionObserver);
        disposables.d(selectionObserver);
        ak.n_2 offlineEvents = isOfflineObservable.s(xk.a_2.c).m(bk.a_2.a());
        OfflineStateObserver offlineStateObserver = new OfflineStateObserver(this);
        DispatchingCallback onOfflineChange = new DispatchingCallback(8, offlineStateObserver);
        IgnoreErrorHandler ignoreErrorHandler = IgnoreErrorHandler.INSTANCE;
        LambdaDispatcher onOfflineError = new LambdaDispatcher(16, ignoreErrorHandler);
        ik.j_2 offlineObserver = new ik.j_2<>(onOfflineChange, onOfflineError);
        offlineEvents.a(offlineObserver);
        disposables.d(offlineObserver);
        // Copies isOffline from the current state instead of resetting it, so an offline value
        // that already arrived is kept while demo mode is set.
        ViewState state = this.viewState;
        this.viewState = new ViewState(state.isOffline, isDemoMode);
        // The same three notifications follow every viewState change. OfflineStateObserver sends
        // them too, so a new one belongs in both places.
        notifyChange(47);
        notifyChange(46);
        notifyChange(41);
        // Fires only when demo mode was on at first load.
        if (isDemoMode) {
            this.showDemoModeEvent.setValue(null);
        }
        // Demo threshold updates go to DemoLimitObserver.
        ak.n_2 thresholdEvents = demoService.thresholdObservable.o(Boolean.FALSE).s(xk.a_2.c).m(bk.a_2.a());
        DemoLimitObserver demoLimitObserver = new DemoLimitObserver(this);
        disposables.d(thresholdEvents.p(new RxLambdaAdapter(15, demoLimitObserver)));
        // The same isOfflineObservable also drives deferred transaction handling in
        // ConnectionStateSubscription.
        addDisposable(new ConnectionStateSubscription(isOfflineObservable, this));
        // Loads the printers known to the printing manager.
        final class PrintersLoader extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                MainViewModel model = MainViewModel.this;
                ReceiptMapper printingManager = model.printingManager;
                Application application = model.getApplication();
                printingManager.getClass();
                yk.c_2 printerUpdates = printingManager.printers.updates;
                PrintWithTimeoutFunction printWithTimeoutFunction = new PrintWithTimeoutFunction(printingManager, application);
                ViewModelFunctionAdapter printMapper = new ViewModelFunctionAdapter(3, printWithTimeoutFunction);
                printerUpdates.getClass();
                gk.b_2.c(2, "capacityHint");
                // Each printer update passes through PrintWithTimeoutFunction with the application
                // as context.
                return b1_2.b(new mk.b_2<>(printerUpdates, printMapper, 1).q(xk.a_2.c));
            }

            public PrintersLoader() {
                super(0);
            }
        }
        addDisposable(new PrintersLoader());
    }
}

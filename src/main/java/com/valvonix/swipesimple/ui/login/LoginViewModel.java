/*
 * LoginViewModel backs the login screen. On first load it checks that the app's single signing
 * certificate matches a fixed SHA-1 fingerprint, and stops with an event if it does not. Otherwise
 * it mirrors environment updates into LiveData and then follows the mode held in loginStrategy:
 * either load the session, or purge local data and delete the remote session. Outcomes reach the
 * UI through LiveData and one-shot events. Static helpers let other code trigger a refresh-failure
 * purge or build a transaction reconciliation Completable.
 */
package com.valvonix.swipesimple.ui.login;

import kotlin.Pair;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.lifecycle.MutableLiveData;

import app.login.flow.SessionCallback;

import app.valvonix.transaction.ValvoNixTransactionService;

import app.category.remote.CategoryService;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import app.di4.AppNavigator;
import com.valvonix.swipesimple.worker.PurgeDatabaseWorker;

import app.company.remote.CompanyRepository;

import app.config.Environment2;
import app.config.EnvironmentHolder;

import app.samples.ThresholdCounter;

import app.diagnostics.CrashReporter;

import app.discount.service.DiscountService;

import app.itemform.LambdaDispatcher;

import errors.ErrorMessageHelper;

import favorites.FavoritesPageRepository;

import app.featureflag.FeatureFlagRepository;

import app.itemcatalog.ui.FunctionAdapter;

import app.item.ItemRepository;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.di.RemoteLogger;

import login.LoginService;

import app.login.flow.DispatchingCallback;
import app.login.flow.LiveDataPoster;
import app.login.flow.MerchantAccountReconcileHandler;
import app.login.flow.ReconcileErrorHandler;
import app.login.flow.SessionLoadAction;
import app.login.flow.SessionPurgeMode;

import app.printing.DispatchingFunction;

import app.merchant.account.MerchantAccountService;

import kotlin.jvm.internal.Intrinsics;

import app.modifiers.ModifierGroupRepository;

import app.password.PasswordApiPair;

import app.platform.Platform;

import androidx.work.OneTimeWorkRequest;

import androidx.work.impl.WorkManagerImpl;

import security.SecurityService;

import session.SessionRepository;
import session.SuccessResponseValidator;

import app.taxrate2.TaxRateService;

import app.transaction.TransactionController;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;
import androidx.work.OneTimeWorkRequest.Builder;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class LoginViewModel extends BaseViewModel {
    public final PasswordApiPair passwordService;
    public final FeatureFlagRepository featureFlagService;
    public final CompanyRepository companyService;
    public final DiscountService discountService;
    public final LoginService loginService;
    public final ValvoNixTransactionService valvoNixTransactionService;
    public final EnvironmentHolder appEnvironmentService;
    public final ItemRepository itemService;
    public final ModifierGroupRepository itemModifierGroupService;
    public final MerchantAccountService merchantAccountService;
    public final CrashReporter firebaseService;
    public final AppNavigator appNavigator;
    public final TransactionController transactionManager;
    public final FavoritesPageRepository favoritesPageService;
    public final NetworkConnectionService networkConnectionService;
    public final CategoryService categoryService;
    /**
     * Counter whose active flag, count and threshold streams are reset on the PURGE path of
     * onFirstLoad.
     */
    public final ThresholdCounter demoService;
    public final SecurityService securityService;
    public final SessionRepository sessionService;
    public final RemoteLogger loggingService;
    public final TaxRateService taxRateService;

    /**
     * Read once in onFirstLoad, so it must be set before that call to choose between loading and
     * purging; it starts as DEFAULT.
     */
    public final AtomicReference<SessionPurgeMode> loginStrategy = new AtomicReference<>(SessionPurgeMode.DEFAULT);
    /**
     * Starts FALSE and is posted once by onFirstLoad after the signature check passes.
     */
    public final MutableLiveData<Boolean> notTerminalFlag = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Set TRUE before a purge worker is enqueued, both here and in handleSessionRefreshFailure;
     * nothing shown sets it back.
     */
    public final MutableLiveData<Boolean> isPurging = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Environment2> environment = new MutableLiveData<>();

    /**
     * Fired when the signing check fails; onFirstLoad then returns before any subscription or
     * session work starts.
     */
    public final SingleEventLiveData<Unit> signatureMismatchEvent = new SingleEventLiveData<>();

    public final SingleEventLiveData<String> messageEvent = new SingleEventLiveData<>();
    public final SingleEventLiveData<Unit> dismissEvent = new SingleEventLiveData<>();
    /**
     * Carries a title and a user-facing message built by postError.
     */
    public final SingleEventLiveData<Pair<String, String>> errorEvent = new SingleEventLiveData<>();

    public final SingleEventLiveData<Unit> refreshEvent = new SingleEventLiveData<>();
    public final SingleEventLiveData<List<MerchantAccount>> merchantAccountsEvent = new SingleEventLiveData<>();

    /**
     * Only stores the dependencies; no work starts until onFirstLoad.
     */
    public LoginViewModel(Application application, EnvironmentHolder environmentHolder, AppNavigator appNavigator, ValvoNixTransactionService valvoNixTransactionService, CategoryService categoryService, CompanyRepository companyRepository, ThresholdCounter thresholdCounter, DiscountService discountService, FavoritesPageRepository favoritesPageRepository, FeatureFlagRepository featureFlagRepository, CrashReporter crashReporter, ItemRepository itemRepository, ModifierGroupRepository modifierGroupRepository, RemoteLogger remoteLogger, LoginService loginService, MerchantAccountService merchantAccountService, NetworkConnectionService networkConnectionService, PasswordApiPair passwordApiPair, SecurityService securityService, SessionRepository sessionRepository, TaxRateService taxRateService, TransactionController transactionController) {
        super(application);

        this.appEnvironmentService = environmentHolder;
        this.appNavigator = appNavigator;
        this.valvoNixTransactionService = valvoNixTransactionService;
        this.categoryService = categoryService;
        this.companyService = companyRepository;
        this.demoService = thresholdCounter;
        this.discountService = discountService;
        this.favoritesPageService = favoritesPageRepository;
        this.featureFlagService = featureFlagRepository;
        this.firebaseService = crashReporter;
        this.itemService = itemRepository;
        this.itemModifierGroupService = modifierGroupRepository;
        this.loggingService = remoteLogger;
        this.loginService = loginService;
        this.merchantAccountService = merchantAccountService;
        this.networkConnectionService = networkConnectionService;
        this.passwordService = passwordApiPair;
        this.securityService = securityService;
        this.sessionService = sessionRepository;
        this.taxRateService = taxRateService;
        this.transactionManager = transactionController;
    }

    /**
     * Uses setValue, so it must run on the main thread. The purging flag is set and the purge
     * worker queued before the error is posted and logged.
     */
    public static final void handleSessionRefreshFailure(LoginViewModel model, Throwable error) {
        model.isPurging.setValue(Boolean.TRUE);
        model.enqueuePurgeWorker();
        model.postError("Error", error);
        String message = "session refresh failure: " + error.getMessage();
        model.loggingService.error(message);
    }

    /**
     * Returns a cold Completable, so nothing happens until it is subscribed. It reads the stored
     * merchant accounts on the io scheduler and hands them to MerchantAccountReconcileHandler. Any
     * error goes to ReconcileErrorHandler and is then swallowed, so subscribers always see
     * completion.
     */
    public static final Completable reconcileTransactions(LoginViewModel model) {
        model.loggingService.info("reconcileTransactions()");
        Single merchantAccounts = model.merchantAccountService.fetchAccountsFromRepository();
        MerchantAccountReconcileHandler reconcileHandler = new MerchantAccountReconcileHandler(model);
        FunctionAdapter reconcileFunction = new FunctionAdapter(1, reconcileHandler);
        Completable reconcile = new SingleFlatMapCompletable<>(merchantAccounts, reconcileFunction);
        ReconcileErrorHandler errorHandler = new ReconcileErrorHandler(model);
        return reconcile.doOnError(new DispatchingCallback(0, errorHandler)).onErrorComplete().subscribeOn(Schedulers.io());
    }

    @Override
    public final void onFirstLoad() {
        // The application context is used because the package manager lookup needs a Context and
        // the view model holds no activity.
        Context context = getApplication();

        // Continue only if the app is signed with the expected certificate (SHA-1 fingerprint)
        boolean signatureMatch = false;
        try {
            // Flag 64 asks the package manager to fill PackageInfo.signatures, which is read next.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            Signature[] signatures = packageInfo.signatures;
            // Only exactly one signature can pass; zero or several leave signatureMatch false.
            if (signatures.length == 1) {
                Signature signature = ArraysKt.first(signatures);
                if (signature != null) {
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                    messageDigest.update(signature.toByteArray());
                    String digest = bytesToStringUppercase(messageDigest.digest());
                    // bytesToStringUppercase always produces uppercase hex, so a case-sensitive
                    // comparison against the uppercase constant is enough.
                    signatureMatch = Intrinsics.areEqual("52B31605114C0E608C8130A9C2841FF99C648747", digest);
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            signatureMatch = false;
        }

        if (!signatureMatch) {
            signatureMismatchEvent.postValue(Unit.INSTANCE);
            return;
        }

        // Snapshot taken after the check, so the switch below uses this one value even if the
        // reference changes later.
        SessionPurgeMode strategy = loginStrategy.get();

        // Runs SessionCallback on the io scheduler, and the disposable is kept with the view
        // model's other subscriptions.
        Disposable sessionSubscription = new CompletableFromCallable(new SessionCallback(1, this)).subscribeOn(Schedulers.io()).subscribe();

        disposables.add(sessionSubscription);

        Observable environmentUpdates = appEnvironmentService.environment;
        // Each environment emission is posted into the environment LiveData, so observers get
        // values on the main thread.
        disposables.add(environmentUpdates.subscribe(new LambdaDispatcher(10, new LiveDataPoster(environment))));

        boolean notTerminal = Platform.ANDROID != Platform.TERMINAL;

        // postValue rather than setValue, so observers see the value only after the main looper
        // runs.
        notTerminalFlag.postValue(notTerminal);

        // DEFAULT loads the session and PURGE wipes state; any other mode only keeps the
        // subscriptions started above.
        switch (strategy) {
            case DEFAULT: {
                addDisposable(new SessionLoadAction(this));
                break;
            }
            case PURGE: {
                // setValue must be called on the main thread, unlike the postValue calls above.
                isPurging.setValue(Boolean.TRUE);
                // Reset the counter: deactivate it, then push 0 to count and FALSE to
                // thresholdReached so its subscribers see the cleared state.
                demoService.active.set(false);
                demoService.count.onNext(0);
                demoService.thresholdReached.onNext(Boolean.FALSE);
                enqueuePurgeWorker();

                // The remote delete starts after the local purge is queued, so local data is
                // purged whether or not the server call succeeds.
                Single response = sessionService.sessionApi.deleteSession();

                // SuccessResponseValidator turns the response into a Completable. onErrorComplete
                // swallows both failed and rejected deletes, so the purge path never reports an
                // error.
                Disposable subscription = new SingleFlatMapCompletable<>(response, new DispatchingFunction(1, SuccessResponseValidator.INSTANCE))
                        .onErrorComplete()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();

                disposables.add(subscription);
                break;
            }
            default:
                break;
        }
    }

    public void triggerDismiss() {
        // Posts null, so observers receive null as the value and should treat the event as a bare
        // signal.
        dismissEvent.postValue(null);
    }

    /**
     * Each call enqueues a new, independent request with no constraints, so calling it twice
     * queues two purges.
     */
    public final void enqueuePurgeWorker() {
        Application context = getApplication();

        OneTimeWorkRequest purgeDatabaseWorker = new Builder(PurgeDatabaseWorker.class)
                .build();

        WorkManagerImpl.getInstance(context).enqueue(Collections.singletonList(purgeDatabaseWorker));
    }

    public final void postError(String str, Throwable th) {
        Application application = getApplication();
        // ErrorMessageHelper turns the throwable into text and is given the login-failure string
        // resource alongside it.
        String errorMessage = ErrorMessageHelper.messageFor(application, th, R.string.error_login_attempt_failed);
        // Two case-sensitive passes cover only these two spellings. "Invalid merchant account"
        // becomes "Invalid payment device", but "Merchant account" matches neither pass and stays
        // unchanged.
        String replace = StringsKt.replace(errorMessage, "Merchant Account", "Payment Device", false);
        String replace2 = StringsKt.replace(replace, "merchant account", "payment device", false);
        Pair<String, String> pair = new Pair<>(str, replace2);
        errorEvent.postValue(pair);
    }

    /**
     * Formats the bytes as uppercase hex, two digits a byte.
     */
    private static String bytesToStringUppercase(byte[] bytes) {
        // Each byte becomes exactly two characters, so a 20-byte SHA-1 digest gives 40 characters.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Formatter treats a negative Byte as unsigned, so -1 becomes "FF" and 10 becomes
            // "0A".
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}

/*
 * Holds the account overview state: the selected date range, the current stats view state and a
 * live event the screen observes. fetchMerchantAccountStats turns the selected range into a
 * start-of-day-to-now window and maps the active merchant account into a stats request with it.
 * updateViewState stores a new StatsState and notifies the bound properties. onInitialize works
 * out whether to prompt for an app rating and subscribes to network connection state.
 */
package com.valvonix.swipesimple.ui.account_overview;

import android.app.Application;

import app.shared.modules.core.data.api.stats.response.model.StatData;
import app.shared.modules.core.viewmodel.BaseViewModel;
import app.shared.modules.core.viewmodel.SingleLiveEvent;
import app.shared.modules.services.merchant.MerchantAccountService;
import app.shared.modules.services.rating.AppRatingService;
import app.shared.modules.services.stats.StatsService;
import app.shared.modules.ui.accountoverview.ConnectionStateMapper;
import app.shared.modules.ui.accountoverview.OnlineStateConsumer;
import app.shared.modules.ui.accountoverview.StatsRequestMapper;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.service.network_connection.NetworkConnectionService;

import java.util.Calendar;
import java.util.Date;

import n.b.c0.e.e.w_2;
import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class AccountOverviewViewModel extends BaseViewModel {

    public final AppRatingService appRatingService;
    public final MerchantAccountService merchantAccountService;
    public final NetworkConnectionService networkConnectionService;

    public final SingleLiveEvent<Void> resultLiveData;
    public final StatsService statsService;
    /**
     * Read by fetchMerchantAccountStats to pick the window start; the fragment overwrites it on
     * each spinner selection before adding a fetch action.
     */
    public DateRange selectedDateRange;
    /**
     * Starts as Loading; within this class only updateViewState replaces it, and that method also
     * notifies the bindings.
     */
    public StatsState viewState;

    public AccountOverviewViewModel(Application app, AppRatingService appRatingService, MerchantAccountService merchantAccountService, NetworkConnectionService networkConnectionService, StatsService statsService) {
        super(app);

        this.appRatingService = appRatingService;
        this.merchantAccountService = merchantAccountService;
        this.networkConnectionService = networkConnectionService;
        this.statsService = statsService;
        this.selectedDateRange = DateRange.TODAY;
        this.viewState = StatsState.Loading.INSTANCE;
        this.resultLiveData = new SingleLiveEvent<>();
    }

        /**
         * Takes the window start from the local calendar and the end as the current instant, then
         * applies a StatsRequestMapper built from the model and both dates to the active merchant
         * account.
         */
        public static final Single fetchMerchantAccountStats(final AccountOverviewViewModel vm) {
            // Start of today, moved back according to the selected date range.
            Calendar calendar = Calendar.getInstance();
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            // The ordinal selects the offset. TODAY (0) keeps midnight of today, SEVEN_DAYS (1)
            // goes back 6 days and THIRTY_DAYS (2) goes back 29. Counting today itself, the window
            // therefore covers 7 or 30 calendar days, and reordering DateRange would change which
            // offset applies.
            int i = vm.selectedDateRange.ordinal();
            if (i == 1) {
                calendar.add(6, -6);
            } else if (i == 2) {
                calendar.add(6, -29);
            }
            Date startDate = calendar.getTime();
            // The end is the moment of the call, so with TODAY the window runs from midnight until
            // now.
            Date endDate = new Date();
            Single map = vm.merchantAccountService.activeMerchantAccount.j().k(new StatsRequestMapper(vm, startDate, endDate));

            return map;
        }

        /**
         * The state is assigned before any notification, so bindings that re-read their properties
         * see the new value; each id passed below is a bound property that depends on viewState.
         */
        public static final void updateViewState(AccountOverviewViewModel accountOverviewViewModel, StatsState statsState) {
            accountOverviewViewModel.viewState = statsState;
            // Refresh the bound properties that depend on the view state.
            accountOverviewViewModel.notifyPropertyChanged(3);
            accountOverviewViewModel.notifyPropertyChanged(4);
            accountOverviewViewModel.notifyPropertyChanged(60);
            accountOverviewViewModel.notifyPropertyChanged(54);
            accountOverviewViewModel.notifyPropertyChanged(5);
            accountOverviewViewModel.notifyPropertyChanged(61);
            accountOverviewViewModel.notifyPropertyChanged(62);
            accountOverviewViewModel.notifyPropertyChanged(2);
            accountOverviewViewModel.notifyPropertyChanged(1);
        }

    /**
     * Function0 handed to addDisposable in onInitialize; invoke returns the Disposable of the
     * connection-state subscription.
     */
    public class ObserveOnlineStateAction extends Lambda implements Function0 {
        ObserveOnlineStateAction() {
            super(0);
        }

        /**
         * Subscribes to network connection state changes from the [NetworkConnectionService], mapped to an
         * online flag and delivered on the main thread to an [OnlineStateConsumer].
         */
        @Override
        public Object invoke() {

            // connectionStateSubject is a BehaviorSubject, so the subscription gets the current
            // state at once (UNKNOWN before any broadcast) and then every later change. The
            // subscription is made on the io scheduler and values are delivered on the main
            // thread.
            Observable observable = AccountOverviewViewModel.this.networkConnectionService.connectionStateSubject
                .map(ConnectionStateMapper.INSTANCE)
                .r(w_2.a)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

            OnlineStateConsumer consumer = new OnlineStateConsumer(AccountOverviewViewModel.this);
            Disposable subscribe = observable.subscribe(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

            return subscribe;

        }
    }

    /**
     * The rating prompt flag is true only when all four checks pass: never rated, at least 10
     * approved transactions, a stored prompt version that differs from the current versionName,
     * and at least seven days since the stored prompt time. Every other branch yields false.
     */
    @Override
    public void onInitialize() {

        AppRatingService appRatingService = this.appRatingService;

        final boolean appRatingPrompt;

        boolean hasPreviouslyRated = appRatingService.sharedPreferences.getBoolean("_app_rating_has_previously_rated_", false);


        if (!hasPreviouslyRated)
        {
            // A missing count reads as 0, which is below the threshold.
            long approvedTransactionCount = appRatingService.sharedPreferences.getLong("_app_rating_approved_transaction_count_", 0L);


            int approvedTransactionThreshold = 10;

            if (approvedTransactionCount >= approvedTransactionThreshold)

            {
                // A missing version reads as "0.0", so a never-prompted install passes this check
                // unless its versionName is exactly "0.0".
                String lastPromptAppVersion = appRatingService.sharedPreferences.getString("_app_rating_last_prompt_app_version_", "0.0");


                boolean lastPromptAppVersionDiffer = !Intrinsics.areEqual(appRatingService.appInfo.versionName, lastPromptAppVersion);


                if (lastPromptAppVersionDiffer)
                {

                    Date currentDateTime = new Date();


                    // A missing timestamp defaults to now, which makes the elapsed time 0 and the
                    // flag false, so a prompt needs a stored time at least seven days old.
                    long lastPromptTimeMilliseconds = appRatingService.sharedPreferences.getLong("_app_rating_last_prompt_time_ms_", currentDateTime.getTime());


                    // 7 × 24 × 60 × 60 × 1000 = 604800000 ms.
                    long sevenDaysInMilliseconds = 604800000;


                    // Example: 12 approved transactions, a different stored version and a prompt
                    // time 8 days ago give an elapsed time of 691200000 ms, which meets the
                    // threshold, so the flag is true.
                    if ((currentDateTime.getTime() - lastPromptTimeMilliseconds) >= sevenDaysInMilliseconds) {
                        appRatingPrompt = true;
                    }
                    else
                    {
                        appRatingPrompt = false;
                    }

                }
                else
                {
                    appRatingPrompt = false;
                }

            }
            else
            {
                appRatingPrompt = false;
            }

        }
        else
        {
            appRatingPrompt = false;
        }

        appRatingService.shouldPromptRatingSubject.c(appRatingPrompt);

        addDisposable(new ObserveOnlineStateAction());
    }

    /**
     * Declaration order matters: the spinner positions, the fragment's three-label loop and the
     * ordinal checks in fetchMerchantAccountStats all depend on it.
     */
    public static enum DateRange {
        TODAY(R.string.lbl_today),
        SEVEN_DAYS(R.string.lbl_7_days),
        THIRTY_DAYS(R.string.lbl_30_days);

        /**
         * String resource id shown as this range's spinner label.
         */
        private final int labelResId;

        DateRange(int i) {
            this.labelResId = i;
        }

        public final int getLabelResId() {
            return this.labelResId;
        }
    }

    /**
     * Screen state for the stats area: the shared Loading singleton, a Result carrying StatData or
     * an Error carrying a message.
     */
    public static abstract class StatsState {

        public StatsState(final DefaultConstructorMarker fvar) {
        }

        public final static class Loading extends StatsState {

            /**
             * Shared instance; the view model starts in this state.
             */
            public static final Loading INSTANCE = new Loading();

            public Loading() {
                super(null);
            }
        }

        public final static class Result extends StatsState {
            public final StatData statData;

            public Result(final StatData statData) {
                super(null);

                this.statData = statData;
            }
        }

        public final static class Error extends StatsState {

            public final String errorMessage;

            public Error(final String errorMessage) {
                super(null);

                this.errorMessage = errorMessage;
            }
        }
    }
}

/*
 * Holds the account overview screen's state and the work behind it: a stats request for the chosen
 * date range, the app-rating check and the network-state watch. The screen is in one of three
 * states: Loading, Loaded with stats, or Offline with a message, and each state change goes
 * through setState so that bound views are notified. fetchStats builds a window from local
 * midnight of the range's first day up to now and requests stats for the active merchant account.
 * onFirstLoad subscribes to the rating prompt and to the connection state and hands the results to
 * observer objects. The separate handler classes in this package move the screen between its
 * states.
 */
package com.valvonix.swipesimple.ui.accountoverview;

import io.reactivex.Single;

import kotlin.Unit;

import android.app.Application;

import app.merchant.account.MerchantAccountService;
import app.printing.DispatchingFunction;
import app.rating.RatingPrompt;
import app.response.StatsApiHolder;
import session.ResponseValidator;
import app.taxrate2.ApiDispatcher;
import app.taxrate2.ApiSideEffectDispatcher;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats.StatData;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import java.text.SimpleDateFormat;
import java.util.Locale;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableNever;

import io.reactivex.internal.operators.single.SingleFlatMap;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.BehaviorSubject;

public final class AccountOverviewViewModel extends BaseViewModel {
    public final RatingPrompt appRatingService;
    /**
     * Starts as TODAY and is changed by the fragment's spinner. fetchStats reads it each time it
     * builds a request.
     */
    public DateRange dateRange;
    public final MerchantAccountService merchantAccountService;
    public final NetworkConnectionService networkConnectionService;
    /**
     * One-shot events the fragment observes: reviewEvent starts the review flow and refreshEvent
     * stops the refresh indicator.
     */
    public final SingleEventLiveData<Unit> reviewEvent;
    public final SingleEventLiveData<Unit> refreshEvent;
    public final StatsApiHolder statsService;
    /**
     * Change this through setState, which also notifies the bindings; a direct write leaves bound
     * views showing the old state.
     */
    public State2 state;

    /**
     * The three screen states. Loading is a single shared INSTANCE, used at construction and by
     * LoadingStateHandler.
     */
    public abstract static class State2 {

        public static final class Loading extends State2 {
            public static final Loading INSTANCE = new Loading();
        }

        public static final class Loaded extends State2 {

            public final StatData statData;

            public Loaded(StatData statData) {
                Intrinsics.checkNotNullParameter(statData, "statData");
                this.statData = statData;
            }
        }

        public static final class Offline extends State2 {
            /**
             * The text shown while offline; the offline handlers fill it from a string resource.
             */
            public final String message;

            public Offline(String message) {
                this.message = message;
            }
        }
    }

    /**
     * Order matters, because the fragment's spinner positions follow values() order.
     */
    public enum DateRange {
        TODAY(R.string.lbl_today),
        SEVEN_DAYS(R.string.lbl_7_days),
        THIRTY_DAYS(R.string.lbl_30_days);

        private final int labelResId;

        private DateRange(int labelResId) {
            this.labelResId = labelResId;
        }

        public final int getLabelResId() {
            return this.labelResId;
        }
    }

    /**
     * A static helper that takes the view model as an argument. It reads dateRange and the active
     * account id at call time, so a change to either affects only the next call.
     */
    public static final SingleFlatMap fetchStats(AccountOverviewViewModel accountOverviewViewModel) {
        try {
            Calendar instance = Calendar.getInstance();
            // Fields 11 to 14 are Calendar's HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the
            // start time becomes today's local midnight.
            instance.set(11, 0);
            instance.set(12, 0);
            instance.set(13, 0);
            instance.set(14, 0);
            DateRange dateRange = accountOverviewViewModel.dateRange;
            switch (dateRange) {
                case TODAY:
                    break;
                case SEVEN_DAYS:
                    // Field 6 is DAY_OF_YEAR, and going back 6 days gives seven calendar days
                    // including today. For example, on the 10th SEVEN_DAYS starts at midnight on
                    // the 4th; THIRTY_DAYS goes back 29 days in the same way, and Calendar.add
                    // carries across month and year ends.
                    instance.add(6, -6);
                    break;
                case THIRTY_DAYS:
                    instance.add(6, -29);
                    break;
            }
            Date time = instance.getTime();
            Date date = new Date();
            Intrinsics.checkNotNullExpressionValue(time, "startDate");
            // With no active account id stored, the method throws instead of sending a request.
            String activeMerchantAccountId = accountOverviewViewModel.merchantAccountService.sharedPreferences.getString("_active_merchant_account_id_pref_", null);
            if (activeMerchantAccountId == null) {
                // A plain Throwable; the catch below passes it on unchecked to the caller.
                throw new Throwable("An Unknown Error occurred");
            }
            StatsApiHolder statsApiHolder = accountOverviewViewModel.statsService;
            // Both ends of the window use the same pattern in the device's default time zone with
            // a numeric offset, and Locale.US keeps the digits ASCII. A new SimpleDateFormat is
            // created for each value because the class is not thread-safe.
            Single merchantAccountStats = statsApiHolder.statsApi.getMerchantAccountStats(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(time), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(date), activeMerchantAccountId);
            ResponseValidator validateResponse = ResponseValidator.INSTANCE;
            // The response passes through ResponseValidator before it reaches subscribers.
            return new SingleFlatMap(merchantAccountStats, new DispatchingFunction(3, validateResponse));
        } catch (Throwable th) {
            // Any throwable, including the missing-account one, reaches the caller as is, without
            // wrapping.
            throw rethrow(th);
        }
    }

    /**
     * The state is assigned before the notifications so that bound views read the new value when
     * they refresh.
     */
    public static final void setState(AccountOverviewViewModel accountOverviewViewModel, State2 state) {
        accountOverviewViewModel.state = state;
        // Refresh every bound property that is derived from the state
        accountOverviewViewModel.notifyChange(3);
        accountOverviewViewModel.notifyChange(4);
        accountOverviewViewModel.notifyChange(54);
        accountOverviewViewModel.notifyChange(48);
        accountOverviewViewModel.notifyChange(5);
        accountOverviewViewModel.notifyChange(55);
        accountOverviewViewModel.notifyChange(56);
        accountOverviewViewModel.notifyChange(2);
        accountOverviewViewModel.notifyChange(1);
    }

    public AccountOverviewViewModel(Application app, RatingPrompt appRatingService, MerchantAccountService merchantAccountService, NetworkConnectionService networkConnectionService, StatsApiHolder statsService) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(appRatingService, "appRatingService");
        Intrinsics.checkNotNullParameter(merchantAccountService, "merchantAccountService");
        Intrinsics.checkNotNullParameter(networkConnectionService, "networkConnectionService");
        Intrinsics.checkNotNullParameter(statsService, "statsService");
        this.appRatingService = appRatingService;
        this.merchantAccountService = merchantAccountService;
        this.networkConnectionService = networkConnectionService;
        this.statsService = statsService;
        // TODAY matches the spinner's initial selection at position 0, and the screen begins in
        // Loading.
        this.dateRange = DateRange.TODAY;
        this.reviewEvent = new SingleEventLiveData<>();
        this.state = State2.Loading.INSTANCE;
        this.refreshEvent = new SingleEventLiveData<>();
    }

    @Override
    public final void onFirstLoad() {
        // Runs the rating prompt's check on the io scheduler and delivers its result on the main
        // thread. It returns the Disposable from subscribe.
        final class RatingFlowAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                AccountOverviewViewModel model = AccountOverviewViewModel.this;
                return model.appRatingService.shouldShowPrompt.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiDispatcher(6, new PromptPermissionObserver(model)));
            }

            public RatingFlowAction() {
                super(0);
            }
        }
        final class ConnectionStateAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                AccountOverviewViewModel model = AccountOverviewViewModel.this;
                BehaviorSubject connectionState = model.networkConnectionService.connectionState;
                ConnectedStateFilter connectedStateFilter = ConnectedStateFilter.INSTANCE;
                // The BehaviorSubject replays its current state first, so the observer gets a
                // value right after subscribing. concatWith(ObservableNever) keeps the stream from
                // ever completing, even if the subject completes.
                return new ObservableMap(connectionState, new DispatchingFunction(9, connectedStateFilter)).concatWith(ObservableNever.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSideEffectDispatcher(5, new OnlineStateObserver(model)));
            }

            public ConnectionStateAction() {
                super(0);
            }
        }
        addDisposable(new RatingFlowAction());
        addDisposable(new ConnectionStateAction());
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates. The return type lets callers write "throw rethrow(th)" so the compiler
        // accepts the method's exit.
        throw (T) thrown;
    }
}

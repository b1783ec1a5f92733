/*
 * View model for the reseller support screen. On first load it runs one Rx chain: the current
 * session gives a company id, the company is fetched on the IO scheduler, and the result arrives
 * on the main thread. There the loader posts the reseller's display info to supportInfo, then the
 * mask chooser posts a link mask to linkMask; any failure goes to the remote logger. The activity
 * observes both LiveData fields.
 */
package com.valvonix.swipesimple.ui.settings.support_info;

import io.reactivex.Single;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.company.remote.CompanyRepository;

import elsalio.ResellerDisplayInfo;

import app.device.DeviceChecks;

import app.devicemanagement.LambdaAdapter;

import newcharge.quickitem.listeners.ConsumerAdapter;

import io.reactivex.internal.operators.maybe.MaybeToSingle;

import app.di.RemoteLogger;

import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Scheduler;

import session.SessionRepository;

import listeners.FunctionAdapter;

import app.viewmodel.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.maybe.MaybeFlatten;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.single.SingleDoAfterSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

public final class ResellerSupportInfoViewModel extends BaseViewModel {
    public final CompanyRepository companyService;
    public final DeviceChecks deviceService;
    public final RemoteLogger loggingService;

    public final SessionRepository sessionService;
    /**
     * Written by ResellerSupportInfoLoader and read by the activity through SupportInfoBinder.
     */
    public final MutableLiveData<ResellerDisplayInfo> supportInfo;
    /**
     * Linkify mask for the contact text; it stays without a value when the device has neither a
     * mail app nor telephony.
     */
    public final MutableLiveData<Integer> linkMask;

    public ResellerSupportInfoViewModel(final Application application,
                                        final CompanyRepository companyService,
                                        final DeviceChecks deviceService,
                                        final RemoteLogger loggingService,
                                        final SessionRepository sessionService) {
        super(application);

        this.companyService = companyService;
        this.deviceService = deviceService;
        this.loggingService = loggingService;
        this.sessionService = sessionService;
        supportInfo = new MutableLiveData<>();
        linkMask = new MutableLiveData<>();
    }

    @Override
    public final void onFirstLoad() {
        // Loads the session's company, publishes the link mask and then the reseller's support info.
        // The first adapter argument selects which wrapped lambda the adapter runs.
        addDisposable(() -> {
            final MaybeFlatten sessions = sessionService.observeCurrentSession();
            final SessionCompanyIdExtractor idExtractor = SessionCompanyIdExtractor.instance;
            final FunctionAdapter idAdapter = new FunctionAdapter(17, idExtractor);
            final MaybeMap companyIds = new MaybeMap<>(sessions, idAdapter);
            // With a null default, an empty session source ends in an error instead of a value,
            // and that error goes to the error logger.
            final MaybeToSingle firstCompanyId = new MaybeToSingle<>(companyIds, null);
            final CompanyIdSupportLookup lookup = new CompanyIdSupportLookup(this);
            final ConsumerAdapter lookupAdapter = new ConsumerAdapter(13, lookup);
            // subscribeOn moves subscription of everything above it, the session read and the
            // company fetch included, to the IO scheduler.
            final Single companies = new SingleFlatMap<>(firstCompanyId, lookupAdapter).subscribeOn(Schedulers.io());
            final Scheduler mainScheduler = AndroidSchedulers.mainThread();
            final SingleObserveOn observed = new SingleObserveOn<>(companies, mainScheduler);
            final ResellerLinkMaskChooser maskChooser = new ResellerLinkMaskChooser(this);
            final LambdaAdapter maskAdapter = new LambdaAdapter(8, maskChooser);
            // doAfterSuccess runs the mask chooser after the observer's success handler returns,
            // so supportInfo is posted before linkMask; this matters because Linkify marks up only
            // text the view already holds.
            final Single withLinkMask = new SingleDoAfterSuccess<>(observed, maskAdapter);
            final ResellerSupportInfoLoader loader = new ResellerSupportInfoLoader(this);
            final FunctionAdapter loaderAdapter = new FunctionAdapter(21, loader);
            final ResellerLoadErrorLogger errorLogger = new ResellerLoadErrorLogger(this);
            final FunctionAdapter errorAdapter = new FunctionAdapter(18, errorLogger);
            final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(loaderAdapter, errorAdapter);
            withLinkMask.subscribe(observer);
            // The observer is a Disposable, so returning it lets addDisposable keep the
            // subscription.
            return observer;
        });
    }
}

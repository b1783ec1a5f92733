package com.valvonix.swipesimple.ui.settings.support_info;

import ak.t_2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.company.remote.CompanyRepository;

import elsalio.ResellerDisplayInfo;

import app.device.DeviceChecks;

import app.devicemanagement.LambdaAdapter;

import newcharge.quickitem.listeners.ConsumerAdapter;

import lk.p;

import app.di.RemoteLogger;

import ok.r_2;
import ok.u_2;

import session.SessionRepository;

import settings.FunctionAdapter;
import settings.MapperAdapter;

import app.viewmodel.BaseViewModel;

/**
 * Backs the reseller support screen. supportInfo holds the texts to show, and linkMask holds the
 * Linkify flags for the contact text.
 */
public final class ResellerSupportInfoViewModel extends BaseViewModel {
    public final CompanyRepository companyService;
    public final DeviceChecks deviceService;
    public final RemoteLogger loggingService;

    public final SessionRepository sessionService;
    public final MutableLiveData<ResellerDisplayInfo> supportInfo;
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
        // Both holders start empty. linkMask stays empty on a device with neither a mail app nor
        // telephony.
        supportInfo = new MutableLiveData<>();
        linkMask = new MutableLiveData<>();
    }

    @Override
    public final void onFirstLoad() {
        // Loads the session's company, publishes the link mask and then the reseller's support info.
        // The first adapter argument selects which wrapped lambda the adapter runs.
        addDisposable(() -> {
            final lk.g_2 sessions = sessionService.fetchSessions();
            final SessionCompanyIdExtractor idExtractor = SessionCompanyIdExtractor.instance;
            final MapperAdapter idAdapter = new MapperAdapter(17, idExtractor);
            // Each session is mapped to its company id.
            final lk.k_2 companyIds = new lk.k_2<>(sessions, idAdapter);
            final p firstCompanyId = new p<>(companyIds);
            final CompanyIdSupportLookup lookup = new CompanyIdSupportLookup(this);
            final ConsumerAdapter lookupAdapter = new ConsumerAdapter(13, lookup);
            // CompanyIdSupportLookup turns each id into a fetch of that company.
            final u_2 companies = new ok.k_2<>(firstCompanyId, lookupAdapter).m(xk.a_2.c);
            final bk.b_2 mainScheduler = bk.a_2.a();
            final r_2 observed = new r_2<>(companies, mainScheduler);
            // The mask chooser ignores the company value. It depends only on the device's mail and
            // telephony checks.
            final ResellerLinkMaskChooser maskChooser = new ResellerLinkMaskChooser(this);
            final LambdaAdapter maskAdapter = new LambdaAdapter(8, maskChooser);
            final t_2 withLinkMask = new ok.d_2<>(observed, maskAdapter);
            final ResellerSupportInfoLoader loader = new ResellerSupportInfoLoader(this);
            final FunctionAdapter loaderAdapter = new FunctionAdapter(21, loader);
            // Companies go to the loader, and failures go to ResellerLoadErrorLogger. The logger
            // only logs, so supportInfo is not set on that path.
            final ResellerLoadErrorLogger errorLogger = new ResellerLoadErrorLogger(this);
            final MapperAdapter errorAdapter = new MapperAdapter(18, errorLogger);
            final ik.g_2 observer = new ik.g_2<>(loaderAdapter, errorAdapter);
            withLinkMask.b(observer);
            // The observer is returned after subscribing, so addDisposable receives the live
            // subscription.
            return observer;
        });
    }
}

package com.valvonix.swipesimple.ui.settings.support_info;

import ak.t_2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.company.remote.CompanyRepository;

import elsalio.ResellerContactDetails;

import app.device.DeviceChecks;

import kotlin.Unit;

import newcharge.quickitem.listeners.ConsumerAdapter;

import app.di.RemoteLogger;

import app.navdrawer.DrawerItemEmitter;

import ok.p;
import ok.q_2;
import ok.r_2;
import ok.u_2;

import session.SessionRepository;

import settings.FunctionAdapter;
import settings.MapperAdapter;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

/**
 * Backs the contact-reseller error dialog. It holds the reseller contact details to show and a
 * one-shot close event.
 */
public final class ElsaLioErrorDialogViewModel extends BaseViewModel {
    public final CompanyRepository companyService;
    public final DeviceChecks deviceService;
    public final RemoteLogger loggingService;

    public final MutableLiveData<ResellerContactDetails> contactInfo;
    public final SingleEventLiveData<Unit> closeEvent;
    public final DrawerItemEmitter navDrawerManager;
    public final SessionRepository sessionService;

    public ElsaLioErrorDialogViewModel(
            Application application,
            CompanyRepository companyService,
            DeviceChecks deviceService,
            RemoteLogger loggingService,
            DrawerItemEmitter navDrawerManager,
            SessionRepository sessionService) {
        super(application);

        this.companyService = companyService;
        this.deviceService = deviceService;
        this.loggingService = loggingService;
        this.navDrawerManager = navDrawerManager;
        this.sessionService = sessionService;

        // Both holders start empty. Nothing is set until the chain in onFirstLoad delivers a
        // reseller.
        contactInfo = new MutableLiveData<>();
        closeEvent = new SingleEventLiveData<>();
    }

    @Override
    public final void onFirstLoad() {
        // Loads the reseller of the session's company and publishes its contact details.
        // The first adapter argument selects which wrapped lambda the adapter runs.
        addDisposable(() -> {
            // Chain: each session leads to a fetch of that session's company, and each company is
            // then mapped to its reseller.
            final lk.g_2 sessions = sessionService.fetchSessions();
            final ElsaLioSupportLookup lookup = new ElsaLioSupportLookup(this);
            final FunctionAdapter lookupAdapter = new FunctionAdapter(20, lookup);
            final lk.f_2 companies = new lk.f_2<>(sessions, lookupAdapter);
            final CompanyToReseller toReseller = CompanyToReseller.instance;
            final MapperAdapter toResellerAdapter = new MapperAdapter(16, toReseller);
            final u_2 resellers = new p<>(companies, toResellerAdapter).i(q_2.a).m(xk.a_2.c);
            final bk.b_2 mainScheduler = bk.a_2.a();
            final t_2 observed = new r_2<>(resellers, mainScheduler);
            // Resellers go to the updater. Failures go to gk.a_2.e, not to loggingService.
            final ElsaLioInfoUpdater updater = new ElsaLioInfoUpdater(this);
            final ConsumerAdapter updaterAdapter = new ConsumerAdapter(12, updater);
            final gk.a_2.l_2 onError = gk.a_2.e;
            final ik.g_2 observer = new ik.g_2<>(updaterAdapter, onError);
            // The observer is returned after subscribing, so addDisposable receives the live
            // subscription.
            observed.b(observer);
            return observer;
        });
    }
}

/*
 * View model for a dialog that shows reseller contact details. On first load it builds one Rx
 * chain: the current session turns into a company fetch, the company into its reseller, and the
 * reseller into contact details posted to contactInfo. The work is subscribed on the IO scheduler
 * and its result is delivered on the main thread, so the updater runs there. Failures go to the
 * Android log, not to the remote logger.
 */
package com.valvonix.swipesimple.ui.settings.support_info;

import io.reactivex.Single;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.company.remote.CompanyRepository;

import elsalio.ResellerContactDetails;

import app.device.DeviceChecks;

import kotlin.Unit;

import newcharge.quickitem.listeners.ConsumerAdapter;

import app.di.RemoteLogger;

import app.navdrawer.DrawerItemEmitter;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleNever;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Scheduler;

import session.SessionRepository;

import listeners.FunctionAdapter;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle;
import io.reactivex.internal.operators.maybe.MaybeFlatten;
import io.reactivex.schedulers.Schedulers;

public final class ElsaLioErrorDialogViewModel extends BaseViewModel {
    public final CompanyRepository companyService;
    public final DeviceChecks deviceService;
    public final RemoteLogger loggingService;

    /**
     * Holds the latest contact details for the dialog; in this code only ElsaLioInfoUpdater writes
     * it, through postValue.
     */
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

        contactInfo = new MutableLiveData<>();
        closeEvent = new SingleEventLiveData<>();
    }

    @Override
    public final void onFirstLoad() {
        // Loads the reseller of the session's company and publishes its contact details.
        // The first adapter argument selects which wrapped lambda the adapter runs.
        addDisposable(() -> {
            // If the session source completes without a session, the flat-map into a Single ends
            // in an error, so that case reaches onError below.
            final MaybeFlatten sessions = sessionService.observeCurrentSession();
            final ElsaLioSupportLookup lookup = new ElsaLioSupportLookup(this);
            final FunctionAdapter lookupAdapter = new FunctionAdapter(20, lookup);
            final MaybeFlatMapSingle companies = new MaybeFlatMapSingle<>(sessions, lookupAdapter);
            final CompanyToReseller toReseller = CompanyToReseller.instance;
            final FunctionAdapter toResellerAdapter = new FunctionAdapter(16, toReseller);
            // subscribeOn applies to the whole upstream, so the session read and the company fetch
            // both start on the IO scheduler.
            final Single resellers = new SingleMap<>(companies, toResellerAdapter).subscribeOn(Schedulers.io());
            final Scheduler mainScheduler = AndroidSchedulers.mainThread();
            // Moving delivery to the main thread keeps both the updater and the error log on it.
            final Single observed = new SingleObserveOn<>(resellers, mainScheduler);
            // Resellers go to the updater. Failures are written to the device log.
            final ElsaLioInfoUpdater updater = new ElsaLioInfoUpdater(this);
            final ConsumerAdapter updaterAdapter = new ConsumerAdapter(12, updater);
            // Passing the throwable as Log.e's third argument writes its stack trace as well.
            final Consumer<Throwable> onError = error -> Log.e("ElsaLioErrorDialog", "Failed to load reseller contact details", error);
            final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(updaterAdapter, onError);
            observed.subscribe(observer);
            // ConsumerSingleObserver is itself a Disposable, so returning it lets addDisposable
            // hold the subscription.
            return observer;
        });
    }
}

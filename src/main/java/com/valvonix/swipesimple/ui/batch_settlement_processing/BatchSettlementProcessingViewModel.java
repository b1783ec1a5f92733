/*
 * Drives the batch settlement screen. On first load it takes the current merchant account, closes
 * its settlement group through SettlementProcessingFlow, and optionally prints a summary through
 * PrintSummaryFlow. The flows report progress on statusMessage and errors on primaryErrorEvent or
 * secondaryErrorEvent with postValue, because they may run on an io thread. The final observer
 * runs on the main thread.
 */
package com.valvonix.swipesimple.ui.batch_settlement_processing;

import io.reactivex.Single;

import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.batch.tip.CurrentBatchRepository;

import com.valvonix.swipesimple.R;


import java.util.concurrent.TimeUnit;

import app.di.RemoteLogger;

import app.merchant.account.MerchantAccountService;

import app.settings2.SettingsRepository;

import app.service.ServiceHolder;


import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import com.valvonix.sdk.core.MerchantAccount;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;

public final class BatchSettlementProcessingViewModel extends BaseViewModel {
    public final ServiceHolder batchSettlementService;
    public final CurrentBatchRepository currentBatchManager;
    public final RemoteLogger loggingService;
    public final MerchantAccountService merchantAccountService;
    public final SettingsRepository settingsService;
    public final SingleEventLiveData<Unit> successEvent = new SingleEventLiveData<>();
    public final SingleEventLiveData<Throwable> primaryErrorEvent = new SingleEventLiveData<>();
    public final SingleEventLiveData<Throwable> secondaryErrorEvent = new SingleEventLiveData<>();
    /**
     * Field initializers run after the BaseViewModel constructor returns, so getApp() already has
     * the application here and the processing label is shown before any flow posts a new one.
     */
    public final MutableLiveData<String> statusMessage = new MutableLiveData<>(getApp().getString(R.string.lbl_batch_settlement_processing));
    public final SingleEventLiveData<Unit> resultEvent = new SingleEventLiveData<>();

    public BatchSettlementProcessingViewModel(Application application, ServiceHolder serviceHolder, CurrentBatchRepository currentBatchRepository, RemoteLogger remoteLogger, MerchantAccountService merchantAccountService, SettingsRepository settingsRepository) {
        super(application);
        this.batchSettlementService = serviceHolder;
        this.currentBatchManager = currentBatchRepository;
        this.loggingService = remoteLogger;
        this.merchantAccountService = merchantAccountService;
        this.settingsService = settingsRepository;
    }

    @Override
    public final void onFirstLoad() {
        addDisposable(() -> {
            // Only the first account the subject emits is used; if the subject completes without
            // one, firstOrError fails with NoSuchElementException, and that error reaches only the
            // error logger.
            Single<MerchantAccount> activeAccount = merchantAccountService.currentAccountSubject.firstOrError();
            SettlementProcessingFlow settlementFlow = new SettlementProcessingFlow(this);
            PrintSummaryFlow printFlow = new PrintSummaryFlow(this);
            // When settlement fails, its doOnError has already posted primaryErrorEvent; the error
            // then skips the print step and goes straight to the logger.
            Single<Object> settlement = activeAccount.flatMap(account -> (SingleSource<Object>) settlementFlow.invoke(account));
            // Settle, then optionally print the summary, after a short delay off the main thread
            Completable completable = settlement.flatMapCompletable(pair -> (CompletableSource) printFlow.invoke(pair)).delay(1L, TimeUnit.SECONDS, Schedulers.computation(), true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // Success and failure of the whole chain meet here. Errors that reach this point are
            // only logged; the screen's error events are raised inside the flows. Completion
            // raises resultEvent, which closes the screen.
            SettlementErrorLogger errorLogger = new SettlementErrorLogger(this);
            // observeOn puts both callbacks on the main thread, which LiveData's setValue
            // requires; the delay was built with delayError true, so a failure also waits the one
            // second before it is logged.
            CallbackCompletableObserver observer = new CallbackCompletableObserver(errorLogger::invoke, () -> resultEvent.setValue(Unit.INSTANCE));
            completable.subscribe(observer);
            return observer;
        });
    }
}

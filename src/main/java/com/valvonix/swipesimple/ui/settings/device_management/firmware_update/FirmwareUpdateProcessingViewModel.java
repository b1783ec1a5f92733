/*
 * Starts a card reader firmware update and relays its progress and final outcome to the UI as
 * LiveData. onFirstLoad hands three Function0 factories to addDisposable. FirmwareUpdateStarter
 * launches the reader start action on the io scheduler. ReaderStateObserver forwards the reader's
 * updateFinished stream into updateResult through ResultForwarder. UpdateResultObserver forwards
 * updateProgress into progress through ProgressForwarder. progress starts at 0 and updateResult at
 * null, so observers can tell "no result yet" apart from success or failure.
 */
package com.valvonix.swipesimple.ui.settings.device_management.firmware_update;

import android.app.Application;

import app.cardreader.ValvoNixCardReaderService;
import app.reader.CardReaderService;
import listeners.FunctionAdapter;
import app.viewmodel.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.ui.modifiers.CollectionUtils;

import com.valvonix.sdk.core.MerchantAccount;

import firmwareupdate.FirmwareUpdateState;

import app.devicemanagement.LambdaAdapter;

import io.reactivex.internal.operators.completable.CompletableFromCallable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import actions.ReaderStartAction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class FirmwareUpdateProcessingViewModel extends BaseViewModel {
    public final CardReaderService cardReaderService;
    public final FirmwareUpdateState firmwareUpdateCoordinator;
    public final MutableLiveData<Integer> progress;
    public final MutableLiveData<Boolean> updateResult;

    /**
     * Reads the current merchant account from the reader service settings and requires the reader
     * state to be ready. It then runs ReaderStartAction as a Completable on Schedulers.io(), and
     * returns the Disposable from a subscribe with no callbacks.
     */
    public final class FirmwareUpdateStarter extends Lambda implements Function0 {
        public FirmwareUpdateStarter() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            FirmwareUpdateProcessingViewModel firmwareUpdateProcessingViewModel = FirmwareUpdateProcessingViewModel.this;
            CardReaderService cardReaderService = firmwareUpdateProcessingViewModel.cardReaderService;
            Application application = firmwareUpdateProcessingViewModel.getApplication();
            // Calling getClass() on each service reference throws a NullPointerException right
            // here if that reference is null.
            cardReaderService.getClass();
            MerchantAccount merchantAccount = cardReaderService.settings.currentMerchantAccount;
            ValvoNixCardReaderService valvoNixCardReaderService = cardReaderService.readerState;
            valvoNixCardReaderService.getClass();
            // checkReady runs on the calling thread before the Completable is built, so any
            // exception it throws reaches the caller rather than the io thread.
            valvoNixCardReaderService.checkReady();
            ReaderStartAction readerStartAction = new ReaderStartAction(2, valvoNixCardReaderService, application, merchantAccount);
            return new CompletableFromCallable(readerStartAction).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    public final class ReaderStateObserver extends Lambda implements Function0 {
        public ReaderStateObserver() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            FirmwareUpdateProcessingViewModel firmwareUpdateProcessingViewModel = FirmwareUpdateProcessingViewModel.this;
            // Each updateFinished value is delivered on the main thread and posted into
            // updateResult, where the activity's CompletionObserver reads it.
            return CollectionUtils.toObservable(firmwareUpdateProcessingViewModel.cardReaderService.readerState.updateFinished).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FunctionAdapter(4, new ResultForwarder(firmwareUpdateProcessingViewModel)));
        }
    }

    public final class UpdateResultObserver extends Lambda implements Function0 {
        public UpdateResultObserver() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            FirmwareUpdateProcessingViewModel firmwareUpdateProcessingViewModel = FirmwareUpdateProcessingViewModel.this;
            // Each updateProgress value is subscribed on io, delivered on the main thread and
            // posted into progress for the activity's ProgressObserver.
            return firmwareUpdateProcessingViewModel.cardReaderService.readerState.updateProgress.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LambdaAdapter(2, new ProgressForwarder(firmwareUpdateProcessingViewModel)));
        }
    }

    public FirmwareUpdateProcessingViewModel(Application application, CardReaderService cardReaderService, FirmwareUpdateState firmwareUpdateState) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(cardReaderService, "cardReaderService");
        Intrinsics.checkNotNullParameter(firmwareUpdateState, "firmwareUpdateCoordinator");
        this.cardReaderService = cardReaderService;
        this.firmwareUpdateCoordinator = firmwareUpdateState;
        // The activity's CompletionObserver matches a null result with neither of its branches.
        this.progress = new MutableLiveData<>(0);
        this.updateResult = new MutableLiveData<>(null);
    }

    @Override // app.viewmodel.BaseViewModel
    public final void onFirstLoad() {
        addDisposable(new FirmwareUpdateStarter());
        addDisposable(new ReaderStateObserver());
        addDisposable(new UpdateResultObserver());
    }
}

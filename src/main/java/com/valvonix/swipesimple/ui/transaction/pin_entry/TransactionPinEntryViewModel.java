/*
 * Holds the PIN entry screen's state and fills it from two sources: PIN entry events from the
 * transaction controller and a single keypad check from the device checks. onFirstLoad hands two
 * subscription factories to addDisposable; each subscribes on the io scheduler and delivers on the
 * main thread. pinCharCounter keeps the running count that PinCharCountUpdater changes, and the
 * two LiveData fields carry the count and the keypad flag to the fragment's observers.
 */
package com.valvonix.swipesimple.ui.transaction.pin_entry;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.device.DeviceChecks;
import app.devicemanagement.LambdaAdapter;
import app.transaction.TransactionController;
import mapping.MapFunction;
import app.viewmodel.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleObserveOn;

import io.reactivex.schedulers.Schedulers;

public final class TransactionPinEntryViewModel extends BaseViewModel {
    public final TransactionController transactionManager;
    public final DeviceChecks deviceService;
    /**
     * Stays between 0 and 15: PIN_CLEARED sets it to 0 and PIN_CHARACTER_ADDED adds one up to 15.
     */
    public final AtomicInteger pinCharCounter = new AtomicInteger(0);
    /**
     * Both start with no value, so observers are first called only once something is posted.
     */
    public final MutableLiveData<Integer> pinCharCountLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasKeypadLiveData = new MutableLiveData<>();

    public TransactionPinEntryViewModel(Application application, DeviceChecks deviceChecks, TransactionController transactionController) {
        super(application);
        this.deviceService = deviceChecks;
        this.transactionManager = transactionController;
    }

    @Override
    public final void onFirstLoad() {
        addDisposable(new PinEventSubscription(this));
        addDisposable(new HasKeypadSubscription(this));
    }

    /**
     * Builds the subscription to pinEntryEvent; each event is passed through MapFunction to
     * PinCharCountUpdater.
     */
    static final class PinEventSubscription extends Lambda<Disposable> implements Function0<Disposable> {
        private final TransactionPinEntryViewModel viewModel;

        PinEventSubscription(TransactionPinEntryViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public final Disposable invoke() {
            TransactionPinEntryViewModel transactionPinEntryViewModel = this.viewModel;
            // subscribeOn moves the subscription to the io scheduler and observeOn moves event
            // delivery to the main thread, so the counter is changed there.
            return transactionPinEntryViewModel.transactionManager.pinEntryEvent.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MapFunction(2, new PinCharCountUpdater(transactionPinEntryViewModel)));
        }
    }

    static final class HasKeypadSubscription extends Lambda<Disposable> implements Function0<Disposable> {
        private final TransactionPinEntryViewModel viewModel;

        HasKeypadSubscription(TransactionPinEntryViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public final Disposable invoke() {
            TransactionPinEntryViewModel transactionPinEntryViewModel = this.viewModel;
            // Queried off the main thread, delivered on it; defaults to no keypad
            SingleObserveOn<Boolean> hasKeypadSingle = new SingleObserveOn<>(
                    transactionPinEntryViewModel.deviceService.createStateFlow().onErrorReturnItem(false).subscribeOn(Schedulers.io()),
                    AndroidSchedulers.mainThread());
            // A failed createStateFlow never reaches this observer as an error, because
            // onErrorReturnItem upstream turns it into a false value that HasKeypadForwarder
            // posts.
            ConsumerSingleObserver<Boolean> observer = new ConsumerSingleObserver<>(
                    new LambdaAdapter(26, new HasKeypadForwarder(transactionPinEntryViewModel)), Functions.ON_ERROR_MISSING);
            // The observer is also the Disposable, so disposing it cancels a check that has not
            // finished.
            hasKeypadSingle.subscribe(observer);
            return observer;
        }
    }
}

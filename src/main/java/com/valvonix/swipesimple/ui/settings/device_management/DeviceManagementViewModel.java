/*
 * Holds the state for the device-management screen: stored default reader and printer names,
 * reader and printer lists, connection flags and the screen's Resource state. Compose reads these
 * through snapshot state, while the callbacks in this package write them. onFirstLoad opens five
 * Rx subscriptions, each delivering on the Android main thread and each registered through
 * addDisposable; onLoad restores stored names and resets the screen to Idle; onCleanup starts a
 * background task on the reader service.
 */
package com.valvonix.swipesimple.ui.settings.device_management;

import androidx.compose.runtime.SnapshotStateKt;

import io.reactivex.Observable;
import io.reactivex.Single;

import android.app.Application;

import app.background.BackgroundTask;

import app.cardreader.ValvoNixCardReaderService;

import com.valvonix.sdk.core.CardReaderInfo;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.devicemanagement.LambdaAdapter;

import java.util.List;

import io.reactivex.internal.operators.completable.CompletableFromCallable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import newcharge.quickitem.listeners.ConsumerAdapter;
import listeners.LambdaConsumer;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Completable;

import app.printing.PrintController;

import app.reader.CardReaderService;

import resource.Resource;

import androidx.compose.runtime.MutableState;

import listeners.FunctionAdapter;

import app.viewmodel.BaseViewModel;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.mixed.CompletableAndThenObservable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class DeviceManagementViewModel extends BaseViewModel {
    /**
     * Read by ConnectionStatusCallback to name the reader in an Error state, and set to null when
     * the status reaches ordinal 4.
     */
    public CardReaderInfo connectedReader;
    /**
     * Set by DefaultReaderSaver each time the default reader subscription emits, including to null
     * for an empty value.
     */
    public CardReaderInfo defaultReader;
    public final CardReaderService cardReaderService;
    /**
     * Replaced wholesale by CardReaderListCallback with each new list, ordered by
     * DeviceNameComparator.
     */
    public final SnapshotStateList<CardReaderInfo> cardReaders;
    /**
     * Latest ConnectionState, UNKNOWN until the connection subscription emits.
     */
    public final MutableState connectionStatus;
    /**
     * Starts false and is only set to true, by ConnectedStatusCallback when provisioning starts.
     */
    public final MutableState isConnected;
    public final MutableState printerName;
    /**
     * Printer names from PrintersUpdateCallback; empty until a printer search succeeds.
     */
    public final MutableState printers;
    public final PrintController printingService;
    /**
     * Default reader name, set by onLoad from preferences and by DefaultReaderSaver when a new
     * default arrives.
     */
    public final MutableState readerName;
    /**
     * Written only through setScreenState; starts as Idle.
     */
    public final MutableState screenState;
    /**
     * Two tab labels in order: card readers, then printers.
     */
    public final List<String> tabTitles;

    /**
     * The three arguments are null-checked right after the base constructor runs.
     */
    public DeviceManagementViewModel(Application app, CardReaderService cardReaderService, PrintController printingService) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(cardReaderService, "cardReaderService");
        Intrinsics.checkNotNullParameter(printingService, "printingService");
        this.cardReaderService = cardReaderService;
        this.printingService = printingService;
        // Each state uses structural equality, so setting a value equal to the current one does
        // not trigger recomposition.
        this.readerName = SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.cardReaders = new SnapshotStateList<>();
        this.printerName = SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.printers = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.screenState = SnapshotStateKt.mutableStateOf(Resource.Idle.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.isConnected = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.connectionStatus = SnapshotStateKt.mutableStateOf(ValvoNixCardReaderService.ConnectionState.UNKNOWN, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.tabTitles = CollectionsKt.listOf(new String[]{getApplication().getString(com.valvonix.swipesimple.R.string.lbl_card_readers),
                getApplication().getString(com.valvonix.swipesimple.R.string.lbl_printers)});
    }

    @Override
    public final void onCleanup() {
        final class CleanupTask extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                DeviceManagementViewModel model = DeviceManagementViewModel.this;
                CardReaderService cardReaderService = model.cardReaderService;
                Application application = model.getApplication();
                ValvoNixCardReaderService readerState = cardReaderService.readerState;
                readerState.getClass();
                // BackgroundTask receives the reader state, the constant 5 and the application;
                // the Completable runs it on the subscribing thread, onErrorComplete swallows its
                // errors, and the Disposable is returned for addDisposable.
                BackgroundTask task = new BackgroundTask(readerState, 5, application);
                return new CompletableFromCallable(task).onErrorComplete().subscribe();
            }

            public CleanupTask() {
                super(0);
            }
        }
        addDisposable(new CleanupTask());
    }

    @Override
    public final void onFirstLoad() {
        final class CardReadersSubscription extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                DeviceManagementViewModel model = DeviceManagementViewModel.this;
                // The reader list is only observed after openSession completes, since the andThen
                // operator subscribes to the updates once the session Completable finishes.
                Completable session = model.cardReaderService.openSession(model.getApplication());
                ObservableMap cardReaderUpdates = model.cardReaderService.observeCardReaders();
                // Any error from the session or the list becomes one empty list, which clears
                // cardReaders, and then the stream ends with no further updates.
                Observable observable = new CompletableAndThenObservable<>(session, cardReaderUpdates).onErrorReturnItem(EmptyList.INSTANCE).observeOn(AndroidSchedulers.mainThread());
                CardReaderListCallback callback = new CardReaderListCallback(model);
                return observable.subscribe(new LambdaConsumer(10, callback));
            }

            public CardReadersSubscription() {
                super(0);
            }
        }
        addDisposable(new CardReadersSubscription());
        final class ProvisioningSubscription extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                DeviceManagementViewModel model = DeviceManagementViewModel.this;
                // Subscription happens on the io scheduler and results are handed to the main
                // thread, where Compose state is written.
                Observable observable = model.cardReaderService.readerState.provisioningState.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ConnectedStatusCallback callback = new ConnectedStatusCallback(model);
                return observable.subscribe(new ConsumerAdapter(7, callback));
            }

            public ProvisioningSubscription() {
                super(0);
            }
        }
        addDisposable(new ProvisioningSubscription());
        final class PrintersSubscription extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                DeviceManagementViewModel model = DeviceManagementViewModel.this;
                PrintController printingService = model.printingService;
                Application application = model.getApplication();
                // Printers are loaded, mapped to names by PrinterNamesMapper, and handed to
                // PrintersUpdateCallback.
                Single single = printingService.printService.findPrinters(application);
                PrinterNamesMapper mapper = PrinterNamesMapper.INSTANCE;
                LambdaAdapter mapFunction = new LambdaAdapter(0, mapper);
                // subscribeOn starts the search from the io scheduler; SingleObserveOn then moves
                // the result to the main thread before the callback writes printers.
                Single printerNames = new SingleMap<>(single, mapFunction).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                Single observedNames = new SingleObserveOn<>(printerNames, scheduler);
                PrintersUpdateCallback callback = new PrintersUpdateCallback(model);
                LambdaConsumer consumer = new LambdaConsumer(11, callback);
                // A failed search has no handler of its own: ON_ERROR_MISSING passes it to the
                // RxJavaPlugins error handler, and printers keeps its previous value.
                Consumer onError = Functions.ON_ERROR_MISSING;
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(consumer, onError);
                observedNames.subscribe(observer);
                // The observer itself is the Disposable handed back to addDisposable.
                return observer;
            }

            public PrintersSubscription() {
                super(0);
            }
        }
        addDisposable(new PrintersSubscription());
        final class ConnectionStatusSubscription extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                DeviceManagementViewModel model = DeviceManagementViewModel.this;
                // Each ConnectionState reaches ConnectionStatusCallback on the main thread, which
                // updates connectionStatus and screenState.
                Observable observable = model.cardReaderService.readerState.connectionState.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ConnectionStatusCallback callback = new ConnectionStatusCallback(model);
                return observable.subscribe(new ConsumerAdapter(8, callback));
            }

            public ConnectionStatusSubscription() {
                super(0);
            }
        }
        addDisposable(new ConnectionStatusSubscription());
        final class DefaultReaderSubscription extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                DeviceManagementViewModel model = DeviceManagementViewModel.this;
                // Same thread handling as the other reader streams; each emission goes to
                // DefaultReaderSaver.
                Observable observable = model.cardReaderService.readerState.defaultCardReader.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                DefaultReaderSaver saver = new DefaultReaderSaver(model);
                return observable.subscribe(new FunctionAdapter(2, saver));
            }

            public DefaultReaderSubscription() {
                super(0);
            }
        }
        addDisposable(new DefaultReaderSubscription());
    }

    /**
     * Single entry point for screenState writes; a null value is rejected by the parameter check
     * before the state changes.
     */
    public final void setScreenState(Resource<String, Unit> value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.screenState.setValue(value);
    }

    @Override
    public final void onLoad() {
        // A missing default_reader_name entry shows as an empty name rather than null.
        String string = this.cardReaderService.prefs.getString("default_reader_name", null);
        String storedReaderName = string == null ? "" : string;
        this.readerName.setValue(storedReaderName);
        // The printer name comes from PrintController's own preferences under default_printer,
        // with the same empty-string fallback.
        String string2 = this.printingService.preferences.getString("default_printer", null);
        String storedPrinterName = string2 != null ? string2 : "";
        this.printerName.setValue(storedPrinterName);
        // Each load also resets the screen to Idle, dropping any Loading, Error or Success left
        // from earlier.
        setScreenState(Resource.Idle.INSTANCE);
    }
}

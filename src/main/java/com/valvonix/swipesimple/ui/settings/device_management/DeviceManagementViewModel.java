package com.valvonix.swipesimple.ui.settings.device_management;

import a0.p;

import ak.n_2;
import ak.t_2;

import android.app.Application;

import app.background.BackgroundTask;

import app.cardreader.ValvoNixCardReaderService;

import com.valvonix.sdk.core.CardReaderInfo;

import d1.u_2;

import app.devicemanagement.LambdaAdapter;

import java.util.List;

import jk.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import newcharge.quickitem.listeners.ConsumerAdapter;
import listeners.LambdaConsumer;

import nk.w_2;

import ok.r_2;
import ok.s_2;

import app.printing.PrintController;

import app.reader.CardReaderService;

import resource.Resource;

import s0.n1_2;

import settings.FunctionAdapter;

import app.viewmodel.BaseViewModel;

/**
 * State for the device management screen. Subscriptions are made once in onFirstLoad; stored names
 * are reloaded on every onLoad.
 */
public final class DeviceManagementViewModel extends BaseViewModel {
    public CardReaderInfo connectedReader;
    public CardReaderInfo defaultReader;
    public final CardReaderService cardReaderService;
    public final u_2<CardReaderInfo> cardReaders;
    public final n1_2 connectionStatus;
    public final n1_2 isConnected;
    public final n1_2 printerName;
    public final n1_2 printers;
    public final PrintController printingService;
    public final n1_2 readerName;
    public final n1_2 screenState;
    public final List<String> tabTitles;

    /**
     * The three arguments are null-checked before the base constructor runs.
     */
    public DeviceManagementViewModel(Application app, CardReaderService cardReaderService, PrintController printingService) {
        Intrinsics.f(app, "app");
        Intrinsics.f(cardReaderService, "cardReaderService");
        Intrinsics.f(printingService, "printingService");
        super(app);
        this.cardReaderService = cardReaderService;
        this.printingService = printingService;
        // Both names start as empty strings until onLoad reads preferences. The status starts as
        // UNKNOWN, the flag as false and the screen as Idle.
        this.readerName = p.N("");
        this.cardReaders = new u_2<>();
        this.printerName = p.N("");
        this.printers = p.N(bl.u_2.a);
        this.screenState = p.N(Resource.Idle.INSTANCE);
        this.isConnected = p.N(Boolean.FALSE);
        this.connectionStatus = p.N(ValvoNixCardReaderService.ConnectionState.UNKNOWN);
        // Tab order is card readers, then printers.
        this.tabTitles = ac.d_2.Q(new String[]{getApplication().getString(com.valvonix.swipesimple.R.string.lbl_card_readers),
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
                BackgroundTask task = new BackgroundTask(readerState, 5, application);
                return new i_2(task).m().n();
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
                // A new session is opened each time this subscription is built.
                jk.a_2 session = model.cardReaderService.openSession(model.getApplication());
                w_2 cardReaderUpdates = model.cardReaderService.observeCardReaders();
                n_2 observable = new mk.a_2<>(session, cardReaderUpdates).o(bl.u_2.a).m(bk.a_2.a());
                CardReaderListCallback callback = new CardReaderListCallback(model);
                return observable.p(new LambdaConsumer(10, callback));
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
                n_2 observable = model.cardReaderService.readerState.provisioningStates.s(xk.a_2.c).m(bk.a_2.a());
                ConnectedStatusCallback callback = new ConnectedStatusCallback(model);
                return observable.p(new ConsumerAdapter(7, callback));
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
                // PrintersUpdateCallback. Errors go to gk.a_2.e.
                ok.a_2 printerSearch = printingService.printerManager.loadPrinters(application);
                m1.e function = new m1.e(2);
                s_2 single = new s_2<>(printerSearch, function, null);
                PrinterNamesMapper mapper = PrinterNamesMapper.INSTANCE;
                LambdaAdapter mapFunction = new LambdaAdapter(0, mapper);
                ok.u_2 printerNames = new ok.p<>(single, mapFunction).m(xk.a_2.c);
                bk.b_2 scheduler = bk.a_2.a();
                t_2 observedNames = new r_2<>(printerNames, scheduler);
                PrintersUpdateCallback callback = new PrintersUpdateCallback(model);
                LambdaConsumer consumer = new LambdaConsumer(11, callback);
                gk.a_2.l_2 onError = gk.a_2.e;
                ik.g_2 observer = new ik.g_2<>(consumer, onError);
                observedNames.b(observer);
                // The observer is returned so it is disposed with the other subscriptions.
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
                n_2 observable = model.cardReaderService.readerState.connectionStates.s(xk.a_2.c).m(bk.a_2.a());
                ConnectionStatusCallback callback = new ConnectionStatusCallback(model);
                return observable.p(new ConsumerAdapter(8, callback));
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
                // Each default reader update is saved under the preference key that onLoad reads.
                n_2 observable = model.cardReaderService.readerState.defaultCardReader.s(xk.a_2.c).m(bk.a_2.a());
                DefaultReaderSaver saver = new DefaultReaderSaver(model);
                return observable.p(new FunctionAdapter(2, saver));
            }

            public DefaultReaderSubscription() {
                super(0);
            }
        }
        addDisposable(new DefaultReaderSubscription());
    }

    public final void setScreenState(Resource<String, Unit> value) {
        Intrinsics.f(value, "<set-?>");
        this.screenState.setValue(value);
    }

    @Override
    public final void onLoad() {
        // Missing preferences become empty strings, so neither name state holds null. The screen
        // state returns to Idle on every load.
        String string = this.cardReaderService.prefs.getString("default_reader_name", null);
        String storedReaderName = string == null ? "" : string;
        this.readerName.setValue(storedReaderName);
        String string2 = this.printingService.preferences.getString("default_printer", null);
        String storedPrinterName = string2 != null ? string2 : "";
        this.printerName.setValue(storedPrinterName);
        setScreenState(Resource.Idle.INSTANCE);
    }
}

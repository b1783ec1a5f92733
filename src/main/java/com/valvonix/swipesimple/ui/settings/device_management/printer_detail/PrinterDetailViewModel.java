/*
 * Looks up one printer by name and publishes its details for the detail screen. onFirstLoad asks
 * the print service for all printers on an IO thread, narrows the list to the printer whose name
 * equals printerName, then on the main thread either fills the LiveData fields or reports an error
 * through dialogEvent. printerName must be set, as the activity does, before the lookup runs.
 * viewAction carries print and cash-drawer requests and their completions to the activity.
 */
package com.valvonix.swipesimple.ui.settings.device_management.printer_detail;

import io.reactivex.Single;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.sdk.printing.core.Printer;
import com.valvonix.sdk.printing.core.enums.CashDrawerFeature;
import com.valvonix.swipesimple.R;

import app.devicemanagement.LambdaAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.di.RemoteLogger;


import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.printing.PrintController;


import app.viewmodel.BaseViewModel;
import app.viewmodel.ErrorInfo;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

public final class PrinterDetailViewModel extends BaseViewModel {

    /**
     * Set by the activity from its intent extra and compared with each printer's name.
     */
    public String printerName;
    public final RemoteLogger loggingService;
    public final PrintController printingService;

    public final MutableLiveData<ViewAction> viewAction;
    public final MutableLiveData<SetupState> setupState;
    public final MutableLiveData<String> modelName;
    public final MutableLiveData<String> serialNumber;
    public final MutableLiveData<Boolean> isDefaultPrinter;
    public final MutableLiveData<Boolean> isCashDrawerPrinter;
    /**
     * Empty until a printer is found, then set by the success callback.
     */
    public final AtomicReference<Printer> printerRef;

    @Override
    public final void onFirstLoad() {
        Application app = getApp();
        Single printers = printingService.printService.findPrinters(app);

        // Picks the printer whose name matches printerName, or fails if there is none.
        final class FindPrinter extends Lambda implements Function1 {
            FindPrinter() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Iterable printerList = (List) o;
                Printer printer = null;
                Iterator iterator = printerList.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (Intrinsics.areEqual(((Printer) next).getName(), printerName)) {
                        printer = (Printer) next;
                        break;
                    }
                }
                Single result;
                if (printer != null) {
                    result = Single.just(printer);
                } else {
                    String message = getApp().getString(R.string.error_printer_not_found);
                    Intrinsics.checkNotNullExpressionValue(message, "getApp().getString(R.str\u2026.error_printer_not_found)");
                    result = Single.error(new Throwable(message));
                }
                return result;
            }
        }
        FindPrinter findPrinter = new FindPrinter();
        LambdaAdapter mapper = new LambdaAdapter(4, findPrinter);
        // subscribeOn(io) runs the lookup off the main thread; the SingleObserveOn below brings
        // the result back to it.
        Single setupRx = new SingleFlatMap<>(printers, mapper).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();

        final class OnPrinterFound extends Lambda implements Function1 {
            OnPrinterFound() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Printer printer = (Printer) o;
                setupState.postValue(SetupState.PRINTER_FOUND);
                printerRef.set(printer);
                Intrinsics.checkNotNullExpressionValue(printer, "printer");
                // The model text is the simple class name of the object getModel returns.
                modelName.postValue(printer.getModel().getClass().getSimpleName());
                // The serial number is the last four characters of the printer name.
                String name = printer.getName();
                String serial;
                try {
                    // For "Printer-AB12" (length 12) this is substring(8, 12) = "AB12"; a name
                    // shorter than four characters, or a null name, throws, which is logged and
                    // leaves the serial null.
                    serial = name.substring(name.length() - 4, name.length());
                } catch (Exception e) {
                    String logMessage = "Failed to get printer serial number: " + e.getMessage();
                    loggingService.info(logMessage);
                    serial = null;
                }
                serialNumber.postValue(serial);
                // Default only when the name equals the saved "default_printer" preference; with
                // none saved, the lookup gives null.
                boolean isDefault = Intrinsics.areEqual(printer.getName(),
                        printingService.preferences.getString("default_printer", null));
                isDefaultPrinter.postValue(isDefault);
                // Only BUILT_IN counts; any other feature value hides the open-drawer button.
                isCashDrawerPrinter.postValue(printer.getCashDrawerFeature() == CashDrawerFeature.BUILT_IN);
                return Unit.INSTANCE;
            }
        }

        final class OnSetupError extends Lambda implements Function1 {
            OnSetupError() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Throwable error = (Throwable) o;
                setupState.postValue(SetupState.ERROR);
                String errorMessage = error.getMessage();
                // A Throwable without a message falls back to the unknown-error string, so the
                // dialog still gets a message.
                if (errorMessage == null) {
                    errorMessage = getApp().getString(R.string.error_unknown);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getApp().getString(R.string.error_unknown)");
                }

                String logMessage = "PrinterDetailViewModel#setup: " + errorMessage;
                loggingService.info(logMessage);
                // setValue rather than postValue: the callback already runs on the main thread
                // because of observeOn, and setValue delivers the event there at once.
                PrinterDetailViewModel.this.dialogEvent.setValue(new ErrorInfo(errorMessage, error));
                return Unit.INSTANCE;
            }
        }

        subscribeSingle(new SingleObserveOn<>(setupRx, mainThread), new OnPrinterFound(), new OnSetupError());
    }

    public PrinterDetailViewModel(Application app, RemoteLogger loggingService, PrintController printingService) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(loggingService, "loggingService");
        Intrinsics.checkNotNullParameter(printingService, "printingService");

        this.loggingService = loggingService;
        this.printingService = printingService;
        this.viewAction = new MutableLiveData<>();
        // setupState starts at SETUP and both flags at false, so the detail container and
        // cash-drawer button stay hidden and the check box unchecked until the lookup succeeds.
        this.setupState = new MutableLiveData<>(SetupState.SETUP);
        this.modelName = new MutableLiveData<>();
        this.serialNumber = new MutableLiveData<>();
        this.isDefaultPrinter = new MutableLiveData<>(Boolean.FALSE);
        this.isCashDrawerPrinter = new MutableLiveData<>(Boolean.FALSE);
        this.printerRef = new AtomicReference<>();
    }

    public static final class SetupException extends Throwable {
        public SetupException(String message) {
            super(message);
        }
    }

    /**
     * Start values make the activity show a progress dialog; complete values make it dismiss the
     * dialog.
     */
    public static enum ViewAction {
        PRINT_SAMPLE,
        PRINT_SAMPLE_COMPLETE,
        OPEN_CASH_DRAWER,
        OPEN_CASH_DRAWER_COMPLETE;
    }

    /**
     * SETUP holds until the lookup finishes; PRINTER_FOUND and ERROR are its two outcomes.
     */
    public static enum SetupState {
        ERROR,
        PRINTER_FOUND,
        SETUP;
    }
    /**
     * Reported when the cash drawer is asked to open before a printer was found.
     */
    public static final class NoPrinterException extends Exception {
        public NoPrinterException(String message) {
            super(message);
        }
    }
}

package printing;

import android.content.Context;

import app.validation.SessionValidationService;

import com.valvonix.sdk.printing.PrinterManager;
import com.valvonix.sdk.printing.core.PrintableTransaction;
import com.valvonix.sdk.printing.core.Printer;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxCompletableKt;
import kotlinx.coroutines.rx2.RxSingleKt;

/**
 * The app's printing service: the SDK's printer manager behind Rx calls. Every printer call runs
 * on the IO dispatcher.
 */
public final class PrintService {
    public final PrinterManager printerManager;
    public final SessionValidationService sessionValidationService;
    public final CoroutineContext dispatcher = Dispatchers.getIO();
    public final Initializer initializer = new Initializer();

    public PrintService(PrinterManager printerManager, SessionValidationService sessionValidationService) {
        this.printerManager = printerManager;
        this.sessionValidationService = sessionValidationService;
    }

    /**
     * Run before printer work that belongs to the signed-in merchant: checks the session first.
     */
    public final class Initializer {
        public final Completable initialize() {
            return PrintService.this.sessionValidationService.validate();
        }
    }

    /**
     * All printers the scan finds: USB, Bluetooth and the integrated one.
     */
    public final Single<List<Printer>> findPrinters(Context context) {
        return RxSingleKt.rxSingle(this.dispatcher, (scope, continuation) -> this.printerManager.scan(context, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * The printers to pick the default printer from; the caller matches the stored name.
     */
    public final Single<List<Printer>> loadDefaultPrinter(Context context) {
        return findPrinters(context);
    }

    /**
     * The printers found, for telling whether the device has an integrated printer.
     */
    public final Single<List<Printer>> checkPrinter(Context context) {
        return findPrinters(context);
    }

    public final Completable print(Context context, PrintableTransaction printableTransaction, Printer printer) {
        return RxCompletableKt.rxCompletable(this.dispatcher, (scope, continuation) -> this.printerManager.print(context, printableTransaction, printer, continuation));
    }

    public final Completable openCashDrawer(Context context, Printer printer) {
        return RxCompletableKt.rxCompletable(this.dispatcher, (scope, continuation) -> this.printerManager.popCashDrawer(context, printer, continuation));
    }
}

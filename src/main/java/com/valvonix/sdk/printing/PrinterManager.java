package com.valvonix.sdk.printing;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import android.content.Context;
import android.graphics.Bitmap;

import com.valvonix.sdk.printing.core.PrintableTransaction;
import com.valvonix.sdk.printing.core.Printer;
import com.valvonix.sdk.printing.core.StarPrinterManager;
import com.valvonix.sdk.printing.core.enums.PrinterManagerState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper that delegates all printer work to an internal Star printer manager.
 */
public final class PrinterManager implements com.valvonix.sdk.printing.core.internal.interfaces.PrinterManager {

    /**
     * Single shared instance; the private constructor below keeps it the only one.
     */
    public static final PrinterManager INSTANCE = new PrinterManager();

    private PrinterManager() {}

    /**
     * Every method of this class forwards to this delegate, so replacing it redirects state
     * queries, scanning, printing and the cash drawer together.
     */
    private static com.valvonix.sdk.printing.core.internal.interfaces.PrinterManager starPrinterManager = StarPrinterManager.INSTANCE;

    public final com.valvonix.sdk.printing.core.internal.interfaces.PrinterManager getStarPrinterManager$printing_byod_release() {
        return starPrinterManager;
    }

    public final void setStarPrinterManager$printing_byod_release(com.valvonix.sdk.printing.core.internal.interfaces.PrinterManager value) {
        // Rejects null, so the delegate is never null and the forwarding calls need no null check.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        starPrinterManager = value;
    }


    /**
     * The current state of the printer manager.
     *
     * @return [PrinterManagerState]
     */
    @Override
    public PrinterManagerState getState() {
        return starPrinterManager.getState();
    }


    /**
     * Scans for printers. Returns a list of identified printers.
     */
    @Override
    public Object scan(Context context, Continuation<? super List<? extends Printer>> continuation) {
        // Returns the delegate's result as is, which may be the coroutine suspension marker rather
        // than the list.
        return starPrinterManager.scan(context, continuation);
    }

    /**
     * Scans for printers.
     */
    @Override
    public Object scanForPrinters(Context context, Continuation<? super Flow<? extends Printer>> continuation) {
        return starPrinterManager.scanForPrinters(context, continuation);
    }

    /**
     * Returns the printer with the given id from the given printers.
     *
     * @param printerId the id of the printer
     * @param printers  the printers to look in
     */
    @Override
    public Printer getPrinter(String printerId, List<? extends Printer> printers) {
        // printers must not be null; printerId is passed on unchecked and may be null.
        Intrinsics.checkNotNullParameter(printers, "printers");
        return starPrinterManager.getPrinter(printerId, printers);
    }

    /**
     * A Printer instance based on your current connection.
     */
    @Override
    public Printer getPrinter() {
        return starPrinterManager.getPrinter();
    }

    /**
     * Prints a PrintableTransaction on the given printer.
     */
    @Override
    public Object print(Context context, PrintableTransaction printable, Printer printer, Continuation<? super Unit> continuation) {
        Object obj = starPrinterManager.print(context, printable, printer, continuation);
        // When the delegate suspends, hand the marker up so the caller's continuation is resumed
        // later; otherwise the delegate's result is dropped and Unit is returned.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    /**
     * Prints the given content, with the given images, on the given printer.
     */
    @Override
    public Object print(Context context, String printable, Map<String, Bitmap> imageParams, Printer printer, Continuation<? super Unit> continuation) {
        Object obj = starPrinterManager.print(context, printable, imageParams, printer, continuation);
        // Same suspension handling as the other print overload: pass the marker up, else return
        // Unit.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    /**
     * Opens the cash drawer of the given printer.
     */
    @Override
    public Object popCashDrawer(Context context, Printer printer, Continuation<? super Unit> continuation) {
        Object obj = starPrinterManager.popCashDrawer(context, printer, continuation);
        // Same suspension handling as print: pass the marker up, else return Unit.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}

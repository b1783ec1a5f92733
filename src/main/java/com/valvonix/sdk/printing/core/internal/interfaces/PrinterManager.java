package com.valvonix.sdk.printing.core.internal.interfaces;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import android.content.Context;
import android.graphics.Bitmap;

import com.valvonix.sdk.printing.core.PrintableTransaction;
import com.valvonix.sdk.printing.core.Printer;
import com.valvonix.sdk.printing.core.enums.PrinterManagerState;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

/**
 * Scans to find a connectable printer and communicates with the printer.
 */
public interface PrinterManager {
    /** Current printer object. */
    Printer getPrinter();

    /** State of the [PrinterManager]. */
    PrinterManagerState getState();

    /** Search for printers and return the list.
     * @param context Application context.
     * @return List of printers.
     */
    Object scan(Context context, Continuation<? super List<? extends Printer>> $completion);

    /**
     * Search for printers.
     * @param context Application context.
     * @return Found printers.
     */
    Object scanForPrinters(Context context, Continuation<? super Flow<? extends Printer>> $completion);

    /**
     * Choose a printer from the given list.
     * @param identifier Value used to choose the printer.
     * @param printers List of printers.
     */
    Printer getPrinter(String identifier, List<? extends Printer> printers);

    /**
     * Print the [PrintableTransaction] data.
     * @param printableTransaction [PrintableTransaction] to print.
     * @param printer Printer to print the [PrintableTransaction].
     */
    Object print(Context context, PrintableTransaction printableTransaction, Printer printer, Continuation<? super Unit> $completion);

    /**
     * Print the HTML data.
     * @param html HTML to print.
     * @param bitmaps [Bitmap] data used in the [html].
     * @param printer Printer to print from.
     */
    Object print(Context context, String html, Map<String, Bitmap> bitmaps, Printer printer, Continuation<? super Unit> $completion);

    /**
     * Pop the cash drawer.
     * @param printer Printer to pop.
     */
    Object popCashDrawer(Context context, Printer printer, Continuation<? super Unit> $completion);
}

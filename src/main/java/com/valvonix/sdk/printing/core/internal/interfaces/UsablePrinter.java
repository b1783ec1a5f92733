package com.valvonix.sdk.printing.core.internal.interfaces;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Bitmap;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.printing.core.PrintableTransaction;
import com.valvonix.sdk.printing.core.Printer;
import com.valvonix.sdk.printing.core.enums.PrinterManagerState;

import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Object used for communication with a printer.
 */
public interface UsablePrinter extends Printer {

    /**
     * Uses the same state enum as PrinterManager. Every callback below takes a Boolean for success
     * and a GeneralError for the failure case.
     */
    PrinterManagerState getState();

    /** Open a connection to the printer; the result or error is passed to [requestCompleted]. */
    void openConnection(Context context, Function2<? super Boolean, ? super GeneralError, Unit> requestCompleted);

    /**
     * Print the [PrintableTransaction] data.
     * @param printableTransaction Printable transaction.
     * @param requestCompleted Completion handler.
     */
    void print(Context context, PrintableTransaction printableTransaction, Function2<? super Boolean, ? super GeneralError, Unit> requestCompleted);

    /**
     * Print the HTML data using an associated printer.
     * @param html HTML to print.
     * @param bitmaps [Bitmap] data used in the [html].
     * @param requestCompleted Whether the printing succeeded.
     */
    void print(Context context, String html, Map<String, Bitmap> bitmaps, Function2<? super Boolean, ? super GeneralError, Unit> requestCompleted);

    /**
     * Pop the cash drawer.
     * @param requestCompleted Completion handler.
     */
    void popCashDrawer(Function2<? super Boolean, ? super GeneralError, Unit> requestCompleted);

    /**
     * Disconnect from the printer.
     * @param requestCompleted Whether the connection closing succeeded.
     */
    void closeConnection(Function2<? super Boolean, ? super GeneralError, Unit> requestCompleted);
}

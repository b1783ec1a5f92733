package com.valvonix.sdk.printing.core.internal.interfaces;

import android.graphics.Bitmap;

import com.valvonix.sdk.printing.core.PrintableTransaction;

import java.util.Map;

/**
 * Converts data to printable data.
 */
public interface PrintableDataConverter {

    /**
     * Convert PrintableTransactions to printable data.
     * @param printableTransaction [PrintableTransaction] to print.
     * @param formatter [Formatter] to convert the [PrintableTransaction] to printable data.
     * @return Printable data.
     */
    public <T> T generatePrintableTransaction(PrintableTransaction printableTransaction, Formatter<T> formatter);

    /**
     * Convert HTML to printable data.
     * @param html HTML to print.
     * @param bitmaps [Bitmap] data used in the [html].
     * @param formatter [Formatter] to convert the [html] to printable data.
     * @return Printable data.
     */
    public <T> T generatePrintableHTML(String html, Map<String, Bitmap> bitmaps, Formatter<T> formatter);
}

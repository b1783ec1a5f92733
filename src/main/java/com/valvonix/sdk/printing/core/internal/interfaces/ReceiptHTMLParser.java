package com.valvonix.sdk.printing.core.internal.interfaces;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * Receipt HTML parser whose result type T each implementation chooses.
 */
public interface ReceiptHTMLParser<T> {

    /**
     * Parse the HTML and return a value based on the input.
     * @param html HTML to parse.
     * @param bitmaps Bitmap data used in the [html].
     * @return Value based on the [html].
     */
    T parse(String html, Map<String, Bitmap> bitmaps);
}

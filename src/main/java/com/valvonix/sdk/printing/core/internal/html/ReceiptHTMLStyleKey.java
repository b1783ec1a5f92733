/*
 * Lists the HTML data attribute names used in receipt markup for text height, text style and a
 * bitmap key.
 */
package com.valvonix.sdk.printing.core.internal.html;

public enum ReceiptHTMLStyleKey {
    TEXT_HEIGHT("data-text-height"),
    TEXT_STYLE("data-text-style"),
    IMAGE("data-bitmap-key");

    private final String key;

    ReceiptHTMLStyleKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}

/*
 * Declares a single conversion from one ReceiptDetail to one LineItem; each implementation decides
 * the mapping.
 */
package com.valvonix.sdk.printing.core.internal.interfaces;

import com.valvonix.sdk.printing.core.ReceiptDetail;
import com.valvonix.sdk.printing.core.internal.LineItem;

/**
 * Converts ReceiptDetails to LineItems.
 */
public interface LineItemConverter {
    LineItem toLineItem(ReceiptDetail receiptDetail);
}

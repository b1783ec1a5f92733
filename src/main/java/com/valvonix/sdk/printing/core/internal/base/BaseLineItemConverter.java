/*
 * Turns one ReceiptDetail into a printable line item. The blank-line marker maps to the shared
 * blank item, and every other detail becomes a left-aligned row built from its texts. The
 * converter holds no state, so the single INSTANCE can be shared.
 */
package com.valvonix.sdk.printing.core.internal.base;

import com.valvonix.sdk.printing.core.ReceiptDetail;
import com.valvonix.sdk.printing.core.internal.BlankLineItem;
import com.valvonix.sdk.printing.core.internal.LeftAlignedLineItem;
import com.valvonix.sdk.printing.core.internal.LineItem;
import com.valvonix.sdk.printing.core.internal.Text;
import com.valvonix.sdk.printing.core.internal.interfaces.LineItemConverter;

import java.util.Objects;

public final class BaseLineItemConverter implements LineItemConverter {
    public static final BaseLineItemConverter INSTANCE = new BaseLineItemConverter();

    private BaseLineItemConverter() {}

    @Override
    public LineItem toLineItem(ReceiptDetail receiptDetail) {
        // The BlankLine singleton is checked first, so the blank marker never reaches the
        // text-building steps below.
        if (Objects.equals(receiptDetail, ReceiptDetail.BlankLine.INSTANCE)) {
            return BlankLineItem.INSTANCE;
        }
        Text keyLabel = new Text(receiptDetail.getPrimaryText(), receiptDetail.getHeight(), receiptDetail.getStyle());
        String secondaryText = receiptDetail.getSecondaryText();
        // The detail label stays null when there is no secondary text. Key, detail and value all
        // take the same height and style from the detail, and both flags are passed as false.
        Text detailLabel = secondaryText != null
                ? new Text(secondaryText, receiptDetail.getHeight(), receiptDetail.getStyle()) : null;
        Text valueLabel = new Text(receiptDetail.getValue(), receiptDetail.getHeight(), receiptDetail.getStyle());
        return new LeftAlignedLineItem(keyLabel, detailLabel, valueLabel, false, false);
    }
}

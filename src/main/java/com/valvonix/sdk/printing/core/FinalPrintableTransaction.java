/*
 * A receipt type based on PrintableTransaction that also carries a signature image as an Android
 * Bitmap. The full constructor forwards the shared fields to the base class and keeps the bitmap.
 * The masked constructor replaces chosen optional arguments with null before calling it. Its
 * argument layout matches AdjustablePrintableTransaction, with the bitmap in the slot where that
 * class takes tip suggestions.
 */
package com.valvonix.sdk.printing.core;

import android.graphics.Bitmap;

import com.valvonix.sdk.printing.core.enums.AmountBreakdown;
import com.valvonix.sdk.printing.core.enums.CVM;
import com.valvonix.sdk.printing.core.enums.EntryMethod;
import com.valvonix.sdk.printing.core.enums.TransactionMethod;
import com.valvonix.sdk.printing.core.enums.TransactionResult;
import com.valvonix.sdk.printing.core.enums.TransactionType;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FinalPrintableTransaction extends PrintableTransaction {

    /**
     * May be null, either because null was passed in or because bit 14 of the masked constructor's
     * mask was set; the image is neither checked nor changed here.
     */
    private final Bitmap signature;

    public final Bitmap getSignature() {
        return this.signature;
    }

    /**
     * signature is argument 14, between total and emvDetails, so base-class arguments from
     * emvDetails onward sit one index later here than in the base constructor.
     */
    public FinalPrintableTransaction(String header, String companyName, String merchantName, Address address, String id, Date date, TransactionResult result, String authCode, TransactionMethod method, TransactionType type, Card card, List<? extends ReceiptDetail> receiptDetails, List<? extends AmountBreakdown> amountBreakdown, Amount total, Bitmap signature, Map<String, String> emvDetails, String declineMessage, EntryMethod entryMethod, CVM cvm, String merchantId, String terminalId, List<String> errors, String footer) {
        super(header, companyName, merchantName, address, id, date, result, authCode, method, type, card, receiptDetails, amountBreakdown, total, emvDetails, declineMessage, entryMethod, cvm, merchantId, terminalId, errors, footer, null);
        this.signature = signature;
    }

    // Uses null for each optional argument whose bit is set in mask.
    public FinalPrintableTransaction(String header, String companyName, String merchantName, Address address, String id, Date date, TransactionResult result, String authCode, TransactionMethod method, TransactionType type, Card card, List receiptDetails, List amountBreakdown, Amount total, Bitmap signature, Map emvDetails, String declineMessage, EntryMethod entryMethod, CVM cvm, String merchantId, String terminalId, List errors, String footer, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n clears argument n, counting header as 0, so 16384 clears signature and 4194304
        // clears footer. For example, mask 16385 = 16384 + 1 produces a transaction with a null
        // header and a null signature.
        this((mask & 1) != 0 ? null : header, companyName, merchantName, address, id, date, result, (mask & 128) != 0 ? null : authCode, method, type, (mask & 1024) != 0 ? null : card, (mask & 2048) != 0 ? null : receiptDetails, amountBreakdown, total, (mask & 16384) != 0 ? null : signature, (32768 & mask) != 0 ? null : emvDetails, (65536 & mask) != 0 ? null : declineMessage, entryMethod, (262144 & mask) != 0 ? null : cvm, merchantId, terminalId, (2097152 & mask) != 0 ? null : errors, (mask & 4194304) != 0 ? null : footer);
    }
}

/*
 * A receipt type based on PrintableTransaction that also carries a list of tip suggestions. The
 * full constructor passes every shared field to the base class and keeps the tip list. The masked
 * constructor sets chosen optional arguments to null and then calls the full constructor, so both
 * paths end in the same field assignments.
 */
package com.valvonix.sdk.printing.core;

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

public final class AdjustablePrintableTransaction extends PrintableTransaction {

    /**
     * Stored as passed, with no copy or null check. It is null when the caller passes null or when
     * bit 14 of the masked constructor's mask is set.
     */
    private final List<TipSuggestion> tipSuggestions;

    public final List<TipSuggestion> getTipSuggestions() {
        return this.tipSuggestions;
    }

    /**
     * tipSuggestions is argument 14, between total and emvDetails, so emvDetails and every later
     * argument sit one position further right here than in the base constructor. The trailing null
     * is the marker argument that selects the base class's public constructor.
     */
    public AdjustablePrintableTransaction(String header, String companyName, String merchantName, Address address, String id, Date date, TransactionResult result, String authCode, TransactionMethod method, TransactionType type, Card card, List<? extends ReceiptDetail> receiptDetails, List<? extends AmountBreakdown> amountBreakdown, Amount total, List<TipSuggestion> tipSuggestions, Map<String, String> emvDetails, String declineMessage, EntryMethod entryMethod, CVM cvm, String merchantId, String terminalId, List<String> errors, String footer) {
        super(header, companyName, merchantName, address, id, date, result, authCode, method, type, card, receiptDetails, amountBreakdown, total, emvDetails, declineMessage, entryMethod, cvm, merchantId, terminalId, errors, footer, null);
        this.tipSuggestions = tipSuggestions;
    }

    // Uses null for each optional argument whose bit is set in mask.
    public AdjustablePrintableTransaction(String header, String companyName, String merchantName, Address address, String id, Date date, TransactionResult result, String authCode, TransactionMethod method, TransactionType type, Card card, List receiptDetails, List amountBreakdown, Amount total, List tipSuggestions, Map emvDetails, String declineMessage, EntryMethod entryMethod, CVM cvm, String merchantId, String terminalId, List errors, String footer, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n of mask stands for argument n, counting header as 0, and only ten arguments can be
        // cleared. For example, mask 1152 = 128 + 1024 clears authCode and card and leaves the
        // rest as given. Arguments with no mask test, such as total, are always passed through.
        this((mask & 1) != 0 ? null : header, companyName, merchantName, address, id, date, result, (mask & 128) != 0 ? null : authCode, method, type, (mask & 1024) != 0 ? null : card, (mask & 2048) != 0 ? null : receiptDetails, amountBreakdown, total, (mask & 16384) != 0 ? null : tipSuggestions, (32768 & mask) != 0 ? null : emvDetails, (65536 & mask) != 0 ? null : declineMessage, entryMethod, (262144 & mask) != 0 ? null : cvm, merchantId, terminalId, (2097152 & mask) != 0 ? null : errors, (mask & 4194304) != 0 ? null : footer);
    }

}

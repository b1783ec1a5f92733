/*
 * Holds the fields a transaction receipt shows: merchant and terminal identity, address, result
 * and auth code, method and type, card, detail lines, amount breakdown, total, EMV data, entry
 * method, CVM, decline message, errors, header and footer. Values are fixed at construction and
 * read back through final getters, with nothing validated or computed. Subclasses reach the
 * private constructor only through the public constructor that takes a marker argument, and each
 * subclass adds one extra field of its own.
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

/**
 * Only AdjustablePrintableTransaction and FinalPrintableTransaction may extend this type, so code
 * that branches on a PrintableTransaction can treat those two as the complete set of cases.
 */
public abstract sealed class PrintableTransaction permits AdjustablePrintableTransaction, FinalPrintableTransaction {

    private final String header;
    private final String merchantId;
    private final String merchantName;
    private final String companyName;
    private final Address address;
    private final String id;
    private final TransactionResult result;
    private final String authCode;
    private final TransactionMethod method;
    private final TransactionType type;
    private final Date date;
    /**
     * Both lists and the emvDetails map keep the references passed to the constructor, so later
     * changes the caller makes to those collections show through the getters.
     */
    private final List<ReceiptDetail> receiptDetails;
    private final List<AmountBreakdown> amountBreakdown;
    private final Amount total;
    private final Card card;
    private final Map<String, String> emvDetails;
    private final EntryMethod entryMethod;
    private final String terminalId;
    private final List<String> errors;
    private final String footer;
    private final CVM cvm;
    private final String declineMessage;

    public final String getHeader() {
        return header;
    }

    public final String getMerchantId() {
        return merchantId;
    }

    public final String getMerchantName() {
        return merchantName;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final Address getAddress() {
        return address;
    }

    public final String getId() {
        return id;
    }

    public final TransactionResult getResult() {
        return result;
    }

    public final String getAuthCode() {
        return authCode;
    }

    public final TransactionMethod getMethod() {
        return method;
    }

    public final TransactionType getType() {
        return type;
    }

    public final Date getDate() {
        return date;
    }

    public final List<ReceiptDetail> getReceiptDetails() {
        return receiptDetails;
    }

    public final List<AmountBreakdown> getAmountBreakdown() {
        return amountBreakdown;
    }

    public final Amount getTotal() {
        return total;
    }

    public final Card getCard() {
        return card;
    }

    public final Map<String, String> getEmvDetails() {
        return emvDetails;
    }

    public final String getDeclineMessage() {
        return declineMessage;
    }

    public final EntryMethod getEntryMethod() {
        return entryMethod;
    }

    public final CVM getCvm() {
        return cvm;
    }

    public final String getTerminalId() {
        return terminalId;
    }

    public final List<String> getErrors() {
        return errors;
    }

    public final String getFooter() {
        return footer;
    }

    /**
     * The argument order differs from the field order: merchantId and terminalId come after cvm,
     * near the end. No argument is checked, so any field may be null, and a getter returns null
     * for any value left out.
     */
    private PrintableTransaction(String header, String companyName, String merchantName, Address address, String id, Date date, TransactionResult result, String authCode, TransactionMethod method, TransactionType type, Card card, List<? extends ReceiptDetail> receiptDetails, List<? extends AmountBreakdown> amountBreakdown, Amount total, Map<String, String> emvDetails, String declineMessage, EntryMethod entryMethod, CVM cvm, String merchantId, String terminalId, List<String> errors, String footer) {
        this.header = header;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.companyName = companyName;
        this.address = address;
        this.id = id;
        this.result = result;
        this.authCode = authCode;
        this.method = method;
        this.type = type;
        this.date = date;
        // The cast only narrows the static type of the wildcard list; the same list object is
        // stored, and its elements are not checked.
        this.receiptDetails = (List<ReceiptDetail>) receiptDetails;
        this.amountBreakdown = (List<AmountBreakdown>) amountBreakdown;
        this.total = total;
        this.card = card;
        this.emvDetails = emvDetails;
        this.entryMethod = entryMethod;
        this.terminalId = terminalId;
        this.errors = errors;
        this.footer = footer;
        this.cvm = cvm;
        this.declineMessage = declineMessage;
    }

    /**
     * Both subclasses call this constructor and pass null for the marker. It forwards all
     * twenty-two values, in the same order and unchanged, to the private constructor.
     */
    public PrintableTransaction(String header, String companyName, String merchantName, Address address, String id, Date date, TransactionResult result, String authCode, TransactionMethod method, TransactionType type, Card card, List receiptDetails, List amountBreakdown, Amount total, Map emvDetails, String declineMessage, EntryMethod entryMethod, CVM cvm, String merchantId, String terminalId, List errors, String footer, DefaultConstructorMarker defaultConstructorMarker) {
        this(header, companyName, merchantName, address, id, date, result, authCode, method, type, card, receiptDetails, amountBreakdown, total, emvDetails, declineMessage, entryMethod, cvm, merchantId, terminalId, errors, footer);
    }
}

/*
 * Holds one transaction record as a mutable bean behind TransactionInterface. The constructor
 * takes all nineteen values, and each getter returns its field as stored. Eight values are
 * required: amount, createdAt, groupId, id, items, merchantAccount, paymentType and
 * transactionType. Both the constructor and their setters reject null for these through
 * Intrinsics.checkNotNullParameter, while the other fields accept null. gatewayId is final and has
 * no setter, so it stays as constructed. Objects are stored by reference, so a caller holding the
 * same items list or Date sees later changes through this object, and the reverse.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction;

import app.model.EntryMethod2;
import app.model.TenderType;
import app.model.TransactionStatus;
import app.model.TransactionType2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Authorization implements TransactionInterface {
    public static final int $stable = 8;
    /**
     * Required: both the constructor and setAmount reject null, so only a non-null BigDecimal is
     * stored through this code.
     */
    private BigDecimal amount;
    /**
     * Optional, like avsResult, card, customer and declineMessage below: neither the constructor
     * nor setAuthCode checks for null, so readers must expect it.
     */
    private String authCode;
    private String avsResult;
    private Transaction.Card card;
    /**
     * Required Date held by reference, so a caller that later mutates the Date it passed in also
     * changes this record's time.
     */
    private Date createdAt;
    private Transaction.Customer customer;
    private String declineMessage;
    /**
     * Nullable, because entryMethod is not among the constructor's checked arguments.
     */
    private EntryMethod2 entryMethod;
    /**
     * Final with no setter, so the constructor's value stays for the object's life. It is not
     * null-checked and can be null.
     */
    private final String gatewayId;
    /**
     * Required, as is id: both are checked in the constructor and in their setters.
     */
    private String groupId;
    private String id;
    /**
     * Required list held by reference: neither the constructor nor setItems copies it, so changes
     * to the caller's list appear in getItems.
     */
    private List<Transaction.Item> items;
    private Transaction.MerchantAccount merchantAccount;
    private String merchantReference;
    private TenderType paymentType;
    /**
     * Nullable even though it is a status: the constructor and setResult accept null, so a record
     * may carry no result.
     */
    private TransactionStatus result;
    private String signatureUrl;
    /**
     * Required, and checked in the constructor and in setTransactionType.
     */
    private TransactionType2 transactionType;
    /**
     * Optional; setUserEmail stores any value, null included.
     */
    private String userEmail;

    /**
     * All eight null checks run before the first assignment. A null required argument therefore
     * makes construction fail before any field is set, and optional arguments are stored as given.
     */
    public Authorization(BigDecimal amount, String authCode, String avsResult, Transaction.Card card, Date createdAt, Transaction.Customer customer, String declineMessage, EntryMethod2 entryMethod, String gatewayId, String groupId, String id, List<Transaction.Item> items, Transaction.MerchantAccount merchantAccount, String merchantReference, TenderType paymentType, TransactionStatus result, String signatureUrl, TransactionType2 transactionType, String userEmail) {
        // The string argument only names the parameter in the exception message thrown on null.
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        Intrinsics.checkNotNullParameter(paymentType, "paymentType");
        Intrinsics.checkNotNullParameter(transactionType, "transactionType");
        this.amount = amount;
        this.authCode = authCode;
        this.avsResult = avsResult;
        this.card = card;
        this.createdAt = createdAt;
        this.customer = customer;
        this.declineMessage = declineMessage;
        this.entryMethod = entryMethod;
        this.gatewayId = gatewayId;
        this.groupId = groupId;
        this.id = id;
        this.items = items;
        this.merchantAccount = merchantAccount;
        this.merchantReference = merchantReference;
        this.paymentType = paymentType;
        this.result = result;
        this.signatureUrl = signatureUrl;
        this.transactionType = transactionType;
        this.userEmail = userEmail;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public BigDecimal getAmount() {
        return this.amount;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public String getAuthCode() {
        return this.authCode;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public String getAvsResult() {
        return this.avsResult;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public Transaction.Card getCard() {
        return this.card;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public Date getCreatedAt() {
        // Returns the stored Date itself, not a copy, so mutating it changes this record.
        return this.createdAt;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public Transaction.Customer getCustomer() {
        return this.customer;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public String getDeclineMessage() {
        return this.declineMessage;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public EntryMethod2 getEntryMethod() {
        return this.entryMethod;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public String getGatewayId() {
        // Always the constructor's value, since nothing else assigns the final gatewayId field.
        return this.gatewayId;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public String getGroupId() {
        return this.groupId;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public String getId() {
        return this.id;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public List<Transaction.Item> getItems() {
        // Returns the stored list itself, so edits by the caller change this record's items.
        return this.items;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public Transaction.MerchantAccount getMerchantAccount() {
        return this.merchantAccount;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public String getMerchantReference() {
        return this.merchantReference;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public TenderType getPaymentType() {
        return this.paymentType;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public TransactionStatus getResult() {
        return this.result;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public String getSignatureUrl() {
        return this.signatureUrl;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public TransactionType2 getTransactionType() {
        return this.transactionType;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public String getUserEmail() {
        return this.userEmail;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setAmount(BigDecimal amount) {
        // The label "<set-?>" names the value in the exception message. The check runs before the
        // assignment, so a rejected null leaves the old amount in place.
        Intrinsics.checkNotNullParameter(amount, "<set-?>");
        this.amount = amount;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setAuthCode(String authCode) {
        // No check here, so passing null clears the auth code.
        this.authCode = authCode;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setAvsResult(String avsResult) {
        this.avsResult = avsResult;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setCard(Transaction.Card card) {
        this.card = card;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setCreatedAt(Date createdAt) {
        // Follows the same rejection rule as setAmount, and the new Date is kept by reference.
        Intrinsics.checkNotNullParameter(createdAt, "<set-?>");
        this.createdAt = createdAt;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setCustomer(Transaction.Customer customer) {
        this.customer = customer;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setDeclineMessage(String declineMessage) {
        this.declineMessage = declineMessage;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setEntryMethod(EntryMethod2 entryMethod) {
        this.entryMethod = entryMethod;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setGroupId(String groupId) {
        // Rejects null before assigning, so the previous groupId survives a failed call.
        Intrinsics.checkNotNullParameter(groupId, "<set-?>");
        this.groupId = groupId;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setId(String id) {
        // Follows the same rule as setGroupId: null throws and id stays unchanged.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setItems(List<Transaction.Item> items) {
        // Swaps the reference only: the previous list is not cleared and the new one is not
        // copied.
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setMerchantAccount(Transaction.MerchantAccount merchantAccount) {
        // Rejects null, and the old merchantAccount stays if the check throws.
        Intrinsics.checkNotNullParameter(merchantAccount, "<set-?>");
        this.merchantAccount = merchantAccount;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setMerchantReference(String merchantReference) {
        this.merchantReference = merchantReference;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setPaymentType(TenderType paymentType) {
        // Rejects null, which keeps paymentType required as in the constructor.
        Intrinsics.checkNotNullParameter(paymentType, "<set-?>");
        this.paymentType = paymentType;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setResult(TransactionStatus result) {
        // Unlike the required setters, this accepts null, which leaves the record without a
        // result.
        this.result = result;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    @Override // com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface
    public void setTransactionType(TransactionType2 transactionType) {
        // Rejects null, matching the constructor's check on transactionType.
        Intrinsics.checkNotNullParameter(transactionType, "<set-?>");
        this.transactionType = transactionType;
    }

    /**
     * Stores any value, null included, like the other optional setters.
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}

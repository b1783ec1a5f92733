package com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction;

import app.model.EntryMethod2;
import app.model.TenderType;
import app.model.TransactionStatus;
import app.model.TransactionType2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Every getter has a matching setter except getGatewayId and getUserEmail. Through this interface
 * those two values are read-only, so implementations set them another way, for example at
 * construction.
 */
public interface TransactionInterface {
    BigDecimal getAmount();

    String getAuthCode();

    String getAvsResult();

    Transaction.Card getCard();

    Date getCreatedAt();

    Transaction.Customer getCustomer();

    String getDeclineMessage();

    EntryMethod2 getEntryMethod();

    String getGatewayId();

    String getGroupId();

    String getId();

    List<Transaction.Item> getItems();

    Transaction.MerchantAccount getMerchantAccount();

    String getMerchantReference();

    TenderType getPaymentType();

    TransactionStatus getResult();

    String getSignatureUrl();

    TransactionType2 getTransactionType();

    String getUserEmail();

    /**
     * Authorization rejects null here and in the other setters for required fields. Code that uses
     * other implementations should not assume they do the same.
     */
    void setAmount(BigDecimal amount);

    void setAuthCode(String authCode);

    void setAvsResult(String avsResult);

    void setCard(Transaction.Card card);

    void setCreatedAt(Date createdAt);

    void setCustomer(Transaction.Customer customer);

    void setDeclineMessage(String declineMessage);

    void setEntryMethod(EntryMethod2 entryMethod);

    void setGroupId(String groupId);

    void setId(String id);

    void setItems(List<Transaction.Item> items);

    void setMerchantAccount(Transaction.MerchantAccount merchantAccount);

    void setMerchantReference(String merchantReference);

    void setPaymentType(TenderType paymentType);

    void setResult(TransactionStatus result);

    void setSignatureUrl(String signatureUrl);

    void setTransactionType(TransactionType2 transactionType);
}

package com.valvonix.sdk.core;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.core.enums.ApiTransactionState;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.enums.TransactionResult;
import com.valvonix.sdk.core.enums.TransactionType;
import com.valvonix.sdk.core.internal.serialization.TransactionRecordTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Gson reads and writes this interface through TransactionRecordTypeAdapter, because an interface
 * has no fields or constructor for Gson's reflective path. A getter added here is serialized only
 * if that adapter writes it.
 */
@JsonAdapter(TransactionRecordTypeAdapter.class)
public interface TransactionRecord {
    String getMessage();
    
    Map<String, Object> getSdkData();
    
    Amount getAmount();
    
    AmountBreakdown getAmountBreakdown();
    
    Date getCreatedAt();
    
    Date getTransactedAt();
    
    NetworkType getNetworkType();
    
    TransactionResult getResult();

    TransactionType getTransactionType();
    
    ApiTransactionState getApiTransactionState();
    
    CardInfo getCardInfo();
    
    CardReaderInfo getCardReaderInfo();
    
    TransactionSettlementRecord getSettlementRecord();

    URL getSignatureUrl();
    
    URL getCallbackUrl();

    MerchantAccount getMerchantAccount();
    
    Map<String, Object> getMetadata();
    
    String getTransactionId();
    
    String getReferenceId();
    
    String getCardToken();
    
    /**
     * Records nest further records here, so serializing a record also walks its associated ones.
     */
    List<TransactionRecord> getAssociatedTransactions();
    
    String getResponseTlv();

    List<String> getAuthCodes();

    AvsResponse getAvsResponse();
}

package com.valvonix.sdk.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.Surcharge;
import com.valvonix.sdk.core.enums.CVM;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.enums.ProcessOption;
import com.valvonix.sdk.core.enums.Reachability;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.exceptions.AttachKeyedCardInfoException;
import com.valvonix.sdk.core.exceptions.InvalidAddressInfoException;
import com.valvonix.sdk.core.exceptions.InvalidKeyedCardInfoException;

import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Handle on one transaction in progress, keyed by getUuid. Getters report what was requested or
 * configured, such as amount, CVM, surcharge and signature policy; what actually happened is read
 * from getTransactionRecord. The select and attach methods are inputs the caller supplies as the
 * transaction moves on: a card reader and its model, a card AID chosen from the options in
 * getCardInfo, a process option, an adjustment, a signature bitmap, or keyed card data. Keyed
 * entry takes two steps. attachKeyedCardInfo can reject the data with any of three checked
 * exceptions, and callers must handle all three. useKeyedCardInfo works on what was attached, so
 * call it only after an attach that did not throw. The methods that take a Context hand it to the
 * underlying SDK.
 */
public interface Transaction {
    /**
     * A unique identifier for the transaction.
     */
    UUID getUuid();
  
    /**
     * The amount requested to be collected by the transaction.
     */
    Amount getRequestedAmount();
  
    /**
     * The requested {@link com.valvonix.sdk.core.enums.CVM} for the transaction.
     */
    CVM getRequestedCvm();
    /**
     * The {@link NetworkType} of the transaction.
     */
    NetworkType getNetworkType();
  
    /**
     * The amount breakdown of the transaction.
     */
    AmountBreakdown getAmountBreakdown();
  
    /**
     * The {@link Adjustment} attached to the transaction.
     */
    Adjustment getAdjustment();
  
    /**
     * Metadata attached to the transaction.
     */
    Map<String, Object> getMetadata();
    
    /**
     * Card information related to a transaction.
     */
    CardInfo getCardInfo();
    
    /**
     * The {@link Surcharge} to apply to the transaction.
     */
    Surcharge getSurcharge();
    
    /**
     * The callback URL of the transaction.
     */
    URL getCallbackUrl();
    
    /**
     * Information about the {@link MerchantAccount} configured for the transaction.
     */
    MerchantAccount getMerchantAccount();
    
    /**
     * The {@link SignaturePolicy} of the transaction.
     */
    
    SignaturePolicy getSignaturePolicy();
    
    /**
     * Selects the card reader and its model for the transaction.
     *
     * @param context android context to be used by the underlying SDK
     * @param cardReader
     * @param cardReaderModel
     */
    void selectCardReader(Context context,
                          CardReaderInfo cardReader,
                          CardReaderModel cardReaderModel);
    
    /**
     * Sets the {@link Reachability} of the transaction.
     *
     * @param reachability the new reachability
     */
    void setReachability(Reachability reachability);
    
    /**
     * Selects the card AID to be used for processing.
     *
     * @see Transaction#getCardInfo()
     *
     * @param cardAid the card AID to use
     */
    void selectCardAid(CardAID cardAid);
    
    /**
     * Updates the transaction's metadata with the given entries.
     *
     * @param metadata entries to be added to the transaction
     */
    void updateMetadata(Map<String, ? extends Object> metadata);
    
    
    /**
     * Whether EMV Quick Chip is enabled for the transaction.
     */
    boolean isQuickChipEnabled();
    
    /**
     * Closes the transaction.
     *
     * @param context App context
     */
    void close(Context context);
    
    /**
     * Returns the {@link TransactionRecord} of this {@link Transaction}.
     */
    TransactionRecord getTransactionRecord();
    
    /**
     * Selects the {@link ProcessOption} for the transaction.
     */
    
    void selectProcessOption(ProcessOption processOption);
    
    /**
     * Attaches an {@link Adjustment} to the transaction.
     */
    public void attachAdjustment(Adjustment adjustment);
    
    /**
     * Returns the container for manually entering card and address information.
     *
     * @param context App context
     */
    KeyedEntryContainer getKeyedEntryContainer(Context context);

    /**
     * Attaches the customer's signature to the transaction.
     *
     * @param context Android context to be used by the SDK
     * @param signatureBitmap customer signature
     */
    void attachSignature(Context context, Bitmap signatureBitmap);
    
    /**
     * Attaches manually entered card information to the transaction.
     *
     * @param keyedCardInfo card and address details
     */
    void attachKeyedCardInfo(KeyedCardInfo keyedCardInfo)
    throws InvalidAddressInfoException, InvalidKeyedCardInfoException,
    AttachKeyedCardInfoException;
    
    /**
     * Uses the attached keyed card information for the transaction.
     *
     * @param context Android context to be used by the underlying SDK
     * @see Transaction#attachKeyedCardInfo(KeyedCardInfo)
     */
    void useKeyedCardInfo(Context context);
    
}

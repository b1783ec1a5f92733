/*
 * Supplies a CardInfo that carries no card data. Nothing in the class assigns its fields and no
 * constructor takes values, so a new instance returns null from every getter, including the enum,
 * EMV and map properties.
 */
package com.valvonix.sdk.internal.base;

import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.EmvDetails;
import com.valvonix.sdk.core.enums.CVM;
import com.valvonix.sdk.core.enums.CardBrand;
import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.sdk.core.enums.CardReaderModel;

import java.util.Map;

public final class BaseBlankCardInfo implements CardInfo {

    private String applicationId;
    private String applicationPreferredName;
    /**
     * Brand, input method and reader model are null enums, so a Java switch over them throws
     * NullPointerException.
     */
    private CardBrand cardBrand;
    private String cardId;
    private CardInputMethod cardInputMethod;
    private CardReaderModel cardReaderModel;
    private String cardholderName;
    /**
     * The verification method is null as well, so code must handle its absence before branching on
     * it.
     */
    private CVM cardholderVerificationMethod;
    private EmvDetails emvDetails;
    /**
     * Both encrypted maps stay null rather than empty, so code that iterates them or looks up keys
     * must check for null first.
     */
    private Map<String, String> encryptedCardDataV1;
    private Map<String, String> encryptedCardDataV2;
    /**
     * Expiration month and year are strings and start null, so parsing them needs a prior null
     * check.
     */
    private String expirationMonth;
    private String expirationYear;
    /**
     * The masked digits are null too; string concatenation renders them as the text "null" rather
     * than digits.
     */
    private String firstSix;
    private String lastFour;

    @Override
    public String getApplicationId() {
        return applicationId;
    }

    @Override
    public String getApplicationPreferredName() {
        return applicationPreferredName;
    }

    @Override
    public CardBrand getCardBrand() {
        return cardBrand;
    }

    @Override
    public String getCardId() {
        return cardId;
    }

    @Override
    public CardInputMethod getCardInputMethod() {
        return cardInputMethod;
    }

    @Override
    public CardReaderModel getCardReaderModel() {
        return cardReaderModel;
    }

    @Override
    public String getCardholderName() {
        return cardholderName;
    }

    @Override
    public CVM getCardholderVerificationMethod() {
        return cardholderVerificationMethod;
    }

    @Override
    public EmvDetails getEmvDetails() {
        return emvDetails;
    }

    @Override
    public Map<String, String> getEncryptedCardDataV1() {
        return encryptedCardDataV1;
    }

    @Override
    public Map<String, String> getEncryptedCardDataV2() {
        return encryptedCardDataV2;
    }

    @Override
    public String getExpirationMonth() {
        return expirationMonth;
    }

    @Override
    public String getExpirationYear() {
        return expirationYear;
    }

    @Override
    public String getFirstSix() {
        return firstSix;
    }

    @Override
    public String getLastFour() {
        return lastFour;
    }
}

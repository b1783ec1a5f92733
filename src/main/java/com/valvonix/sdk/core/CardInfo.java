package com.valvonix.sdk.core;

import com.valvonix.sdk.core.enums.CVM;
import com.valvonix.sdk.core.enums.CardBrand;
import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.internal.serialization.CardInfoTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.util.Map;

/**
 * Serialized through CardInfoTypeAdapter. Encrypted card data comes as two separate maps, V1 and
 * V2, beside the plain first six and last four digits.
 */
@JsonAdapter(CardInfoTypeAdapter.class)
public interface CardInfo {

    String getFirstSix();

    String getLastFour();

    String getCardholderName();

    String getCardId();

    String getExpirationMonth();

    String getExpirationYear();

    Map<String, String> getEncryptedCardDataV1();

    Map<String, String> getEncryptedCardDataV2();

    EmvDetails getEmvDetails();

    String getApplicationPreferredName();

    String getApplicationId();

    CardInputMethod getCardInputMethod();

    CardReaderModel getCardReaderModel();

    CardBrand getCardBrand();

    CVM getCardholderVerificationMethod();
}

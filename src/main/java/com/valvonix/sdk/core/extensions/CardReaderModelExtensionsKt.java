/*
 * Maps a card reader model to a string: four models get fixed literals and every other model falls
 * back to its own model name.
 */
package com.valvonix.sdk.core.extensions;

import com.valvonix.sdk.core.enums.CardReaderModel;

import kotlin.jvm.internal.Intrinsics;

public final class CardReaderModelExtensionsKt {
    public static final String backendStringValue(CardReaderModel cardReaderModel) {
        String str;
        Intrinsics.checkNotNullParameter(cardReaderModel, "<this>");
        switch (cardReaderModel) {
            // UNKNOWN yields "Unknown" with only the first letter capitalised, unlike the enum
            // constant.
            case UNKNOWN:
                str = "Unknown";
                break;
            case A200:
                str = "A200";
                break;
            case B200:
                str = "B200";
                break;
            case B250:
                str = "B250";
                break;
            // Any model without a case here, for example one added to the enum later, returns
            // getCardReaderModelName(), so adding a case overrides that name.
            default:
                str = cardReaderModel.getCardReaderModelName();
                break;
        }
        return str;
    }
}

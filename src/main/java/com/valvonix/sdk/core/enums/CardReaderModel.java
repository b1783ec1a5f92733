package com.valvonix.sdk.core.enums;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

/**
 * Model of a card reader.  Many models of card readers are supported.
 *
 * @property cardReaderModelName the name of the card reader.
 * @property number the part of the cardReaderModelName after its last space
 */
public enum CardReaderModel {
    
    /** Unknown card reader type */
    UNKNOWN("Unknown", 0, CardReaderType.UNKNOWN, (List)null, 8, (DefaultConstructorMarker)null),
    
    /**
     * Headphone-jack based card reader supporting magnetic stripe swipe and EMV chip read (dip).
     */
    A200("Eclipse A200", 4,
            CardReaderType.AUDIO_JACK,
            CollectionsKt.listOf(new CardInputMethod[]{ CardInputMethod.SWIPE, CardInputMethod.SWIPE_FALLBACK, CardInputMethod.DIP, CardInputMethod.QUICK_CHIP })),
    
    /**
     * Bluetooth based card reader supporting magnetic stripe swipe and EMV chip read (dip).
     */
    B200("Swift B200", 8, CardReaderType.BLUETOOTH,
            CollectionsKt.listOf(new CardInputMethod[]{CardInputMethod.SWIPE, CardInputMethod.SWIPE_FALLBACK, CardInputMethod.DIP, CardInputMethod.QUICK_CHIP })),
    
    /**
     * Bluetooth based card reader supporting magnetic stripe swipe, EMV chip read (dip), and NFC (tap).
     */
    
    B250("Swift B250", 9, CardReaderType.BLUETOOTH,
            CollectionsKt.listOf(new CardInputMethod[]{CardInputMethod.SWIPE, CardInputMethod.SWIPE_FALLBACK, CardInputMethod.DIP, CardInputMethod.TAP, CardInputMethod.QUICK_CHIP})),
    
    /**
     * Bluetooth based card reader supporting magnetic stripe swipe, EMV chip read (dip), and NFC (tap).
     */
    
    B350("B350", 10, CardReaderType.BLUETOOTH,
            CollectionsKt.listOf(new CardInputMethod[]{ CardInputMethod.SWIPE, CardInputMethod.SWIPE_FALLBACK, CardInputMethod.DIP, CardInputMethod.TAP, CardInputMethod.QUICK_CHIP })),
    
    
    /**
     * Physical card reader that comes attached to a PAX A80
     */
    
    PAX_A80("PAX A80", 11, CardReaderType.BUILT_IN,
            CollectionsKt.listOf(new CardInputMethod[]{ CardInputMethod.SWIPE, CardInputMethod.SWIPE_FALLBACK, CardInputMethod.DIP, CardInputMethod.TAP, CardInputMethod.QUICK_CHIP })),
    
    /**
     * Physical card reader that comes attached to a PAX A920
     */
    
    PAX_A920("PAX A920", 12, CardReaderType.BUILT_IN,
            CollectionsKt.listOf(new CardInputMethod[]{ CardInputMethod.SWIPE, CardInputMethod.SWIPE_FALLBACK, CardInputMethod.DIP, CardInputMethod.TAP, CardInputMethod.QUICK_CHIP })),
    
    /**
     * Physical card reader that comes attached to a PAX A920 Pro
     */
    
    PAX_A920_PRO("PAX A920PRO", 13, CardReaderType.BUILT_IN,
            CollectionsKt.listOf(new CardInputMethod[]{ CardInputMethod.SWIPE, CardInputMethod.SWIPE_FALLBACK, CardInputMethod.DIP, CardInputMethod.TAP, CardInputMethod.QUICK_CHIP })),
    
    /**
     * Physical card reader that comes attached to a PAX Aries 6
     */
    
    PAX_ARIES6("PAX Aries6", 14, CardReaderType.BUILT_IN,
            CollectionsKt.listOf(new CardInputMethod[]{ CardInputMethod.SWIPE, CardInputMethod.SWIPE_FALLBACK, CardInputMethod.DIP, CardInputMethod.TAP, CardInputMethod.QUICK_CHIP })),
    
    /**
     * Physical card reader that comes attached to a PAX Aries 8
     */
    
    PAX_ARIES8("PAX Aries8", 15, CardReaderType.BUILT_IN,
            CollectionsKt.listOf(new CardInputMethod[]{ CardInputMethod.SWIPE, CardInputMethod.SWIPE_FALLBACK, CardInputMethod.DIP, CardInputMethod.TAP, CardInputMethod.QUICK_CHIP }));
    
    /**
     * Display name, and also the source of number.
     */
    private final String cardReaderModelName;
    /**
     * Codes are set by hand and are not contiguous (0, 4, 8, 9 through 15), so they do not follow
     * ordinal(). Changing one changes what getBackendEnumValue reports.
     */
    private final int backendEnumValue;
    private final CardReaderType cardReaderType;
    private final List<CardInputMethod> supportedCardInputMethods;
    private final String number;
    
    private CardReaderModel(String cardReaderModelName,
                            int backendEnumValue,
                            CardReaderType cardReaderType,
                            List<? extends CardInputMethod> supportedCardInputMethods) {
        this.cardReaderModelName = cardReaderModelName;
        this.backendEnumValue = backendEnumValue;
        this.cardReaderType = cardReaderType;
        this.supportedCardInputMethods = (List) supportedCardInputMethods;
        // Text after the last space. "Swift B250" gives "B250" and "PAX A920PRO" gives "A920PRO".
        // A name without a space is returned whole, so "B350" gives "B350".
        this.number = StringsKt.substringAfterLast(cardReaderModelName, ' ', cardReaderModelName);
    }

    // Default-arguments constructor: bit 8 makes the supported input methods an empty list
    private CardReaderModel(String cardReaderModelName,
                            int backendEnumValue,
                            CardReaderType cardReaderType,
                            List supportedCardInputMethods,
                            int defaultsMask,
                            DefaultConstructorMarker marker) {
        // UNKNOWN passes mask 8, the bit for the fourth parameter, so it gets an empty list rather
        // than null.
        this(cardReaderModelName, backendEnumValue, cardReaderType,
                (defaultsMask & 8) != 0 ? EmptyList.INSTANCE : supportedCardInputMethods);
    }
    
    public final String getCardReaderModelName() {
        return this.cardReaderModelName;
    }

    public final int getBackendEnumValue() {
        return this.backendEnumValue;
    }

    public final CardReaderType getCardReaderType() {
        return this.cardReaderType;
    }
    
    /**
     * Every listed model except UNKNOWN includes SWIPE_FALLBACK and QUICK_CHIP. Only A200 and B200
     * lack TAP.
     */
    public final List<CardInputMethod> getSupportedCardInputMethods() {
        return this.supportedCardInputMethods;
    }
    
    public final String getNumber() {
        return this.number;
    }
    
    @Override
    public String toString() {
        return this.cardReaderModelName;
    }
    
}

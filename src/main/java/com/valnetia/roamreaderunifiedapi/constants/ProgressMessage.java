package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Progress reported while a command runs. Messages the reader sends carry the one-byte code it
 * sends them with; CommandSent, DeviceBusy and UpdatingFirmware come from the host side and have
 * none.
 */
public enum ProgressMessage {
    WaitingforCardSwipe("01"),
    WaitSwipeCard("02"),
    WaitChipCard("03"),
    WaitTapCard("04"),
    WaitChipAndSwipe("05"),
    WaitChipAndTap("06"),
    WaitSwipeAndTap("07"),
    WaitChipSwipeAndTap("08"),
    WaitChipAndSwipeOther("09"),
    WaitChipAndTapOther("0A"),
    WaitSwipeChipAndTapOther("0B"),
    WaitTapOther("0C"),
    WaitFallbackSwipe("0D"),
    WaitFallbackChip("0E"),
    WaitReinsertChip("0F"),
    WaitReinsertAll("10"),
    WaitSwipeError("11"),
    WaitTapAgain("12"),
    WaitPleaseSeePhone("13"),
    SwipeDetected("14"),
    SwipeErrorReswipeMagStripe("15"),
    CardInserted("16"),
    CardRemoved("17"),
    TapDetected("18"),
    MultipleContactlessCardsDetected("19"),
    PresentCardAgain("1A"),
    UnknownAID("1B"),
    ErrorReadingContactlessCard("1C"),
    ContactlessInterfaceFailedTryContact("1D"),
    CommandSent(null),
    DeviceBusy(null),
    UpdatingFirmware(null);

    private final String code;

    ProgressMessage(String code) {
        this.code = code;
    }

    /**
     * Message whose code the progress data starts with, or null.
     */
    public static ProgressMessage getEnum(String progressHex) {
        if (progressHex == null) {
            return null;
        }
        for (ProgressMessage message : values()) {
            if (message.code != null && progressHex.toUpperCase().startsWith(message.code)) {
                return message;
            }
        }
        return null;
    }
}

/*
 * Maps reader status words and link-library failures onto one set of error constants, each with
 * its own distinct number. getEnum(String) parses a status word as hex and accepts only entries
 * without a library number. getEnum(int) looks only at library numbers. Both fall back to
 * ReaderGeneralError, so an unmatched input and a real status word of 0006 give the same result.
 */
package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Errors reported for reader commands, carried under Parameter.ErrorCode. Each has a numeric value
 * (getErrorCodeValue). Reader errors are found from the status word the reader returns, read as a
 * hex number; errors of the Landi link library also carry that library's error number.
 */
public enum ErrorCode {
    InvalidParameters(1),
    CardReaderNotConnected(2),
    CardReaderBusy(3),
    InvalidCommandResponse(4),
    ReaderNotInitialized(5),
    ReaderGeneralError(6),
    ReaderInterrupted(7),
    ReaderTimeout(8),
    TimeoutExpired(9),
    NOT_SUPPORTED_BY_READER(10),
    CardExpired(11),
    CardNotYetValid(12),
    CardBlocked(13),
    ApplicationBlocked(14),
    CardNotPresentOrNotFullyInserted(15),
    ICCHasBeenInsertedButInsertionWasDisabled(16),
    BatteryTooLowError(17),
    NonEMVCardOrCardError(18),
    MandatoryEMVTLVDataMissing(19),
    ContactlessApplicationError(20),
    AIDNotInListOfMutuallySupportedAIDs(21),
    NoMutuallySupportedAIDs(22),
    RSAKeyNotFound(23),
    CertificateFilesVersionInfoNotAvailable(24),
    RkiModeNotEnabled(25),
    TriggerRkiFailed(26),
    ERROR_READING_KSN(27),
    TRACK_READ_ERROR(28),
    VasBadValue(29),
    VasParameterNotSet(30),
    RsaOaepEncyryptionKeyIdNotFound(31),
    RsaOaepFileSystemFailure(32),
    RsaOaepInvalidRequest(33),
    RsaOaepKeyCurrentlyInUse(34),
    RsaOaepKeyNotFound(35),
    RsaOaepKeyWithSameNameExists(36),
    RsaOaepParentCertificateNotFound(37),
    RsaOaepPrimaryKeyNotFound(38),
    RsaOaepSignatureCheckFailed(39),
    RsaOaepValidationFailed(40),
    G4X_DECODE_SWIPE_FAIL(41),
    G4X_DECODE_TAP_FAIL(42),
    G4X_DECODE_CRC_ERROR(43),
    G4X_DECODE_COMM_ERROR(44),
    G4X_DECODE_CARD_NOT_SUPPORTED(45),
    G4x_DECODE_UNKNOWN_ERROR(46),
    /**
     * The six entries from here through DEVICE_NOT_DETECTED take a second argument, the Landi
     * library number that getEnum(int) matches. getEnum(String) skips them, so status word 03FC
     * (1020) gives ReaderGeneralError, not BLUETOOTH_CHANNEL_DISCONNECTED.
     */
    BLUETOOTH_CHANNEL_DISCONNECTED(1020, 20),
    CANCEL_EXCHANGE_SUCCESS(1021, 21),
    AUDIO_STREAM_INTERRUPTED(1022, 22),
    MEDIA_SERVICE_TERMINATED_OR_RESTARTED(1023, 23),
    AUDIO_PLAYED_BY_ANOTHER_APPLICATION(1024, 24),
    DEVICE_NOT_DETECTED(1025, 25),
    DOWNLOAD_ERROR_NOT_SURPPORT_FILE_TYPE(2001),
    DOWNLOAD_ERROR_NOT_SURPPORT_FILE_TYPE_IN_UNS(2002),
    DOWNLOAD_ERROR_HANDSHAKE_FAILED(2003),
    DOWNLOAD_ERROR_FILEPATH_WRONG(2004),
    DOWNLOAD_ERROR_FILE_OPERATE_FAILED(2005),
    DOWNLOAD_ERROR_DEVICE_NOT_OPEN(2006),
    DOWNLOAD_ERROR_IS_DOWNLOADING_STATE(2007),
    DOWNLOAD_ERROR_NO_RESPOND_ACK(2008),
    DOWNLOAD_ERROR_WRONG_FRAM(2009),
    DOWNLOAD_ERROR_EXCHANGE_ERROR_STATE(2010),
    DOWNLOAD_ERROR_BLUETOOTH_DISCONNECTED(2011),
    DOWNLOAD_ERROR_HANDSHAKE_TIMEOUT(2012),
    DOWNLOAD_ERROR_UNS_FILE_CRC_ERROR(2013),
    DOWNLOAD_ERROR_SUSPEND_OK(2014),
    DOWNLOAD_ERROR_SUSPEND_FAILED(2015),
    DOWNLOAD_ERROR_UNKNOWN_ERROR(2016);

    /**
     * Marks entries that have no library number; getEnum(String) accepts only entries holding this
     * value.
     */
    private static final int NO_LIBRARY_CODE = Integer.MIN_VALUE;

    private final int errorCodeValue;
    private final int libraryCode;

    ErrorCode(int errorCodeValue) {
        this(errorCodeValue, NO_LIBRARY_CODE);
    }

    ErrorCode(int errorCodeValue, int libraryCode) {
        this.errorCodeValue = errorCodeValue;
        this.libraryCode = libraryCode;
    }

    public int getErrorCodeValue() {
        return errorCodeValue;
    }

    /**
     * Error for a status word such as "0009". A word that is not hex, or matches no error, gives
     * ReaderGeneralError.
     */
    public static ErrorCode getEnum(String statusWord) {
        int value;
        try {
            // The word is read as hex, not decimal: "0010" gives 16,
            // ICCHasBeenInsertedButInsertionWasDisabled, and "07D1" gives 2001,
            // DOWNLOAD_ERROR_NOT_SURPPORT_FILE_TYPE.
            value = Integer.parseInt(statusWord, 16);
        } catch (NumberFormatException | NullPointerException e) {
            // Null, empty, non-hex and out-of-int-range words all end here.
            return ReaderGeneralError;
        }
        for (ErrorCode errorCode : values()) {
            if (errorCode.errorCodeValue == value && errorCode.libraryCode == NO_LIBRARY_CODE) {
                return errorCode;
            }
        }
        return ReaderGeneralError;
    }

    /**
     * Error for an error number of the Landi link library; unknown numbers give ReaderGeneralError.
     */
    public static ErrorCode getEnum(int libraryCode) {
        for (ErrorCode errorCode : values()) {
            // Only the six entries given a library number can match here; any other number, such
            // as 26, falls through to the default.
            if (errorCode.libraryCode == libraryCode) {
                return errorCode;
            }
        }
        return ReaderGeneralError;
    }
}

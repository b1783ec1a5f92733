/*
 * Names every value passed between callers and the reader, and for EMV elements records how to
 * recognise and check them. A tag string becomes its key through getEnum. The key's value format
 * tells whether its bytes are read as text or hex, and its two bounds limit the value's length.
 * Proprietary keys are used only by name, never found by tag. Tags are kept as uppercase hex
 * strings and parsed to numbers on each getTag call.
 */
package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Keys of the request and response maps. EMV data elements carry their EMV tag, value format and
 * length range; the other keys are fields of this API that have no tag, are proprietary and have
 * a variable length.
 */
public enum Parameter {
    /**
     * No two of the tagged entries, down to Track2EquivalentData, share a tag, so getEnum finds
     * exactly one key per listed tag whatever the declaration order.
     */
    AdditionalTerminalCapabilities("9F40", ValueFormat.BINARY, 5, 5),
    AmountAuthorizedBinary("81", ValueFormat.BINARY, 4, 4),
    AmountAuthorizedNumeric("9F02", ValueFormat.BINARY, 6, 6),
    AmountOtherBinary("9F04", ValueFormat.BINARY, 4, 4),
    AmountOtherNumeric("9F03", ValueFormat.BINARY, 6, 6),
    ApplicationIdentifier("4F", ValueFormat.BINARY, 5, 16),
    AuthorizationCode("89", ValueFormat.ALPHANUMERIC, 6, 6),
    AuthorizationResponseCode("8A", ValueFormat.ALPHANUMERIC, 2, 2),
    CardHolderName("5F20", ValueFormat.ALPHANUMERIC_SPECIALCHARACTERS, 2, 26),
    CardExpDate("5F24", ValueFormat.BINARY, 3, 3),
    CryptogramInformationData("9F27", ValueFormat.BINARY, 1, 1),
    InterfaceDeviceSerialNumber("9F1E", ValueFormat.ALPHANUMERIC, 8, 8),
    MerchantCategoryCode("9F15", ValueFormat.BINARY, 2, 2),
    /**
     * Seven tagged entries have differing bounds, so isVariableLength is true for them: PAN,
     * ApplicationIdentifier, CardHolderName, TransactionSequenceCounter, Track1Data, Track2Data
     * and Track2EquivalentData. Every other tagged entry has equal bounds and counts as fixed
     * length, for example TerminalType at 1 and 1.
     */
    PAN("5A", ValueFormat.BINARY, 1, 10),
    PANSequenceNumber("5F34", ValueFormat.BINARY, 1, 1),
    POSEntryMode("9F39", ValueFormat.BINARY, 1, 1),
    ServiceCode("5F30", ValueFormat.BINARY, 2, 2),
    TerminalCapabilities("9F33", ValueFormat.BINARY, 3, 3),
    TerminalCountryCode("9F1A", ValueFormat.BINARY, 2, 2),
    TerminalIdentification("9F1C", ValueFormat.ALPHANUMERIC, 8, 8),
    TerminalType("9F35", ValueFormat.BINARY, 1, 1),
    TransactionCategoryCode("9F53", ValueFormat.ALPHANUMERIC, 1, 1),
    TransactionCurrencyCode("5F2A", ValueFormat.BINARY, 2, 2),
    TransactionCurrencyExponent("5F36", ValueFormat.BINARY, 1, 1),
    TransactionDate("9A", ValueFormat.BINARY, 3, 3),
    TransactionSequenceCounter("9F41", ValueFormat.BINARY, 2, 4),
    TransactionTime("9F21", ValueFormat.BINARY, 3, 3),
    TransactionType("9C", ValueFormat.BINARY, 1, 1),
    Track1Data("56", ValueFormat.ALPHANUMERIC_SPECIALCHARACTERS, 1, 76),
    Track2Data("9F6B", ValueFormat.BINARY, 1, 19),
    Track2EquivalentData("57", ValueFormat.BINARY, 1, 19),
    /**
     * Every entry from here on has a null tag, BINARY format and bounds 0 to 0xFFFF (65535). So
     * getTag gives -1, isProprietary and isVariableLength are true, and getEnum never returns it.
     */
    APDUAnswer(null, ValueFormat.BINARY, 0, 0xFFFF),
    AppleVASModuleHash(null, ValueFormat.BINARY, 0, 0xFFFF),
    AppleVASModuleVersion(null, ValueFormat.BINARY, 0, 0xFFFF),
    AuthorizationResponseCodeList(null, ValueFormat.BINARY, 0, 0xFFFF),
    BatteryLevel(null, ValueFormat.BINARY, 0, 0xFFFF),
    CaptureKeyPress(null, ValueFormat.BINARY, 0, 0xFFFF),
    CardSecurityCode(null, ValueFormat.BINARY, 0, 0xFFFF),
    /**
     * CardType, Command and ErrorCode are also constants here, so inside this enum those simple
     * names in an expression refer to the constants and obscure the package's enum types of the
     * same name. Code added here that needs those types must write them fully qualified.
     */
    CardType(null, ValueFormat.BINARY, 0, 0xFFFF),
    CertificateFilesVersionInfo(null, ValueFormat.BINARY, 0, 0xFFFF),
    Command(null, ValueFormat.BINARY, 0, 0xFFFF),
    ComputedMac(null, ValueFormat.BINARY, 0, 0xFFFF),
    CustomerScriptsHash(null, ValueFormat.BINARY, 0, 0xFFFF),
    CustomerScriptsVersion(null, ValueFormat.BINARY, 0, 0xFFFF),
    DefaultValueForDDOL(null, ValueFormat.BINARY, 0, 0xFFFF),
    E2EEModuleHash(null, ValueFormat.BINARY, 0, 0xFFFF),
    E2EEModuleVersion(null, ValueFormat.BINARY, 0, 0xFFFF),
    EMVTLVData(null, ValueFormat.BINARY, 0, 0xFFFF),
    EnableUSQuickChipMode(null, ValueFormat.BINARY, 0, 0xFFFF),
    EncryptedIsoPinBlock(null, ValueFormat.BINARY, 0, 0xFFFF),
    EncryptedTrack(null, ValueFormat.BINARY, 0, 0xFFFF),
    ErrorCode(null, ValueFormat.BINARY, 0, 0xFFFF),
    ErrorDetails(null, ValueFormat.BINARY, 0, 0xFFFF),
    ExtraProgressMessageFlag(null, ValueFormat.BINARY, 0, 0xFFFF),
    FirmwareVersion(null, ValueFormat.BINARY, 0, 0xFFFF),
    First6PANDigits(null, ValueFormat.BINARY, 0, 0xFFFF),
    FormatID(null, ValueFormat.BINARY, 0, 0xFFFF),
    IsDeviceCharging(null, ValueFormat.BINARY, 0, 0xFFFF),
    KSN(null, ValueFormat.BINARY, 0, 0xFFFF),
    KernelModuleHash(null, ValueFormat.BINARY, 0, 0xFFFF),
    KernelModuleVersion(null, ValueFormat.BINARY, 0, 0xFFFF),
    KeyMappingInfo(null, ValueFormat.BINARY, 0, 0xFFFF),
    Last4PANDigits(null, ValueFormat.BINARY, 0, 0xFFFF),
    Level1ModuleHash(null, ValueFormat.BINARY, 0, 0xFFFF),
    Level1ModuleVersion(null, ValueFormat.BINARY, 0, 0xFFFF),
    Level2ModuleHash(null, ValueFormat.BINARY, 0, 0xFFFF),
    Level2ModuleVersion(null, ValueFormat.BINARY, 0, 0xFFFF),
    ListOfApplicationIdentifiers(null, ValueFormat.BINARY, 0, 0xFFFF),
    MACData(null, ValueFormat.BINARY, 0, 0xFFFF),
    ManuallyEnteredExpiryDate(null, ValueFormat.BINARY, 0, 0xFFFF),
    ManuallyEnteredPAN(null, ValueFormat.BINARY, 0, 0xFFFF),
    OverallContactlessTransactionLimit(null, ValueFormat.BINARY, 0, 0xFFFF),
    P2Field(null, ValueFormat.BINARY, 0, 0xFFFF),
    RSAEncryptedDataOAEP(null, ValueFormat.BINARY, 0, 0xFFFF),
    RSAEncryptedDataWM(null, ValueFormat.BINARY, 0, 0xFFFF),
    RSAKeyIDOAEP(null, ValueFormat.BINARY, 0, 0xFFFF),
    RSAKeyIDWM(null, ValueFormat.BINARY, 0, 0xFFFF),
    RawResponse(null, ValueFormat.BINARY, 0, 0xFFFF),
    ReaderVersion(null, ValueFormat.BINARY, 0, 0xFFFF),
    ReaderVersionInfo(null, ValueFormat.BINARY, 0, 0xFFFF),
    RedactedCardNumber(null, ValueFormat.BINARY, 0, 0xFFFF),
    ResponseCode(null, ValueFormat.BINARY, 0, 0xFFFF),
    ResponseType(null, ValueFormat.BINARY, 0, 0xFFFF),
    ResultofOnlineProcess(null, ValueFormat.BINARY, 0, 0xFFFF),
    RoamEncryptedEMVdata(null, ValueFormat.BINARY, 0, 0xFFFF),
    SwipedDataTrack1(null, ValueFormat.BINARY, 0, 0xFFFF),
    SwipedDataTrack2(null, ValueFormat.BINARY, 0, 0xFFFF),
    SwipedDataWKPAN(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountAPDUFailForChipCards(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountAudioJackInsertions(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountBadSwipes(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountBluetoothConnectionsLost(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountCharges(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountChipInsertions(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountClessAPDUFail(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountClessActivateFail(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountCommands(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountCompleteCharge(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountFallbackSwipes(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountKeyHit(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountOutOfBattery(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountPowerON(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountPowerOnFailForChipCards(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountRFWupa(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountTotalSwipes(null, ValueFormat.BINARY, 0, 0xFFFF),
    SystemCountUSBEvent(null, ValueFormat.BINARY, 0, 0xFFFF),
    Track1Status(null, ValueFormat.BINARY, 0, 0xFFFF),
    Track2Status(null, ValueFormat.BINARY, 0, 0xFFFF),
    Track3Data(null, ValueFormat.BINARY, 0, 0xFFFF),
    USRBuildId(null, ValueFormat.BINARY, 0, 0xFFFF),
    VasData(null, ValueFormat.BINARY, 0, 0xFFFF),
    VasResponseCodeInfo(null, ValueFormat.BINARY, 0, 0xFFFF),
    VasTransactionResult(null, ValueFormat.BINARY, 0, 0xFFFF),
    VirtualTrack5Data(null, ValueFormat.BINARY, 0, 0xFFFF),
    VirtualTrack6Data(null, ValueFormat.BINARY, 0, 0xFFFF),
    VirtualTrackData(null, ValueFormat.BINARY, 0, 0xFFFF);

    /**
     * Null for proprietary keys; otherwise the EMV tag in uppercase hex.
     */
    private final String tag;
    private final ValueFormat tagValueFormat;
    /**
     * Length bounds; equal values mark a fixed-length element for isVariableLength.
     */
    private final int minLength;
    private final int maxLength;

    Parameter(String tag, ValueFormat tagValueFormat, int minLength, int maxLength) {
        this.tag = tag;
        this.tagValueFormat = tagValueFormat;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    /**
     * EMV tag as hex, such as "9F02"; null for keys that are not EMV data elements.
     */
    public String getTagString() {
        return tag;
    }

    /**
     * EMV tag as a number, such as 0x9F02; -1 for keys that are not EMV data elements.
     */
    public int getTag() {
        // Parsed on every call: "9F02" gives 0x9F02 (40706) and "5A" gives 0x5A (90). An unsigned
        // hex tag never parses to a negative number, so -1 can't be mistaken for a real tag.
        return tag == null ? -1 : Integer.parseInt(tag, 16);
    }

    public ValueFormat getTagValueFormat() {
        return tagValueFormat;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * True exactly for the entries that also span 0 to 0xFFFF; no tagged entry is proprietary.
     */
    public boolean isProprietary() {
        return tag == null;
    }

    /**
     * PAN (1 to 10) is variable and AmountAuthorizedNumeric (6 to 6) is not. Every proprietary key
     * counts as variable because 0 differs from 0xFFFF.
     */
    public boolean isVariableLength() {
        return minLength != maxLength;
    }

    /**
     * Key for an EMV tag, ignoring case, or null when no key has that tag.
     */
    public static Parameter getEnum(String tagString) {
        // Linear scan in declaration order over values(), which builds a new array per call.
        // Proprietary entries are skipped by the null check, and a null tagString matches nothing
        // because equalsIgnoreCase(null) is false.
        for (Parameter parameter : values()) {
            if (parameter.tag != null && parameter.tag.equalsIgnoreCase(tagString)) {
                return parameter;
            }
        }
        // Reached for any tag not in the table, such as 9F26, and for null, so callers must allow
        // a null key.
        return null;
    }
}

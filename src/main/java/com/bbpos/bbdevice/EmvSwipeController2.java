/*
 * Wraps one EmvSwipeController behind a facade of card-reader operations, together with the enums
 * and the listener interface used to describe reader events and results. The constructor builds
 * the inner controller from the context, listener and CommandState2 it receives, then records
 * whether the OTA controller class can be loaded. Each instance method writes a tagged line
 * through DebugLog and then makes exactly one forwarding call on the inner controller, returning
 * its value where it has one; stopAudio is the exception and makes two. In most cases the inner
 * method has a different name from the facade method, so read the forwarding call rather than the
 * facade name to know what runs. The static OTA flag and the static instance slot are shared by
 * every instance.
 */
package com.bbpos.bbdevice;

import android.content.Context;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

class EmvSwipeController2 {
    // Whether the OTA controller class is present on the classpath
    static boolean isOtaControllerAvailable;
    /**
     * Shared by all instances; deleteController sets it to null only after the inner controller
     * has been torn down.
     */
    static EmvSwipeController2 instance;
    /**
     * Created once in the constructor and never reassigned; each instance method forwards to it.
     * It is package-private, so other classes in this package can reach it directly.
     */
    EmvSwipeController controller;
    /**
     * This is the same object the constructor hands to the inner controller, so both hold one
     * shared CommandState2 reference.
     */
    private CommandState2 deviceListener;

    public enum AudioErrorType {
        PHONE_NOT_SUPPORTED,
        INTERRUPTED
    }

    public enum BatteryLevel {
        LOW,
        CRITICALLY_LOW
    }

    public enum CardApplicationType {
        VAS,
        DUAL,
        SINGLE,
        PAYMENT
    }

    /**
     * Delivered through onReturnCardDetectionStatus together with a Hashtable of extra data.
     */
    public enum CardDetectionStatus {
        WAITING_FOR_CARD,
        CARD_DETECTED,
        WAITING_CARD_REMOVAL,
        CARD_REMOVED,
        TIMEOUT,
        CARD_NOT_SUPPORTED,
        MULTIPLE_CARD_DETECTED
    }

    /**
     * Delivered through onRequestCardEntry to say which entry methods the reader will accept.
     */
    public enum CardEntryMode {
        SWIPE,
        INSERT,
        TAP,
        SWIPE_OR_INSERT,
        SWIPE_OR_TAP,
        INSERT_OR_TAP,
        SWIPE_OR_INSERT_OR_TAP,
        MANUAL_PAN_ENTRY,
        QR_CODE
    }

    public enum ConnectionType {
        NONE,
        AUDIO,
        USB
    }

    /**
     * Delivered through onRequestDisplayMessage along with a free-form message string.
     */
    public enum DisplayMessage {
        AMOUNT,
        AMOUNT_OK_OR_NOT,
        APPROVED,
        CALL_YOUR_BANK,
        CANCEL_OR_ENTER,
        CARD_ERROR,
        DECLINED,
        ENTER_AMOUNT,
        ENTER_PIN,
        INCORRECT_PIN,
        INSERT_CARD,
        NOT_ACCEPTED,
        PIN_OK,
        PLEASE_WAIT,
        PROCESSING_ERROR,
        REMOVE_CARD,
        USE_CHIP_READER,
        USE_MAG_STRIPE,
        TRY_AGAIN,
        REFER_TO_YOUR_PAYMENT_DEVICE,
        TRANSACTION_TERMINATED,
        TRY_ANOTHER_INTERFACE,
        ONLINE_REQUIRED,
        PROCESSING,
        WELCOME,
        PRESENT_ONLY_ONE_CARD,
        CAPK_LOADING_FAILED,
        LAST_PIN_TRY,
        INSERT_OR_TAP_CARD,
        SELECT_ACCOUNT,
        APPROVED_PLEASE_SIGN,
        TAP_CARD_AGAIN,
        AUTHORISING,
        INSERT_SWIPE_OR_TRY_ANOTHER_CARD,
        INSERT_OR_SWIPE_CARD,
        MULTIPLE_CARDS_DETECTED,
        TIMEOUT,
        APPLICATION_EXPIRED,
        FINAL_CONFIRM,
        SHOW_THANK_YOU,
        PIN_TRY_LIMIT_EXCEEDED,
        NOT_ICC_CARD,
        CARD_INSERTED,
        CARD_REMOVED,
        NO_EMV_APPS,
        CTL_NO_EMV_APPS,
        CTL_APP_NOT_SUPPORTED,
        CTL_TRANSACTION_LIMIT_EXCEEDED,
        INVALID_INPUT,
        TOO_MANY_TAPS,
        INCORRECT_CARD_DATA,
        ERROR_STATUS_WORD,
        CARD_IS_STILL_INSERTED
    }

    /**
     * The constructor passes this listener unchanged into the inner controller. None of these
     * methods has a default body, so an implementation must supply every one of them.
     */
    public interface EmvSwipeControllerListener {
        void onAudioError(AudioErrorType audioErrorType);

        void onBatteryLevel(BatteryLevel batteryLevel);

        void onDeviceHere(boolean isHere);

        void onDeviceReset(boolean isSuccess, BBDeviceController.DeviceResetReason deviceResetReason);

        void onDeviceResetAlert(int value);

        void onEnterStandbyMode();

        void onOperationCancelled();

        void onPowerButtonPressed();

        void onPowerConnected(BBDeviceController.PowerSource powerSource, BBDeviceController.BatteryStatus batteryStatus);

        void onPowerDisconnected(BBDeviceController.PowerSource powerSource);

        void onPowerDown();

        void onRequestAmountConfirm(Hashtable<String, String> data);

        void onRequestCardEntry(CardEntryMode cardEntryMode);

        void onRequestClearDisplay();

        void onRequestDisplayMessage(DisplayMessage displayMessage, String message);

        void onRequestFinalConfirm();

        void onRequestFinish();

        void onRequestManualEntry();

        void onRequestManualPanEntry(BBDeviceController.ManualPanEntryType manualPanEntryType);

        void onRequestOnlineProcess(String tlv);

        void onRequestPinEntry();

        void onRequestPinRetry();

        void onRequestRemoveCard();

        void onRequestSelectAccountType();

        void onRequestSelectApplication(ArrayList<String> applications);

        void onRequestSetAmount();

        void onRequestSetup();

        void onRequestStartEmv();

        void onRequestTerminalTime();

        void onReturnBatchData(String tlv);

        void onReturnByteData(byte[] data);

        void onReturnBytes(byte[] data);

        void onReturnCAPKList(List<Capk> capkList);

        void onReturnCAPKLocation(String location);

        void onReturnCancelCheckCardResult(boolean isSuccess);

        void onReturnCapk(Capk capk);

        void onReturnCardDetectionStatus(CardDetectionStatus cardDetectionStatus, Hashtable<String, Object> data);

        void onReturnConfirmResult(boolean isSuccess, String data);

        void onReturnDataTable(Hashtable<String, Object> data);

        void onReturnDebugLog(Hashtable<String, Object> data);

        void onReturnDeviceInfo(Hashtable<String, String> deviceInfo);

        void onReturnDeviceSettings(Hashtable<String, String> settings);

        void onReturnEmvCardDataResult(boolean isSuccess, String tlv);

        void onReturnEmvCardNumber(boolean isSuccess, String cardNumber);

        void onReturnEmvReport(String tlv);

        void onReturnEmvReportList(Hashtable<String, String> data);

        void onReturnEncryptDataResult(boolean isSuccess, Hashtable<String, String> data);

        void onReturnEncryptPinResult(boolean isSuccess, Hashtable<String, String> data);

        void onReturnErrorCode(ErrorCode2 errorCode, String message);

        void onReturnNfcDataExchangeResult(boolean isSuccess, Hashtable<String, String> data);

        void onReturnNotice(boolean isSuccess, String message);

        void onReturnPowerOffIccResult(boolean isSuccess);

        void onReturnPowerOnIccResult(boolean isSuccess, String response, String extra, int length);

        void onReturnPowerResult(boolean isSuccess, String data, int length);

        void onReturnPrompt(String message);

        void onReturnRawBytes(byte[] data);

        void onReturnReadAIDResult(Hashtable<String, Object> data);

        void onReturnResponse(String response);

        void onReturnResult(ResultStatus resultStatus, String message);

        void onReturnReversalData(String tlv);

        void onReturnSessionError(SessionError sessionError, String message);

        void onReturnSettingStatus(SettingResult settingResult);

        void onReturnSettingStatusWithTag(SettingResult settingResult, String tag);

        void onReturnStatusMessage(boolean isSuccess, String message);

        void onReturnString(String value);

        void onReturnStringArray(String[] values);

        void onReturnStringList(String[] values);

        void onReturnStringValue(String value);

        void onReturnSwipeStatus(SwipeStatus swipeStatus, Hashtable<String, String> data);

        void onReturnTagValues(Hashtable<Integer, String> tagValues);

        void onReturnTransactionData(TransactionResult2 transactionResult, Hashtable<String, String> data);

        void onReturnTransactionResult(TransactionResult2 transactionResult, String message);

        void onReturnUpdateAIDResult(Hashtable<String, SettingResult> results);

        void onReturnUpdateCAPKResult(boolean isSuccess);

        void onReturnUpdateTerminalSettingsResult(Hashtable<String, SettingResult> results);

        void onReturnVasResult(VasResult vasResult, Hashtable<String, Object> data);

        void onReturnVendorResult(String result);

        void onReturnVoltage(double voltage);

        void onSessionCleared();

        void onSessionInitialized();

        void onUsbConnected();

        void onUsbDisconnected();
    }

    public enum EmvStartMode {
        START,
        START_WITH_FORCE_ONLINE
    }

    public enum EncryptionMode {
        TDES_ECB,
        TDES_CBC,
        AES_ECB,
        AES_CBC,
        AES_CMAC,
        MAC_ANSI_X9_9,
        MAC_ANSI_X9_19,
        MAC_METHOD_1,
        MAC_METHOD_2
    }

    /**
     * Passed to onReturnErrorCode together with a message string.
     */
    public enum ErrorCode2 {
        UNKNOWN,
        CMD_NOT_AVAILABLE,
        DEVICE_RESET,
        DEVICE_BUSY,
        INPUT_OUT_OF_RANGE,
        INPUT_INVALID_FORMAT,
        INPUT_ZERO_VALUES,
        INPUT_INVALID,
        CASHBACK_NOT_SUPPORTED,
        COMM_ERROR,
        VOLUME_WARNING_NOT_ACCEPTED,
        FAIL_TO_START_AUDIO,
        COMM_LINK_UNINITIALIZED,
        INVALID_FUNCTION_IN_CURRENT_MODE,
        USB_DEVICE_NOT_FOUND,
        USB_DEVICE_PERMISSION_DENIED,
        USB_NOT_SUPPORTED,
        HARDWARE_NOT_SUPPORTED,
        TAMPER,
        PCI_ERROR,
        CONTACTLESS_ERROR,
        NOT_COMPATIBLE_ERROR
    }

    public enum IccPowerStatus {
        SUCCESS,
        NOT_YET_POWER_ON,
        NO_RESPONSE
    }

    public enum KeyExchangeMode {
        BY_DEVICE_16_BYTES_RANDOM_NUMBER,
        BY_DEVICE_8_BYTES_RANDOM_NUMBER,
        BOTH,
        BY_SERVER_16_BYTES_WORKING_KEY,
        BY_SERVER_8_BYTES_WORKING_KEY,
        STORED_IN_DEVICE_16_BYTES_KEY
    }

    public enum KeyType {
        TEK,
        TAK,
        TPK
    }

    public enum PaddingType2 {
        ZERO_PADDING,
        PKCS7
    }

    public enum ReadPageMode {
        READ_1ST,
        READ_NEXT
    }

    /**
     * Passed to onReturnResult together with a message string.
     */
    public enum ResultStatus {
        SUCCESS,
        FAIL
    }

    /**
     * Passed to onReturnSessionError together with a message string.
     */
    public enum SessionError {
        FIRMWARE_NOT_SUPPORTED,
        INVALID_SESSION,
        INVALID_VENDOR_TOKEN,
        SESSION_NOT_INITIALIZED
    }

    /**
     * Used on its own in onReturnSettingStatus and onReturnSettingStatusWithTag, and as the
     * per-key value in the maps given to onReturnUpdateAIDResult and
     * onReturnUpdateTerminalSettingsResult.
     */
    public enum SettingResult {
        SUCCESS,
        TAG_NOT_FOUND,
        LENGTH_INCORRECT,
        TLV_INCORRECT,
        BOOTLOADER_NOT_SUPPORT,
        TAG_NOT_ALLOWED_TO_ACCESS,
        USER_DEFINED_DATA_NOT_ENALBLED,
        TAG_NOT_WRITTEN_CORRECTLY,
        INVALID_VALUE
    }

    /**
     * Passed to onReturnSwipeStatus with a String-to-String data table.
     */
    public enum SwipeStatus {
        NONE,
        INSERTED_CARD,
        NOT_ICC,
        BAD_SWIPE,
        MCR,
        MAG_HEAD_FAIL,
        NO_RESPONSE,
        TRACK2_ONLY,
        NFC_TRACK2,
        USE_ICC_CARD,
        TAP_CARD_DETECTED,
        MANUAL_PAN_ENTRY,
        CARD_NOT_SUPPORTED
    }

    /**
     * Passed to both onReturnTransactionData and onReturnTransactionResult.
     */
    public enum TransactionResult2 {
        APPROVED,
        TERMINATED,
        DECLINED,
        CANCELED_OR_TIMEOUT,
        CAPK_FAIL,
        NOT_ICC,
        CARD_BLOCKED,
        DEVICE_ERROR,
        CARD_NOT_SUPPORTED,
        MISSING_MANDATORY_DATA,
        NO_EMV_APPS,
        INVALID_ICC_DATA,
        CONDITION_NOT_SATISFIED,
        APPLICATION_BLOCKED,
        ICC_CARD_REMOVED,
        CANCELED,
        TIMEOUT
    }

    /**
     * This is the type of the transactionType argument of the four-argument setAmount.
     */
    public enum TransactionType2 {
        GOODS,
        SERVICES,
        CASHBACK,
        INQUIRY,
        TRANSFER,
        PAYMENT,
        REFUND,
        CASH
    }

    /**
     * Passed to onReturnVasResult with a String-to-Object data table.
     */
    public enum VasResult {
        SUCCESS,
        VAS_DATA_NOT_FOUND,
        VAS_DATA_NOT_ACTIVATED,
        USER_INTERVENTION_REQUIRED,
        INCORRECT_COMMAND_DATA,
        UNSUPPORTED_APP_VERSION,
        NON_VAS_CARD_DETECTED
    }

    /**
     * The inner controller is built first, then the listener is stored, then the OTA class is
     * probed. Because the probe uses Class.forName, every construction loads and initialises that
     * class if it is present. Arguments are passed on as given, with no null check here.
     */
    public EmvSwipeController2(Context context, EmvSwipeControllerListener emvSwipeControllerListener, CommandState2 deviceListener) {
        this.controller = new EmvSwipeController(context, emvSwipeControllerListener, deviceListener);
        this.deviceListener = deviceListener;
        isOtaControllerAvailable = isClassAvailable("com.bbpos.bbdevice.ota.BBDeviceOTAController");
    }

    /**
     * It takes no instance, so it can be called before any controller exists; it only hands the
     * flag to DebugLog.
     */
    public static void setLogEnabled(boolean isEnabled) {
        DebugLog.setBbDeviceLogEnabled(isEnabled);
    }

    /**
     * Class.forName loads and initialises the class through this class's loader. Only
     * ClassNotFoundException becomes false. A class that is found but fails to link or initialise
     * throws an Error out of this method, and a null name throws NullPointerException.
     */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Takes no input and calls the inner requestDeviceInfo, so any change to what this method does
     * has to be made in that inner method.
     */
    public void bypassPinEntry() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [bypassPinEntry]");
        this.controller.requestDeviceInfo();
    }

    /**
     * Makes the same inner call as startAudio, so from this class's side the two methods have the
     * same effect.
     */
    public void cancelAutoConfig() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [cancelAutoConfig]");
        this.controller.startAudio();
    }

    /**
     * Forwards to requestDeviceInfo2, which is a different inner call from the one bypassPinEntry
     * makes.
     */
    public void cancelCheckCard() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [cancelCheckCard]");
        this.controller.requestDeviceInfo2();
    }

    public void cancelPinEntry() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [cancelPinEntry]");
        this.controller.requestBatchData();
    }

    public void cancelSelectAccountType() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [cancelSelectAccountType]");
        this.controller.requestReversalData();
    }

    public void cancelSelectApplication() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [cancelSelectApplication]");
        this.controller.requestCardData();
    }

    public void cancelSetAmount() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [cancelSetAmount]");
        this.controller.resetTransaction();
    }

    public void checkCard() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [checkCard]");
        this.controller.requestEmvCardData();
    }

    /**
     * The inner controller is torn down before the static slot is cleared. The controller field
     * still holds its reference afterwards, so later calls on this object still reach that inner
     * instance.
     */
    public void deleteController() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [deleteEmvSwipeController]");
        this.controller.deleteController();
        instance = null;
    }

    /**
     * Pairs with setDetectDeviceChange at the inner level: this method reads isAudioEnabled and
     * the other calls setAudioEnabled.
     */
    public boolean detectDeviceChange() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [detectDeviceChange]");
        return this.controller.isAudioEnabled();
    }

    /**
     * String concatenation turns a null location into the text "null" in the log, so logging never
     * throws here. The value itself reaches sendCommand unchanged.
     */
    public void getCAPKDetail(String CAPKLocation) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [getCAPKDetail] location : " + CAPKLocation);
        this.controller.sendCommand(CAPKLocation);
    }

    /**
     * Starts the request only; the inner requestPinStatus call returns nothing to this method.
     */
    public void getCAPKList() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [getCAPKList]");
        this.controller.requestPinStatus();
    }

    public void getDeviceInfo() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [getDeviceInfo]");
        this.controller.requestCardStatus();
    }

    /**
     * Logs under the getDeviceInfo tag, so its lines look like the no-argument method's apart from
     * the keys suffix. The list is printed through its toString, for example "[a, b]".
     */
    public void getDeviceInfoByKeys(ArrayList<String> keys) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [getDeviceInfo] keys : " + keys);
        this.controller.sendCommandList(keys);
    }

    /**
     * Forwards to requestSessionEnd with no argument and has no return value.
     */
    public void getEmvCardData() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [getEmvCardData]");
        this.controller.requestSessionEnd();
    }

    /**
     * This no-argument method calls the inner startCheckCard(), while the no-argument checkCard
     * goes to requestEmvCardData instead.
     */
    public void getEmvCardNumber() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [getEmvCardNumber]");
        this.controller.startCheckCard();
    }

    /**
     * The index is a String, not an int, and is logged as applicationIndex. It is passed to
     * sendSecureCommand without any parsing or range check.
     */
    public void getEmvReport(String index) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [getEmvReport] applicationIndex : " + index);
        this.controller.sendSecureCommand(index);
    }

    /**
     * Forwards to startReadCard with no arguments.
     */
    public void getEmvReportList() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [getEmvReportList]");
        this.controller.startReadCard();
    }

    /**
     * Forwards to startGetPin and returns nothing, so no KSN value is handed back by this call.
     */
    public void getKsn() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [getKsn]");
        this.controller.startGetPin();
    }

    /**
     * The token is replaced by asterisks in the log line, but it is passed unchanged to
     * sendStringCommand.
     */
    public void initSession(String vendorToken) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [initSession] vendorToken : ****");
        this.controller.sendStringCommand(vendorToken);
    }

    /**
     * The log line records the argument as arg0 and prints the whole string.
     */
    public void internalFunction2(String data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [internalFunction2] arg0 : " + data);
        this.controller.sendTransaction(data);
    }

    /**
     * The log line carries the internalFunction3 tag, so a log search for this method's own name
     * will not find its entries.
     */
    public void requestDeviceStatus() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [internalFunction3]");
        this.controller.requestDeviceStatus();
    }

    /**
     * Returns void, so device presence is not reported through this call's return value. The only
     * thing it does on the inner controller is cancelTransaction.
     */
    public void isDeviceHere() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [isDeviceHere]");
        this.controller.cancelTransaction();
    }

    /**
     * Returns the inner isAvailable result directly, with no caching in this class.
     */
    public boolean isSessionInitialized() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [isSessionInitialized]");
        return this.controller.isAvailable();
    }

    /**
     * Hashtable.toString prints every key and value, so the full exchange payload appears in the
     * log line.
     */
    public void nfcDataExchange(Hashtable<String, Object> data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [nfcDataExchange] data : " + data);
        this.controller.startTransactionWithParams(data);
    }

    /**
     * Forwards to startDeviceInfoRead with no arguments.
     */
    public void powerOffIcc() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [powerOffIcc]");
        this.controller.startDeviceInfoRead();
    }

    /**
     * Forwards to startStatusRead with no arguments.
     */
    public void powerOnIcc() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [powerOnIcc]");
        this.controller.startStatusRead();
    }

    /**
     * The page number is a String handed to startSwipeRead without any parsing.
     */
    public void readAID(String pageNumber) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [readAID] pageNumber : " + pageNumber);
        this.controller.startSwipeRead(pageNumber);
    }

    /**
     * The argument is logged with the label "tag", although the parameter is named tlv.
     */
    public void readTerminalSetting(String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [readTerminalSetting] tag : " + tlv);
        this.controller.startCardInsert(tlv);
    }

    /**
     * Forwards to stopEmvSession with no arguments.
     */
    public void resetConfig() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [resetConfig]");
        this.controller.stopEmvSession();
    }

    /**
     * stopAudio also calls this method, so any change here changes stopAudio as well.
     */
    public void resetSession() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [resetSession]");
        this.controller.resumeEmv();
    }

    /**
     * No range check happens here; the int is logged as index and passed straight to selectSlot.
     */
    public void selectAccountType(int accountType) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [selectAccountType] index : " + accountType);
        this.controller.selectSlot(accountType);
    }

    /**
     * No bounds check happens here; an out-of-range index is only rejected, if at all, inside
     * selectIndex.
     */
    public void selectApplication(int index) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [selectApplication] index : " + index);
        this.controller.selectIndex(index);
    }

    /**
     * The length is forwarded separately and is not compared with apdu.length() here. For example,
     * apdu "00A4" with length 9 is passed on as is.
     */
    public void sendApdu(String apdu, int length) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [sendApdu] apdu : " + apdu + ", apduLength " + length);
        this.controller.sendRequest(apdu, length);
    }

    /**
     * Uses one argument only; this method adds no padding itself and passes the string unchanged
     * to startOnlinePin.
     */
    public void sendApduWithPkcs7Padding(String apdu) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [sendApduWithPkcs7Padding] apdu : " + apdu);
        this.controller.startOnlinePin(apdu);
    }

    /**
     * Shares the sendFinalConfirmResult log tag with the two-argument overload; only the tlv
     * suffix tells them apart.
     */
    public void sendFinalConfirmResult(boolean isApproved) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [sendFinalConfirmResult] isConfirmed : " + isApproved);
        this.controller.setAudioPower(isApproved);
    }

    /**
     * The status string is logged under the label tlv and forwarded together with the flag to
     * requestTransaction.
     */
    public void sendFinalConfirmResultWithTlv(boolean isConfirm, String ardStatus) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [sendFinalConfirmResult] isConfirmed : " + isConfirm + ", tlv : " + ardStatus);
        this.controller.requestTransaction(isConfirm, ardStatus);
    }

    /**
     * The full response string is written to the log before it is forwarded.
     */
    public void sendOnlineProcessResult(String response) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [sendOnlineProcessResult] tlv : " + response);
        this.controller.startManualEntry(response);
    }

    /**
     * The PIN value is masked in the log, but the string is passed unchanged to startPinEntry.
     */
    public void sendPinEntryResult(String serverStatus) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [sendPinEntryResult] pin : ****");
        this.controller.startPinEntry(serverStatus);
    }

    /**
     * Forwards the boolean to setPinEntry unchanged.
     */
    public void sendServerConnectivity(boolean isConnected) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [sendServerConnectivity] isConnected : " + isConnected);
        this.controller.setPinEntry(isConnected);
    }

    /**
     * The value is logged under the label terminalTime. No format check happens here.
     */
    public void sendTerminalTime(String ksnValue) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [sendTerminalTime] terminalTime : " + ksnValue);
        this.controller.startHexKeyEntry(ksnValue);
    }

    /**
     * All four values are passed through without parsing. The boolean comes straight from
     * setAmounts. For example, amount "10.00" with a null cashback logs "cashbackAmount : null"
     * and forwards the null as it is.
     */
    public boolean setAmount(String amount, String cashbackAmount, String currencyCode, TransactionType2 transactionType) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [setAmount] amount : " + amount + ", cashbackAmount : " + cashbackAmount + ", currencyCode : " + currencyCode + ", transactionType : " + transactionType);
        return this.controller.setAmounts(amount, cashbackAmount, currencyCode, transactionType);
    }

    /**
     * This overload takes the whole request as a table and returns processTransaction's result
     * unchanged.
     */
    public boolean setAmount(Hashtable<String, Object> data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [setAmount] data : " + data);
        return this.controller.processTransaction(data);
    }

    /**
     * Uses the one-argument sendRequest, while sendApdu uses the two-argument form; the two reach
     * different inner overloads.
     */
    public void setAutoConfig(String config) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [setAutoConfig] settings : " + config);
        this.controller.sendRequest(config);
    }

    /**
     * The log line leaves out the isEnabled value, so the log alone does not show whether
     * detection was turned on or off.
     */
    public void setDetectDeviceChange(boolean isEnabled) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [setDetectDeviceChange]");
        this.controller.setAudioEnabled(isEnabled);
    }

    /**
     * Same inner call as cancelAutoConfig.
     */
    public void startAudio() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [startAudio]");
        this.controller.startAudio();
    }

    /**
     * Calls the inner stopAudio directly, which is not the path the facade stopAudio takes.
     */
    public void startAutoConfig() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [startAutoConfig]");
        this.controller.stopAudio();
    }

    /**
     * Forwards to startTransaction2, which differs from findCAPKLocation's startTransaction both
     * in name and in the table type it takes.
     */
    public void startEmv(Hashtable<String, Object> data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [startEmv] data : " + data);
        this.controller.startTransaction2(data);
    }

    /**
     * Takes the same table type as stopNfcDetection, but the two forward to different inner calls:
     * startSendCommand here and startDisplayMessage there.
     */
    public void startNfcDetection(Hashtable<String, Object> data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [startNfcDetection] data : " + data);
        this.controller.startSendCommand(data);
    }

    /**
     * resetSession runs first and writes its own log line, so one call produces two log entries.
     * resumeEmv then runs before stopAudioSession.
     */
    public void stopAudio() {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [stopAudio]");
        resetSession();
        this.controller.stopAudioSession();
    }

    /**
     * Forwards the table unchanged to startDisplayMessage.
     */
    public void stopNfcDetection(Hashtable<String, Object> data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [stopNfcDetection] data : " + data);
        this.controller.startDisplayMessage(data);
    }

    /**
     * Takes a String-to-String table, unlike most table-based methods here, which take
     * String-to-Object.
     */
    public void updateAID(Hashtable<String, String> data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [updateAID] data : " + data);
        this.controller.startSetTerminalInfo(data);
    }

    /**
     * The Capk is printed through its own toString in the log line.
     */
    public void updateCAPK(Capk CAPKTlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [updateCAPK] capk : " + CAPKTlv);
        this.controller.loadCapk(CAPKTlv);
    }

    /**
     * Forwards the tlv string to readTlv; it pairs with readTerminalSetting only by name, since
     * that method calls startCardInsert.
     */
    public void updateTerminalSetting(String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [updateTerminalSetting] tlv : " + tlv);
        this.controller.readTlv(tlv);
    }

    /**
     * This overload reaches startCheckCard(data), whereas the no-argument checkCard goes to
     * requestEmvCardData.
     */
    public void checkCard(Hashtable<String, Object> data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [checkCard] data : " + data);
        this.controller.startCheckCard(data);
    }

    /**
     * Every entry of the settings table, including any key material it holds, is printed in the
     * log line.
     */
    public void encryptDataWithSettings(Hashtable<String, Object> data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [encryptDataWithSettings] data : " + data);
        this.controller.sendHexData(data);
    }

    /**
     * Unlike encryptDataWithSettings, this method masks the whole table in the log.
     */
    public void encryptPin(Hashtable<String, Object> data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [encryptPin] data : ****");
        this.controller.encryptPinBlock(data);
    }

    /**
     * Takes a String-to-String table and forwards it to the inner startTransaction.
     */
    public void findCAPKLocation(Hashtable<String, String> data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipeController] [findCAPKLocation] data : " + data);
        this.controller.startTransaction(data);
    }
}

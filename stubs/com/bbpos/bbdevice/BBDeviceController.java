// Stand-in for the vendor's BBDeviceController (com.bbpos.bbdevice), the controller that drives a
// BBPOS card reader over Bluetooth or the audio jack. It does not talk to hardware: it simulates one
// reader that the payments SDK (com.valvonix.sdk.internal.cardreaders.BaseBbposCardReader and its
// subclasses) drives through the same calls and listener callbacks.
//
// The simulated reader:
// - connects at once (connectBT reports onBTConnected, startAudio reports onAudioDevicePlugged) and
//   answers getDeviceInfo with battery 85 %, firmware 1.00.03.44 (the system property
//   "bbpos.simulator.firmware" gives another) and serial number SIM-B250-0001 (isSupportedNfc true,
//   so the SDK takes it for a B250);
// - runs audio auto config in one step (progress 100, then completed with fixed settings);
// - reads a test card shortly after checkCard: a Visa test card, PAN 4111111111111111. The entry is
//   the first the requested mode allows of insert, tap, swipe; the system property
//   "bbpos.simulator.entry" (swipe, insert or tap) picks another one the mode allows. A checkCard
//   with a one-second timeout (the SDK's re-arm after a dip) finds the card taken out;
// - answers startEmv for an inserted or tapped card with onRequestOnlineProcess and a TLV blob (tag C4
//   masked PAN, 5A PAN, 5F20 name, 5F24 expiry, amount and the usual EMV tags); the system property
//   "bbpos.simulator.applications" (comma-separated AIDs) makes it ask for an application first,
//   and "bbpos.simulator.pin" (digits) makes the card ask for a PIN, keyed on the reader's keypad;
// - takes the online result TLV from sendOnlineProcessResult: an authorisation response code (tag 8A)
//   of "00", "10" or "11" is approved (batch data, then APPROVED), anything else, or none, is DECLINED.
// - flashes a firmware image the OTA controller sends (flashFirmware), then reports the image's
//   version and restarts (its link drops); the system property "bbpos.simulator.battery" gives
//   another battery percentage (100 is fully charged, as a firmware update asks).
// Callbacks are posted to the main looper, as the vendor controller posts to its handler.
package com.bbpos.bbdevice;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

public class BBDeviceController {

    public enum AccountSelectionResult {
        SUCCESS,
        CANCEL,
        INVALID_SELECTION,
        TIMEOUT
    }

    public enum AmountInputResult {
    }

    public enum AmountInputType {
        AMOUNT_ONLY,
        AMOUNT_AND_CASHBACK,
        CASHBACK_ONLY,
        AMOUNT_AND_TIPS,
        TIPS_ONLY,
        AMOUNT_AND_TIPS_IN_PERCENTAGE
    }

    public enum AudioAutoConfigError {
        PHONE_NOT_SUPPORTED,
        INTERRUPTED
    }

    public enum BatteryStatus {
        LOW,
        CRITICALLY_LOW
    }

    public enum CardScheme {
        VISA,
        MASTER,
        UNIONPAY
    }

    public enum CheckCardMode {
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

    public enum CheckCardResult {
        NO_CARD,
        INSERTED_CARD,
        NOT_ICC,
        BAD_SWIPE,
        MSR,
        MAG_HEAD_FAIL,
        USE_ICC_CARD,
        TAP_CARD_DETECTED,
        MANUAL_PAN_ENTRY
    }

    public enum ConnectionMode {
        NONE,
        AUDIO,
        BLUETOOTH
    }

    public enum ContactlessStatus {
        NOT_READY,
        IDLE,
        READY_TO_READ,
        PROCESSING,
        CARD_READ_SUCCESS,
        PROCESSING_ERROR_OR_CARD_NOT_REMOVED
    }

    public enum ContactlessStatusTone {
        SUCCESS,
        ALERT
    }

    public enum CurrencyCharacter {
        A,
        B,
        C,
        D,
        DIRHAM,
        DOLLAR,
        DONG,
        DOT,
        E,
        EURO,
        F,
        FORINT,
        G,
        H,
        I,
        J,
        K,
        KRONA,
        KRONE,
        L,
        LEI,
        M,
        N,
        NEW_SHEKEL,
        O,
        P,
        PESO,
        POUND,
        Q,
        R,
        REAL,
        RIYAL,
        RIYAL_2,
        RUPEE,
        RUPIAH,
        S,
        SLASH_AND_DOT,
        SOL,
        SPACE,
        T,
        U,
        V,
        W,
        WON,
        X,
        Y,
        YEN,
        YUAN,
        Z,
        ZLOTY
    }

    public enum DeviceModel {
        WisePOS_SEVEN
    }

    public enum DeviceResetReason {
    }

    public enum DisplayPromptIcon {
        CHECK_MARK,
        CROSS_MARK,
        EXCLAMATION_MARK
    }

    public enum DisplayPromptOption {
        DISPLAY_ONLY,
        DISPLAY_ONLY_WITHOUT_TIMEOUT,
        DISPLAY_WITH_CONFIRM_BUTTONS
    }

    public enum DisplayPromptResult {
        CONFIRM_BUTTON_PRESSED,
        CANCEL_BUTTON_PRESSED,
        BUTTON_CONFIRMATION_TIMEOUT,
        DISPLAY_END,
        CANCELLED_BY_COMMAND
    }

    public enum DisplayText {
        APPLICATION_EXPIRED,
        APPROVED,
        APPROVED_PLEASE_SIGN,
        AUTHORISING,
        CALL_YOUR_BANK,
        CARD_ERROR,
        CARD_INSERTED,
        CARD_IS_STILL_INSERTED,
        CARD_REMOVED,
        CTL_APP_NOT_SUPPORTED,
        CTL_NO_EMV_APPS,
        CTL_TRANSACTION_LIMIT_EXCEEDED,
        DECLINED,
        ENTER_AMOUNT,
        ENTER_PIN,
        FINAL_CONFIRM,
        INCORRECT_PIN,
        INSERT_CARD,
        INSERT_OR_SWIPE_CARD,
        INSERT_SWIPE_OR_TRY_ANOTHER_CARD,
        INVALID_INPUT,
        LAST_PIN_TRY,
        MULTIPLE_CARDS_DETECTED,
        NOT_ACCEPTED,
        NOT_ICC_CARD,
        NO_EMV_APPS,
        PIN_OK,
        PIN_TRY_LIMIT_EXCEEDED,
        PLEASE_WAIT,
        PRESENT_CARD,
        PRESENT_CARD_AGAIN,
        PROCESSING,
        REFER_TO_YOUR_PAYMENT_DEVICE,
        REMOVE_CARD,
        SELECT_ACCOUNT,
        SHOW_THANK_YOU,
        TIMEOUT,
        TOO_MANY_TAPS,
        TRANSACTION_TERMINATED,
        TRY_AGAIN,
        USE_MAG_STRIPE
    }

    public enum EmvOption {
        START,
        START_WITH_FORCE_ONLINE
    }

    public enum EncryptionKeySource {
        BY_DEVICE_16_BYTES_RANDOM_NUMBER,
        BY_DEVICE_8_BYTES_RANDOM_NUMBER,
        BOTH,
        BY_SERVER_16_BYTES_WORKING_KEY,
        BY_SERVER_8_BYTES_WORKING_KEY,
        STORED_IN_DEVICE_16_BYTES_KEY
    }

    public enum EncryptionKeyUsage {
        TEK,
        TAK,
        TPK
    }

    public enum EncryptionMethod {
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

    public enum EncryptionPaddingMethod {
        ZERO_PADDING,
        PKCS7
    }

    public enum Error {
        UNKNOWN,
        CMD_NOT_AVAILABLE,
        DEVICE_BUSY,
        INPUT_INVALID,
        CASHBACK_NOT_SUPPORTED,
        COMM_ERROR,
        VOLUME_WARNING_NOT_ACCEPTED,
        FAIL_TO_START_AUDIO,
        FAIL_TO_START_BT,
        COMM_LINK_UNINITIALIZED,
        INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE,
        USB_DEVICE_NOT_FOUND,
        USB_DEVICE_PERMISSION_DENIED,
        USB_NOT_SUPPORTED
    }

    public enum ExchangeResult {
    }

    public enum FunctionKey {
        F1,
        F2,
        F3,
        F4
    }

    public enum LEDMode {
        DEFAULT,
        ON,
        OFF,
        FLASH
    }

    public enum ManualPanEntryType {
    }

    public enum NfcDetectCardResult {
        WAITING_FOR_CARD,
        CARD_DETECTED,
        WAITING_CARD_REMOVAL,
        CARD_REMOVED,
        TIMEOUT,
        CARD_NOT_SUPPORTED,
        MULTIPLE_CARD_DETECTED
    }

    public enum PhoneEntryResult {
    }

    public enum PinEntryOrientation {
        ROTATION_0,
        ROTATION_90,
        ROTATION_180,
        ROTATION_270
    }

    public enum PinEntryResult {
        ENTERED
    }

    public enum PinEntrySource {
        KEYPAD
    }

    public enum PowerSource {
    }

    public enum PrintResult {
    }

    public enum ReadNdefRecord {
        READ_1ST,
        READ_NEXT
    }

    public enum ReadResult {
    }

    public enum SPoCError {
    }

    public enum SessionError {
        FIRMWARE_NOT_SUPPORTED,
        INVALID_SESSION,
        INVALID_VENDOR_TOKEN,
        SESSION_NOT_INITIALIZED
    }

    public enum TerminalSettingStatus {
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

    public enum TransactionResult {
        APPROVED,
        TERMINATED,
        DECLINED,
        CANCELED_OR_TIMEOUT,
        CAPK_FAIL,
        NOT_ICC,
        CARD_BLOCKED,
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

    public enum TransactionType {
        GOODS,
        SERVICES,
        CASHBACK,
        INQUIRY,
        TRANSFER,
        PAYMENT,
        REFUND,
        VOID,
        REVERSAL,
        CASH
    }

    public enum VASResult {
        SUCCESS,
        VAS_DATA_NOT_FOUND,
        VAS_DATA_NOT_ACTIVATED,
        USER_INTERVENTION_REQUIRED,
        INCORRECT_COMMAND_DATA,
        UNSUPPORTED_APP_VERSION,
        NON_VAS_CARD_DETECTED
    }

    public enum VASTerminalMode {
        VAS,
        DUAL,
        SINGLE,
        PAYMENT
    }

    /**
     * The callbacks the SDK implements. The default methods at the end are only reported by the
     * vendor's delegate (WisePOS) code, which the simulated reader never runs.
     */
    public interface BBDeviceControllerListener {
        void onAudioAutoConfigCompleted(boolean isDefaultSettings, String autoConfigSettings);

        void onAudioAutoConfigError(AudioAutoConfigError audioAutoConfigError);

        void onAudioAutoConfigProgressUpdate(double percentage);

        void onAudioDevicePlugged();

        void onAudioDeviceUnplugged();

        void onBTConnected(BluetoothDevice bluetoothDevice);

        void onBTDisconnected();

        void onBTRequestPairing();

        void onBTReturnScanResults(List<BluetoothDevice> foundDevices);

        void onBTScanStopped();

        void onBTScanTimeout();

        void onBarcodeReaderConnected();

        void onBarcodeReaderDisconnected();

        void onBatteryLow(BatteryStatus batteryStatus);

        void onDeviceDisplayingPrompt();

        void onDeviceHere(boolean isHere);

        void onDeviceReset(boolean isSuccess, DeviceResetReason deviceResetReason);

        void onDeviceResetAlert(int countdown);

        void onEnterStandbyMode();

        void onError(Error errorState, String errorMessage);

        void onHardwareFunctionalTestResult(int testId, int testResult, String testMessage);

        void onNoAudioDeviceDetected();

        void onPowerButtonPressed();

        void onPowerConnected(PowerSource powerSource, BatteryStatus batteryStatus);

        void onPowerDisconnected(PowerSource powerSource);

        void onPowerDown();

        void onPrintDataCancelled();

        void onPrintDataEnd();

        void onRequestAmountConfirm(Hashtable<String, String> data);

        void onRequestClearDisplay();

        void onRequestDisplayAsterisk(String displayText, int noOfAsterisk);

        void onRequestDisplayLEDIndicator(ContactlessStatus contactlessStatus);

        void onRequestDisplayText(DisplayText displayText, String displayMessage);

        void onRequestFinalConfirm();

        void onRequestKeypadResponse();

        void onRequestManualPanEntry(ManualPanEntryType manualPanEntryType);

        void onRequestOnlineProcess(String tlv);

        void onRequestOtherAmount(AmountInputType amountInputType);

        void onRequestPinEntry(PinEntrySource pinEntrySource);

        void onRequestPrintData(int index, boolean isReprint);

        void onRequestProduceAudioTone(ContactlessStatusTone contactlessStatusTone);

        void onRequestSelectAccountType();

        void onRequestSelectApplication(ArrayList<String> appList);

        void onRequestSetAmount();

        void onRequestStartEmv();

        void onRequestTerminalTime();

        void onRequestVirtuCryptPEDIResponse(boolean isSuccess, Hashtable<String, String> data);

        void onRequestVirtuCryptPEDKResponse(boolean isSuccess, Hashtable<String, String> data);

        void onReturnAccountSelectionResult(AccountSelectionResult result, int selectedAccountType);

        void onReturnAmount(AmountInputResult amountInputResult, Hashtable<String, String> data);

        void onReturnAmountConfirmResult(boolean isConfirmed);

        void onReturnApduResult(boolean isSuccess, Hashtable<String, Object> data);

        void onReturnBarcode(String barcode);

        void onReturnBatchData(String tlv);

        void onReturnCAPKDetail(CAPK capk);

        void onReturnCAPKList(List<CAPK> capkList);

        void onReturnCAPKLocation(String location);

        void onReturnCancelCheckCardResult(boolean isSuccess);

        void onReturnCheckCardResult(CheckCardResult checkCardResult, Hashtable<String, String> decodeData);

        void onReturnControlLEDResult(boolean isSuccess, String errorMessage);

        void onReturnDebugLog(Hashtable<String, Object> data);

        void onReturnDeviceInfo(Hashtable<String, String> deviceInfoData);

        void onReturnDisableAccountSelectionResult(boolean isSuccess);

        void onReturnDisableInputAmountResult(boolean isSuccess);

        void onReturnDisplayPromptResult(DisplayPromptResult displayPromptResult);

        void onReturnEmvCardDataResult(boolean isSuccess, String tlv);

        void onReturnEmvCardNumber(boolean isSuccess, String cardNumber);

        void onReturnEmvReport(String tlv);

        void onReturnEmvReportList(Hashtable<String, String> data);

        void onReturnEnableAccountSelectionResult(boolean isSuccess);

        void onReturnEnableInputAmountResult(boolean isSuccess);

        void onReturnEncryptDataResult(boolean isSuccess, Hashtable<String, String> data);

        void onReturnEncryptPinResult(boolean isSuccess, Hashtable<String, String> data);

        void onReturnFunctionKey(FunctionKey functionKey);

        void onReturnInjectSessionKeyResult(boolean isSuccess, Hashtable<String, String> data);

        void onReturnNfcDataExchangeResult(boolean isSuccess, Hashtable<String, String> data);

        void onReturnNfcDetectCardResult(NfcDetectCardResult nfcDetectCardResult, Hashtable<String, Object> data);

        void onReturnPhoneNumber(PhoneEntryResult phoneEntryResult, String phoneNumber);

        void onReturnPinEntryResult(PinEntryResult pinEntryResult, Hashtable<String, String> data);

        void onReturnPowerOffIccResult(boolean isSuccess);

        void onReturnPowerOnIccResult(boolean isSuccess, String ksn, String atr, int atrLength);

        void onReturnPrintResult(PrintResult printResult);

        void onReturnReadAIDResult(Hashtable<String, Object> data);

        void onReturnReadDisplaySettingsResult(boolean isSuccess, Hashtable<String, Object> data);

        void onReturnReadDisplayStringResult(boolean isSuccess, Hashtable<String, String> data);

        void onReturnReadGprsSettingsResult(boolean isSuccess, Hashtable<String, Object> data);

        void onReturnReadTerminalSettingResult(Hashtable<String, Object> data);

        void onReturnReadWiFiSettingsResult(boolean isSuccess, Hashtable<String, Object> data);

        void onReturnRemoveCAPKResult(boolean isSuccess);

        void onReturnReversalData(String tlv);

        void onReturnSetPinPadButtonsResult(boolean isSuccess);

        void onReturnSetPinPadOrientationResult(boolean isSuccess);

        void onReturnTransactionResult(TransactionResult transactionResult);

        void onReturnUpdateAIDResult(Hashtable<String, TerminalSettingStatus> data);

        void onReturnUpdateCAPKResult(boolean isSuccess);

        void onReturnUpdateDisplaySettingsProgress(double percentage);

        void onReturnUpdateDisplaySettingsResult(boolean isSuccess, String message);

        void onReturnUpdateDisplayStringResult(boolean isSuccess, String message);

        void onReturnUpdateGprsSettingsResult(boolean isSuccess, Hashtable<String, TerminalSettingStatus> data);

        void onReturnUpdateTerminalSettingResult(TerminalSettingStatus terminalSettingStatus);

        void onReturnUpdateTerminalSettingsResult(Hashtable<String, TerminalSettingStatus> data);

        void onReturnUpdateWiFiSettingsResult(boolean isSuccess, Hashtable<String, TerminalSettingStatus> data);

        void onReturnVasResult(VASResult vasResult, Hashtable<String, Object> data);

        void onReturnVirtuCryptPEDICommandResult(boolean isSuccess, Hashtable<String, String> data);

        void onReturnVirtuCryptPEDKCommandResult(boolean isSuccess, Hashtable<String, String> data);

        void onSerialConnected();

        void onSerialDisconnected();

        void onSessionError(SessionError sessionError, String errorMessage);

        void onSessionInitialized();

        void onUsbConnected();

        void onUsbDisconnected();

        void onWaitingForCard(CheckCardMode checkCardMode);

        void onWaitingReprintOrPrintNext();

        default void onReturnApduResult(boolean isSuccess, String apdu, int apduLength) {
        }

        default void onReturnCommandResult(boolean isSuccess, String message) {
        }

        default void onReturnExchangeResult(ExchangeResult result, Hashtable<String, Object> data) {
        }

        default void onReturnItems(String[] items) {
        }

        default void onReturnOptions(String[] options) {
        }

        default void onReturnPinEntryResult(PinEntryResult result, String message) {
        }

        default void onReturnReadResult(ReadResult result, String message) {
        }

        default void onReturnReadResult(ReadResult result, Hashtable<String, Object> data) {
        }

        default void onReturnTransactionResult(TransactionResult result, String message) {
        }
    }

    private static final String TEST_PAN = "4111111111111111";
    private static final String TEST_MASKED_PAN = "411111XXXXXX1111";
    private static final String TEST_EXPIRY = "2812";
    private static final String TEST_NAME = "TEST/CARD";
    private static final String TEST_KSN = "FFFF9876543210E00001";
    private static final String TEST_AID = "A0000000031010";

    private static BBDeviceController instance;

    private Handler handler = new Handler(Looper.getMainLooper());
    private BBDeviceControllerListener listener;
    private ConnectionMode connectionMode = ConnectionMode.NONE;
    private boolean sessionInitialized;
    private boolean detectAudioDevicePlugged;
    private String audioAutoConfig;
    private BluetoothDevice connectedDevice;

    private Runnable pendingCard;
    private CheckCardMode cardMode;
    private boolean cardInserted;
    private Hashtable<String, Object> emvData;
    private ArrayList<String> pendingApplications;
    private String selectedAid = TEST_AID;

    private BBDeviceController(Context context, BBDeviceControllerListener listener) {
        this.listener = listener;
    }

    public static BBDeviceController getInstance(Context context, BBDeviceControllerListener listener) {
        if (instance == null) {
            instance = new BBDeviceController(context, listener);
        } else {
            instance.listener = listener;
            instance.handler = new Handler(Looper.getMainLooper());
        }
        return instance;
    }

    public static void setDebugLogEnabled(boolean enabled) {
        DebugLog.setBbDeviceLogEnabled(enabled);
    }

    public static String getApiVersion() {
        // This is a fixed string, unlike the vendor SDK, which reports the version of its own
        // release.
        return "3.0.0-simulated";
    }

    /** The simulated reader is no WisePOS terminal. */
    public static DeviceModel getDeviceModel() {
        return null;
    }

    public ConnectionMode getConnectionMode() {
        return connectionMode;
    }

    public boolean isSessionInitialized() {
        return sessionInitialized;
    }

    public void connectBT(BluetoothDevice device) {
        connectionMode = ConnectionMode.BLUETOOTH;
        connectedDevice = device;
        sessionInitialized = true;
        post(() -> listener.onBTConnected(device));
    }

    public void disconnectBT() {
        if (connectionMode != ConnectionMode.BLUETOOTH) {
            return;
        }
        cancelPendingCard();
        connectionMode = ConnectionMode.NONE;
        connectedDevice = null;
        sessionInitialized = false;
        post(() -> listener.onBTDisconnected());
    }

    public void setDetectAudioDevicePlugged(boolean enabled) {
        detectAudioDevicePlugged = enabled;
    }

    public void startAudio() {
        connectionMode = ConnectionMode.AUDIO;
        sessionInitialized = true;
        if (detectAudioDevicePlugged) {
            post(() -> listener.onAudioDevicePlugged());
        }
    }

    public void stopAudio() {
        cancelPendingCard();
        connectionMode = ConnectionMode.NONE;
        sessionInitialized = false;
    }

    public void setAudioAutoConfig(String settings) {
        // The settings are stored but never read again, so later audio use is unaffected by them.
        // The vendor controller applies them to the audio link.
        audioAutoConfig = settings;
    }

    public void startAudioAutoConfig() {
        post(() -> listener.onAudioAutoConfigProgressUpdate(100.0));
        post(() -> listener.onAudioAutoConfigCompleted(false, "simulated-audio-config"));
    }

    public void releaseBBDeviceController() {
        cancelPendingCard();
        connectionMode = ConnectionMode.NONE;
        sessionInitialized = false;
        if (instance == this) {
            instance = null;
        }
    }

    public void getDeviceInfo() {
        final Hashtable<String, String> info = new Hashtable<>();
        info.put("batteryPercentage", System.getProperty("bbpos.simulator.battery", "85"));
        info.put("isCharging", "false");
        info.put("firmwareVersion", System.getProperty("bbpos.simulator.firmware", "1.00.03.44"));
        info.put("serialNumber", "SIM-B250-0001");
        info.put("isSupportedNfc", connectionMode == ConnectionMode.BLUETOOTH ? "true" : "false");
        info.put("deviceSettingVersion", "1.0");
        info.put("emvKsn", TEST_KSN);
        info.put("trackKsn", TEST_KSN);
        post(() -> listener.onReturnDeviceInfo(info));
    }

    /**
     * Flashes a firmware image the OTA controller sent: its first line, "<model> firmware <version>",
     * names the version the reader runs from now on, and the reader restarts to run it (its link
     * drops a second later). False, and nothing changes, for anything else.
     */
    public boolean flashFirmware(byte[] image) {
        String head = new String(image, 0, Math.min(image.length, 80), StandardCharsets.US_ASCII);
        String[] parts = head.substring(0, Math.max(head.indexOf('\n'), 0)).split(" ");
        if (parts.length != 3 || !parts[1].equals("firmware")) {
            return false;
        }
        System.setProperty("bbpos.simulator.firmware", parts[2]);
        handler.postDelayed(this::disconnectBT, 1000);
        return true;
    }

    public void checkCard(Hashtable<String, Object> data) {
        cancelPendingCard();
        final CheckCardMode mode = data.get("checkCardMode") instanceof CheckCardMode
                ? (CheckCardMode) data.get("checkCardMode") : CheckCardMode.SWIPE;
        cardMode = mode;
        post(() -> listener.onWaitingForCard(mode));
        // A one-second check is the SDK re-arming after a dip: the card is taken out.
        if ("1".equals(String.valueOf(data.get("checkCardTimeout")))) {
            cardInserted = false;
            postCard(() -> listener.onReturnCheckCardResult(CheckCardResult.NO_CARD, null), 300);
            return;
        }
        final String entry = chooseEntry(mode);
        if ("insert".equals(entry)) {
            postCard(() -> {
                cardInserted = true;
                listener.onReturnCheckCardResult(CheckCardResult.INSERTED_CARD, null);
            }, 500);
        } else if ("tap".equals(entry)) {
            postCard(() -> listener.onReturnCheckCardResult(CheckCardResult.TAP_CARD_DETECTED, null), 500);
        } else {
            postCard(() -> listener.onReturnCheckCardResult(CheckCardResult.MSR, swipeData()), 500);
        }
    }

    public void cancelCheckCard() {
        cancelPendingCard();
        post(() -> listener.onReturnCancelCheckCardResult(true));
    }

    public void startEmv(Hashtable<String, Object> data) {
        // Only the "amount" entry is read, later by onlineTlv. Other entries of the start options
        // change nothing here, whereas the vendor controller passes the transaction on to the
        // reader.
        emvData = data;
        String applications = System.getProperty("bbpos.simulator.applications", "");
        if (applications.length() > 0) {
            pendingApplications = new ArrayList<>();
            for (String aid : applications.split(",")) {
                pendingApplications.add(aid.trim());
            }
            final ArrayList<String> list = pendingApplications;
            post(() -> listener.onRequestSelectApplication(list));
        } else {
            requestOnlineProcess(TEST_AID);
        }
    }

    public void selectApplication(int index) {
        if (pendingApplications == null || index < 0 || index >= pendingApplications.size()) {
            post(() -> listener.onReturnTransactionResult(TransactionResult.TERMINATED));
            return;
        }
        String aid = pendingApplications.get(index);
        pendingApplications = null;
        requestOnlineProcess(aid);
    }

    public void sendOnlineProcessResult(String tlv) {
        String responseCode = findTag(tlv, "8A");
        final boolean approved = "3030".equals(responseCode) || "3130".equals(responseCode)
                || "3131".equals(responseCode);
        if (approved) {
            final String batchData = onlineTlv(selectedAid) + "8A02" + responseCode;
            post(() -> listener.onReturnBatchData(batchData));
            post(() -> listener.onReturnTransactionResult(TransactionResult.APPROVED));
        } else {
            post(() -> listener.onReturnTransactionResult(TransactionResult.DECLINED));
        }
        emvData = null;
    }

    /**
     * The confirmation is dropped and no callback follows, unlike the vendor controller, which
     * sends it to the reader.
     */
    public void sendFinalConfirmResult(boolean isConfirmed) {
    }

    /**
     * The time is dropped, whereas the vendor controller sends it to the reader in answer to
     * onRequestTerminalTime.
     */
    public void sendTerminalTime(String terminalTime) {
    }

    void notifyBarcodeReaderConnected() {
        post(() -> listener.onBarcodeReaderConnected());
    }

    void notifyBarcodeReaderDisconnected() {
        post(() -> listener.onBarcodeReaderDisconnected());
    }

    void notifyReturnBarcode(String barcode) {
        post(() -> listener.onReturnBarcode(barcode));
    }

    private void requestOnlineProcess(String aid) {
        selectedAid = aid;
        final String tlv = onlineTlv(aid);
        // A card that asks for a PIN: the cardholder keys it on the reader, a digit every 300 ms, and the
        // card records the online PIN (CVM results 9F34) before the online request.
        final String pin = System.getProperty("bbpos.simulator.pin", "");
        if (!pin.isEmpty()) {
            post(() -> listener.onRequestPinEntry(PinEntrySource.KEYPAD));
            for (int keyed = 1; keyed <= pin.length(); keyed++) {
                final int asterisks = keyed;
                handler.postDelayed(() -> listener.onRequestDisplayAsterisk("", asterisks), 300L * keyed);
            }
            handler.postDelayed(() -> listener.onReturnPinEntryResult(PinEntryResult.ENTERED, new Hashtable<>()), 300L * pin.length());
        }
        handler.postDelayed(() -> listener.onRequestOnlineProcess(pin.isEmpty() ? tlv : tlv + tag("9F34", "420300")), 300L * pin.length());
    }

    private String chooseEntry(CheckCardMode mode) {
        boolean swipe = mode == CheckCardMode.SWIPE || mode == CheckCardMode.SWIPE_OR_INSERT
                || mode == CheckCardMode.SWIPE_OR_TAP || mode == CheckCardMode.SWIPE_OR_INSERT_OR_TAP;
        boolean insert = mode == CheckCardMode.INSERT || mode == CheckCardMode.SWIPE_OR_INSERT
                || mode == CheckCardMode.INSERT_OR_TAP || mode == CheckCardMode.SWIPE_OR_INSERT_OR_TAP;
        boolean tap = mode == CheckCardMode.TAP || mode == CheckCardMode.SWIPE_OR_TAP
                || mode == CheckCardMode.INSERT_OR_TAP || mode == CheckCardMode.SWIPE_OR_INSERT_OR_TAP;
        String wanted = System.getProperty("bbpos.simulator.entry", "");
        if ("swipe".equals(wanted) && swipe || "insert".equals(wanted) && insert || "tap".equals(wanted) && tap) {
            return wanted;
        }
        return insert ? "insert" : tap ? "tap" : "swipe";
    }

    private Hashtable<String, String> swipeData() {
        Hashtable<String, String> data = new Hashtable<>();
        data.put("maskedPAN", TEST_MASKED_PAN);
        data.put("PAN", TEST_PAN);
        data.put("expiryDate", TEST_EXPIRY);
        data.put("cardholderName", TEST_NAME);
        data.put("serviceCode", "101");
        data.put("ksn", TEST_KSN);
        String track1 = "%B" + TEST_PAN + "^" + TEST_NAME + "^" + TEST_EXPIRY + "101000000000000?";
        String track2 = ";" + TEST_PAN + "=" + TEST_EXPIRY + "101000000000?";
        data.put("encTrack1", toHex(track1.getBytes()));
        data.put("encTrack2", toHex(track2.getBytes()));
        data.put("formatID", "38");
        return data;
    }

    /** The online request TLV for the test card, with the amount from startEmv. */
    private String onlineTlv(String aid) {
        String amount = "000000000000";
        Object value = emvData == null ? null : emvData.get("amount");
        if (value != null) {
            long cents = new java.math.BigDecimal(value.toString()).movePointRight(2).longValue();
            amount = String.format(Locale.US, "%012d", cents);
        }
        String date = new java.text.SimpleDateFormat("yyMMdd", Locale.US).format(new java.util.Date());
        StringBuilder tlv = new StringBuilder();
        tlv.append(tag("C4", "411111FFFFFF1111"));
        tlv.append(tag("5A", TEST_PAN));
        tlv.append(tag("5F20", toHex(TEST_NAME.getBytes())));
        tlv.append(tag("5F24", TEST_EXPIRY + "31"));
        tlv.append(tag("4F", aid));
        tlv.append(tag("9F06", aid));
        tlv.append(tag("82", "3C00"));
        tlv.append(tag("95", "0000008000"));
        tlv.append(tag("9A", date));
        tlv.append(tag("9C", "00"));
        tlv.append(tag("9F02", amount));
        tlv.append(tag("9F03", "000000000000"));
        tlv.append(tag("5F2A", "0840"));
        tlv.append(tag("9F1A", "0840"));
        tlv.append(tag("9F26", "1A2B3C4D5E6F7081"));
        tlv.append(tag("9F27", "80"));
        tlv.append(tag("9F36", "0001"));
        tlv.append(tag("9F37", "12345678"));
        tlv.append(tag("9F10", "06010A03A00000"));
        tlv.append(tag("C0", TEST_KSN));
        return tlv.toString();
    }

    private static String tag(String tag, String value) {
        return tag + String.format(Locale.US, "%02X", value.length() / 2) + value;
    }

    /** The value of a primitive tag in a flat TLV string, or null. */
    private static String findTag(String tlv, String wanted) {
        if (tlv == null) {
            return null;
        }
        int i = 0;
        String data = tlv.toUpperCase(Locale.US);
        while (i + 4 <= data.length()) {
            int tagLength = (Integer.parseInt(data.substring(i, i + 2), 16) & 0x1F) == 0x1F ? 4 : 2;
            String tag = data.substring(i, i + tagLength);
            i += tagLength;
            if (i + 2 > data.length()) {
                return null;
            }
            int length = Integer.parseInt(data.substring(i, i + 2), 16);
            i += 2;
            if (i + length * 2 > data.length()) {
                return null;
            }
            String value = data.substring(i, i + length * 2);
            i += length * 2;
            if (tag.equals(wanted)) {
                return value;
            }
        }
        return null;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        return hex.toString();
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    private void postCard(Runnable runnable, long delayMillis) {
        pendingCard = runnable;
        handler.postDelayed(runnable, delayMillis);
    }

    private void cancelPendingCard() {
        if (pendingCard != null) {
            handler.removeCallbacks(pendingCard);
            pendingCard = null;
        }
    }

    private static void deliver(java.util.function.Consumer<BBDeviceControllerListener> call) {
        if (instance != null && instance.listener != null) {
            call.accept(instance.listener);
        }
    }

    /*
     * Static hooks that the vendor's merged lambda classes (NoArgDispatcher, SingleObjectDispatcher,
     * MixedObjectDispatcher, ...) call when the vendor controller runs them on its handler. The
     * simulated reader calls its listener directly and never posts those tasks. Where the argument
     * types name one callback, the hook hands the event to the listener; the others do nothing.
     */

    static void A0(FunctionKey functionKey) {
        deliver(l -> l.onReturnFunctionKey(functionKey));
    }

    static void D0(AmountInputResult result, Hashtable data) {
        deliver(l -> l.onReturnAmount(result, data));
    }

    static void E0(PowerSource powerSource, BatteryStatus batteryStatus) {
        deliver(l -> l.onPowerConnected(powerSource, batteryStatus));
    }

    static void H(PinEntrySource pinEntrySource) {
        deliver(l -> l.onRequestPinEntry(pinEntrySource));
    }

    static void I1(CheckCardResult result, Hashtable data) {
        deliver(l -> l.onReturnCheckCardResult(result, data));
    }

    static void R(Error error, String message) {
        deliver(l -> l.onError(error, message));
    }

    static void S1(PhoneEntryResult result, String phoneNumber) {
        deliver(l -> l.onReturnPhoneNumber(result, phoneNumber));
    }

    static void X0(PinEntryResult result, Hashtable data) {
        deliver(l -> l.onReturnPinEntryResult(result, data));
    }

    static void a0(ContactlessStatus contactlessStatus) {
        deliver(l -> l.onRequestDisplayLEDIndicator(contactlessStatus));
    }

    static void b1(SessionError sessionError, String message) {
        deliver(l -> l.onSessionError(sessionError, message));
    }

    static void c1(TransactionResult transactionResult) {
        deliver(l -> l.onReturnTransactionResult(transactionResult));
    }

    static void f(DisplayText displayText, String message) {
        deliver(l -> l.onRequestDisplayText(displayText, message));
    }

    static void g(BatteryStatus batteryStatus) {
        deliver(l -> l.onBatteryLow(batteryStatus));
    }

    static void j(VASResult vasResult, Hashtable data) {
        deliver(l -> l.onReturnVasResult(vasResult, data));
    }

    static void j0(PowerSource powerSource) {
        deliver(l -> l.onPowerDisconnected(powerSource));
    }

    static void k2(PrintResult printResult) {
        deliver(l -> l.onReturnPrintResult(printResult));
    }

    static void l2(TerminalSettingStatus status) {
        deliver(l -> l.onReturnUpdateTerminalSettingResult(status));
    }

    static void m0(NfcDetectCardResult result, Hashtable data) {
        deliver(l -> l.onReturnNfcDetectCardResult(result, data));
    }

    static void u0(ManualPanEntryType manualPanEntryType) {
        deliver(l -> l.onRequestManualPanEntry(manualPanEntryType));
    }

    static void z(ContactlessStatusTone tone) {
        deliver(l -> l.onRequestProduceAudioTone(tone));
    }

    static void notifyAmountInputType(AmountInputType amountInputType) {
        deliver(l -> l.onRequestOtherAmount(amountInputType));
    }

    static void notifyArrayList(ArrayList appList) {
        deliver(l -> l.onRequestSelectApplication(appList));
    }

    static void notifyAudioAutoConfigError(AudioAutoConfigError error) {
        deliver(l -> l.onAudioAutoConfigError(error));
    }

    static void notifyBluetoothDevice(BluetoothDevice device) {
        deliver(l -> l.onBTConnected(device));
    }

    static void notifyBluetoothDeviceUpdate(BluetoothDevice device) {
        deliver(l -> l.onBTConnected(device));
    }

    static void notifyCapk(CAPK capk) {
        deliver(l -> l.onReturnCAPKDetail(capk));
    }

    static void notifyCheckCardMode(CheckCardMode checkCardMode) {
        deliver(l -> l.onWaitingForCard(checkCardMode));
    }

    static void notifyDeviceReset(boolean isSuccess, DeviceResetReason reason) {
        deliver(l -> l.onDeviceReset(isSuccess, reason));
    }

    static void notifyDisplayPromptResult(DisplayPromptResult result) {
        deliver(l -> l.onReturnDisplayPromptResult(result));
    }

    static void notifyError(Error error, String message) {
        deliver(l -> l.onError(error, message));
    }

    static void notifyErrorStatus(Error error, String message) {
        deliver(l -> l.onError(error, message));
    }

    static void C1() {
    }

    static void E() {
    }

    static void F1(boolean flag, Hashtable table) {
    }

    static void G1(BBDeviceController controller, Hashtable table) {
    }

    static void H0() {
    }

    static void J(String text) {
    }

    static void J0(BBDeviceController controller, byte[] bytes) {
    }

    static void K() {
    }

    static void K0() {
    }

    static void M1(String text) {
    }

    static void P() {
    }

    static void P0(boolean flag, Hashtable table) {
    }

    static void Q() {
    }

    static void Q1() {
    }

    static void R0(String text, boolean flag) {
    }

    static void S0() {
    }

    static void T(BBDeviceController controller) {
    }

    static void T0() {
    }

    static void U() {
    }

    static void U0(List list) {
    }

    static void V0() {
    }

    static void W(Hashtable table) {
    }

    static void W1() {
    }

    static void X1() {
    }

    static void Y(int number, String text) {
    }

    static void Z0(boolean flag, Hashtable table) {
    }

    static void Z1(BBDeviceController controller, byte[] bytes) {
    }

    static void b(BBDeviceController controller) {
    }

    static void b0() {
    }

    static void c() {
    }

    static void c0(boolean flag, Hashtable table) {
    }

    static void c2() {
    }

    static void deliverFlag(boolean flag, BBDeviceController controller) {
    }

    static void deliverFlagTableResult(BBDeviceController controller, boolean flag, Hashtable table) {
    }

    static void deliverFlagTableStatus(BBDeviceController controller, boolean flag, Hashtable table) {
    }

    static void deliverRequestError(BBDeviceController controller, AidConfig.RequestType requestType, Error error, String text) {
    }

    static void deliverTablesAndList(BBDeviceController controller, Hashtable first, Hashtable second, ArrayList list) {
    }

    static void deliverTextResult(BBDeviceController controller, String text) {
    }

    static void deliverTextStatus(BBDeviceController controller, String text) {
    }

    static void e() {
    }

    static void e0(Hashtable table) {
    }

    static void fireAlert() {
    }

    static void fireBroadcast() {
    }

    static void fireCallback() {
    }

    static void fireDispatch() {
    }

    static void fireEvent() {
    }

    static void fireNotice() {
    }

    static void firePing() {
    }

    static void fireRelay() {
    }

    static void fireSignal() {
    }

    static void fireTick() {
    }

    static void fireTrigger() {
    }

    static void g1(String text) {
    }

    static void i(boolean flag, Hashtable table) {
    }

    static void i0(BBDeviceController controller) {
    }

    static void i2(boolean flag, Hashtable table) {
    }

    static void j1(BBDeviceController controller, String text) {
    }

    static void j2() {
    }

    static void l0() {
    }

    static void l1() {
    }

    static void m(BBDeviceController controller, byte[] bytes) {
    }

    static void m2(BBDeviceController controller) {
    }

    static void n() {
    }

    static void notifyFlagChange(boolean flag) {
    }

    static void notifyFlagData(boolean flag) {
    }

    static void notifyFlagEvent(boolean flag) {
    }

    static void notifyFlagInfo(boolean flag) {
    }

    static void notifyFlagOutcome(boolean flag) {
    }

    static void notifyFlagReply(boolean flag) {
    }

    static void notifyFlagReport(boolean flag) {
    }

    static void notifyFlagResult(boolean flag) {
    }

    static void notifyFlagState(boolean flag) {
    }

    static void notifyFlagStatus(boolean flag) {
    }

    static void notifyFlagTableData(boolean flag, Hashtable table) {
    }

    static void notifyFlagTableInfo(boolean flag, Hashtable table) {
    }

    static void notifyFlagTableOutcome(boolean flag, Hashtable table) {
    }

    static void notifyFlagTableReply(boolean flag, Hashtable table) {
    }

    static void notifyFlagTableResult(boolean flag, Hashtable table) {
    }

    static void notifyFlagTableStatus(boolean flag, Hashtable table) {
    }

    static void notifyFlagTableUpdate(boolean flag, Hashtable table) {
    }

    static void notifyFlagUpdate(boolean flag) {
    }

    static void notifyListResult(List list) {
    }

    static void notifyListUpdate(List list) {
    }

    static void notifyTableResult(Hashtable table) {
    }

    static void notifyTableStatus(Hashtable table) {
    }

    static void notifyTextFlag(String text, boolean flag) {
    }

    static void notifyTextFlagUpdate(String text, boolean flag) {
    }

    static void notifyTextResult(String text) {
    }

    static void notifyTextStatus(String text) {
    }

    static void notifyTextUpdate(String text) {
    }

    static void notifyValue(double value) {
    }

    static void o(boolean flag, Hashtable table) {
    }

    static void o1() {
    }

    static void o2() {
    }

    static void p(BBDeviceController controller, byte[] bytes) {
    }

    static void p0(boolean flag, Hashtable table) {
    }

    static void p1() {
    }

    static void q() {
    }

    static void q1(boolean flag, Hashtable table) {
    }

    static void r() {
    }

    static void r0() {
    }

    static void r1() {
    }

    static void runPrimaryTask(BBDeviceController controller) {
    }

    static void runSecondaryTask(BBDeviceController controller) {
    }

    static void s1() {
    }

    static void t(String text, boolean flag) {
    }

    static void t1(double value) {
    }

    static void u1() {
    }

    static void v() {
    }

    static void w(BBDeviceController controller) {
    }

    static void w0() {
    }

    static void x1(SPoCError error, String message) {
    }

    static void y() {
    }

    static void y1() {
    }

    static void z0() {
    }
}

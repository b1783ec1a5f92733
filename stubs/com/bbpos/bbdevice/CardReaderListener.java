// Stand-in for the vendor's reader core (the newer-protocol controller behind EmvSwipeController's
// external mode), which owns the link to a reader over audio, USB or serial. It opens no link:
// nothing in the app starts external mode, and the simulated reader is BBDeviceController. What
// the vendor command classes (CheckCardCommand, StartEmvProcess, the reply handlers) report
// through it goes to its DeviceListener. Requests are run through the vendor command of the same
// kind where the tree has one; the others answer CMD_NOT_AVAILABLE.
package com.bbpos.bbdevice;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioManager;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Passes each report of the vendor command classes to the one DeviceListener given at
 * construction. Requests either become a new command object built over the shared CommandState and
 * CommandConfig, or a CMD_NOT_AVAILABLE deviceError with an empty message. The link's state is the
 * connected flag in CommandState: startAudio and connectAudio set it true only for an AUDIO link
 * type, connectUsb only for USB, and the stop, disconnect and close paths clear it.
 * startTransactionRequest starts StartEmvProcess only while the state reports ready, and otherwise
 * returns false. Replies pass through the static CommandState.response and waiting fields, which
 * all instances share.
 */
class CardReaderListener {

    enum AccountSelectionCode {
        SUCCESS,
        CANCEL,
        INVALID_SELECTION,
        TIMEOUT
    }

    enum AmountInputCode {
        AMOUNT_ONLY,
        AMOUNT_AND_CASHBACK,
        CASHBACK_ONLY,
        AMOUNT_AND_TIPS,
        TIPS_ONLY,
        AMOUNT_AND_TIPS_IN_PERCENTAGE
    }

    enum AutoConfigError {
        PHONE_NOT_SUPPORTED,
        INTERRUPTED
    }

    enum BatteryStatus2 {
        LOW,
        CRITICALLY_LOW
    }

    enum CardCheckStatus {
        NO_CARD,
        INSERTED_CARD,
        NOT_ICC,
        BAD_SWIPE,
        MCR,
        MAG_HEAD_FAIL,
        TAP_CARD_DETECTED,
        MANUAL_PAN_ENTRY,
        CARD_NOT_SUPPORTED
    }

    enum CardEvent {
        CONFIRM_BUTTON_PRESSED,
        CANCEL_BUTTON_PRESSED,
        BUTTON_CONFIRMATION_TIMEOUT,
        DISPLAY_END,
        CANCELLED_BY_COMMAND
    }

    enum CardPrompt {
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

    enum CardWaitMode {
    }

    enum CommunicationMode {
        AUDIO,
        USB
    }

    enum ConnectionEvent {
    }

    enum ConnectionType {
        AUDIO,
        SERIAL,
        USB
    }

    enum ConnectionType2 {
        AID,
        GPRS,
        WIFI
    }

    enum ContactlessStatusCode {
        NOT_READY,
        IDLE,
        READY_TO_READ,
        PROCESSING,
        CARD_READ_SUCCESS,
        PROCESSING_ERROR_OR_CARD_NOT_REMOVED
    }

    enum ContactlessToneCode {
        SUCCESS,
        ALERT
    }

    enum CurrencyCharacterCode {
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

    enum DeviceModel {
        Payfun
    }

    enum DisplayPromptIconCode {
        CHECK_MARK,
        CROSS_MARK,
        EXCLAMATION_MARK
    }

    enum DisplayPromptOptionCode {
        DISPLAY_ONLY,
        DISPLAY_ONLY_WITHOUT_TIMEOUT,
        DISPLAY_WITH_CONFIRM_BUTTONS
    }

    enum DisplayText {
        AMOUNT,
        AMOUNT_OK_OR_NOT,
        APPLICATION_EXPIRED,
        APPROVED,
        APPROVED_PLEASE_SIGN,
        AUTHORISING,
        CALL_YOUR_BANK,
        CANCEL_OR_ENTER,
        CAPK_LOADING_FAILED,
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
        ERROR_STATUS_WORD,
        FINAL_CONFIRM,
        INCORRECT_CARD_DATA,
        INCORRECT_PIN,
        INSERT_CARD,
        INSERT_OR_SWIPE_CARD,
        INSERT_OR_TAP_CARD,
        INSERT_SWIPE_OR_TRY_ANOTHER_CARD,
        INVALID_INPUT,
        LAST_PIN_TRY,
        MULTIPLE_CARDS_DETECTED,
        NOT_ACCEPTED,
        NOT_ICC_CARD,
        NO_EMV_APPS,
        ONLINE_REQUIRED,
        PIN_OK,
        PIN_TRY_LIMIT_EXCEEDED,
        PLEASE_WAIT,
        PRESENT_ONLY_ONE_CARD,
        PROCESSING,
        PROCESSING_ERROR,
        REFER_TO_YOUR_PAYMENT_DEVICE,
        REMOVE_CARD,
        SELECT_ACCOUNT,
        SHOW_THANK_YOU,
        TAP_CARD_AGAIN,
        TIMEOUT,
        TOO_MANY_TAPS,
        TRANSACTION_TERMINATED,
        TRY_AGAIN,
        TRY_ANOTHER_INTERFACE,
        USE_CHIP_READER,
        USE_MAG_STRIPE,
        WELCOME
    }

    enum EmvReportKind {
        F1,
        F2,
        F3,
        F4
    }

    enum EncryptionKeySourceCode {
        BY_DEVICE_16_BYTES_RANDOM_NUMBER,
        BY_DEVICE_8_BYTES_RANDOM_NUMBER,
        BOTH,
        BY_SERVER_16_BYTES_WORKING_KEY,
        BY_SERVER_8_BYTES_WORKING_KEY,
        STORED_IN_DEVICE_16_BYTES_KEY
    }

    enum EncryptionKeyUsageCode {
        TEK,
        TAK,
        TPK
    }

    enum EncryptionMethodCode {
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

    enum EncryptionPaddingCode {
        ZERO_PADDING,
        PKCS7
    }

    enum ErrorCode2 {
        UNKNOWN,
        CMD_NOT_AVAILABLE,
        CMD_NOT_SUPPORT,
        DEVICE_BUSY,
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
        NOT_COMPATIBLE_ERROR,
        WAITING_FOR_DEVICE
    }

    enum InputResult {
        ENTERED,
        BYPASS,
        CANCEL,
        TIMEOUT,
        WRONG_LENGTH
    }

    enum LedModeCode {
        DEFAULT,
        ON,
        OFF,
        FLASH
    }

    enum NfcCardType {
        WAITING_FOR_CARD,
        CARD_DETECTED,
        WAITING_CARD_REMOVAL,
        CARD_REMOVED,
        TIMEOUT,
        CARD_NOT_SUPPORTED,
        MULTIPLE_CARD_DETECTED
    }

    enum PinEntryOrientationCode {
        ROTATION_0,
        ROTATION_90,
        ROTATION_180,
        ROTATION_270
    }

    enum PinEntryOutcome {
    }

    enum PinEntryRequest {
    }

    enum PrintOutcome {
        SUCCESS,
        NO_PAPER_OR_COVER_OPENED,
        WRONG_PRINTER_COMMAND,
        OVERHEAT,
        PRINTER_ERROR
    }

    enum ProductionTestResultCode {
    }

    enum ReadNdefRecordCode {
        READ_1ST,
        READ_NEXT
    }

    enum ResultCode {
        SUCCESS,
        TAG_NOT_FOUND,
        INVALID_LENGTH,
        INVALID_TLV_FORMAT,
        BOOTLOADER_NOT_SUPPORTED,
        TAG_NOT_ALLOWED_TO_ACCESS,
        USER_DEFINED_DATA_NOT_ENALBLED,
        TAG_NOT_WRITTEN_CORRECTLY,
        INVALID_VALUE
    }

    enum SelectionResult {
    }

    enum TransactionOutcome {
        APPROVED,
        TERMINATED,
        DECLINED,
        CANCELED_OR_TIMEOUT,
        CAPK_FAIL,
        NOT_ICC,
        DEVICE_ERROR,
        CARD_NOT_SUPPORTED,
        MISSING_MANDATORY_DATA,
        CARD_BLOCKED,
        CONDITION_NOT_SATISFIED,
        NO_EMV_APPS,
        ICC_CARD_REMOVED,
        INVALID_ICC_DATA,
        APPLICATION_BLOCKED,
        CANCELED,
        TIMEOUT,
        NOT_ACCEPTED
    }

    enum SessionErrorCode {
        SessionError_FirmwareNotSupported,
        SessionError_InvalidSession,
        SessionError_InvalidVendorToken,
        SessionError_SessionNotInitialized
    }

    enum TransactionTypeCode {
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

    enum VasResultCode {
        SUCCESS,
        VAS_DATA_NOT_FOUND,
        VAS_DATA_NOT_ACTIVATED,
        USER_INTERVENTION_REQUIRED,
        INCORRECT_COMMAND_DATA,
        UNSUPPORTED_APP_VERSION,
        NON_VAS_CARD_DETECTED
    }

    enum VasTerminalModeCode {
        VAS,
        DUAL,
        SINGLE,
        PAYMENT
    }

    interface DeviceListener {
        void deviceUnplugged();

        void autoConfigProgress(double progress);

        void onIntEvent(int arg0);

        void btv2Connected(BluetoothDevice bluetoothDevice);

        void selectionResult(SelectionResult result, int index);

        void autoConfigError(AutoConfigError autoConfigError);

        void batteryLow(BatteryStatus2 batteryStatus);

        void waitingForCard(CardWaitMode mode);

        void magStripeCardNumber(CardCheckStatus cardCheckStatus, String cardNumber);

        void checkCardResult(CardCheckStatus cardCheckStatus, Hashtable<String, String> cardData);

        void checkCardResultBytes(CardCheckStatus cardCheckStatus, byte[] cardData);

        void cardEvent(CardEvent cardEvent);

        void sessionEvent(ContactlessStatusCode code);

        void pinEvent(ContactlessToneCode code);

        void displayText(DisplayText displayText, String fontColor);

        void deviceError(ErrorCode2 errorCode, String fontColor);

        void emvReportKind(EmvReportKind emvReportKindFlag);

        void nfcDetectCardResult(NfcCardType cardType, Hashtable<String, Object> cardData);

        void phoneNumberReturned(InputResult result, String phoneNumber);

        void pinEntryResult(PinEntryOutcome result, Hashtable<String, String> data);

        void pinEntryRequested(PinEntryRequest request);

        void printResult(PrintOutcome result);

        void productionTestResult(ConnectionEvent conEvt, ProductionTestResultCode result, String fontColor);

        void productionTest(ConnectionEvent conEvt, String fontColor);

        void productionTestCancel(ConnectionEvent conEvt, boolean cancellable);

        void sessionError(SessionErrorCode errorCode, String fontColor);

        void updateTerminalSettingResult(ResultCode result);

        void readTerminalSettingResult(ResultCode result, String terminalSetting);

        void transactionResult(TransactionOutcome result);

        void transactionResultWithData(TransactionOutcome result, String tlv1);

        void wifiGprsSettingsResult(VasResultCode vasResultCode, Hashtable<String, Object> vasTlv);

        void capkDetail(ApplicationEntry result);

        void verifyIdRequested(String fontColor);

        void onStringPair(String arg0, String arg1);

        void onStringTriple(String arg0, String arg1, String arg2);

        void onStringQuad(String arg0, String arg1, String arg2, String arg3);

        void onStringBoolEvent(String arg0, boolean arg1);

        void viposBatchApduResult(Hashtable<Integer, String> apduResponses);

        void btv2DeviceListRefresh(List<BluetoothDevice> bluetoothList);

        void selectApplicationRequest(List<String> applications, boolean success);

        void integrityCheckResult(boolean valid);

        void autoConfigCompleted(boolean isDefaultSettings, String deviceName);

        void onBoolStringPair(boolean arg0, String arg1, String arg2);

        void onBoolStringPairInt(boolean arg0, String arg1, String arg2, int arg3);

        void encryptDecryptKeyResult(boolean arg0, String arg1, String arg2, int arg3, int arg4, String arg5);

        void readDisplaySettingsResult(boolean arg0, String arg1, String arg2, int arg3, String arg4);

        void keyExchangeResult(boolean asymmetric, Hashtable<String, String> exchangeKeyData);

        void batchDataBytes(byte[] batchData);

        void emvTransactionLog(String[] transactionLog);

        void batchDataDetected();

        void btv4Connected(BluetoothDevice bluetoothDevice);

        void viposApduResult(String apduResponse);

        void onStringPairB(String arg0, String arg1);

        void terminalSettingsRead(Hashtable<String, Object> settings);

        void onBoolEvent(boolean arg0);

        void emvCardBalance(boolean arg0, String arg1);

        void dataResult(boolean arg0, Hashtable<String, String> arg1);

        void reversalDataBytes(byte[] reversalData);

        void emvLoadLog(String[] dataLog);

        void onOnlineProcessDataDetected();

        void onStringEvent(String arg0);

        void ksnReturned(Hashtable<String, String> ksnData);

        void onBoolEventB(boolean arg0);

        void onBoolStringEvent(boolean arg0, String arg1);

        void powerOnIccResult(boolean success, Hashtable<String, String> atrInfo);

        void onlineProcessBytes(byte[] onlineProcessTlv8);

        void onReversalDataDetected();

        void randomReturned(String arg0);

        void onHashtableEvent(Hashtable<String, String> arg0);

        void disableInjectMasterKeyResult(boolean arg0);

        void updateDisplaySettingsResult(boolean arg0, String arg1);

        void noDeviceDetected();

        void onStringEventB(String arg0);

        void deviceInfoFlow1(Hashtable<String, String> arg0);

        void onBoolEventC(boolean arg0);

        void onBoolStringEventB(boolean arg0, String arg1);

        void devicePluggedEvent();

        void onStringEventC(String arg0);

        void onBoolEventD(boolean arg0);

        void onBoolStringEventC(boolean arg0, String arg1);

        void panConfirmRequested();

        void onStringEventD(String arg0);

        void onBoolEventE(boolean arg0);

        void onEvent();

        void onStringEventE(String arg0);

        void panConfirmResult(boolean arg0);

        void btv4Disconnected();

        void onStringEventF(String arg0);

        void enableBluetoothResult(boolean arg0);

        void onEventB();

        void onStringEventG(String arg0);

        void btv2Disconnected();

        void onDeviceDisplayingPrompt();

        void onDeviceHere(boolean arg0);

        void onDeviceReset(boolean arg0, BBDeviceController.DeviceResetReason arg1);

        void onDeviceResetAlert(int arg0);

        void onEnterStandbyMode();

        void onHardwareFunctionalTestResult(int arg0, int arg1, String arg2);

        void onPowerButtonPressed();

        void onPowerConnected(BBDeviceController.PowerSource arg0, BBDeviceController.BatteryStatus arg1);

        void onPowerDisconnected(BBDeviceController.PowerSource arg0);

        void onPowerDown();

        void onPrintDataCancelled();

        void onPrintDataEnd();

        void onRequestAmountConfirm(Hashtable<String, String> arg0);

        void onRequestClearDisplay();

        void onRequestDisplayAsterisk(String arg0, int arg1);

        void onRequestFinalConfirm();

        void onRequestKeypadResponse();

        void onRequestManualPanEntry(BBDeviceController.ManualPanEntryType arg0);

        void onRequestOnlineProcess(String arg0);

        void onRequestOtherAmount(BBDeviceController.AmountInputType arg0);

        void onRequestPrintData(int arg0, boolean arg1);

        void onRequestSelectAccountType();

        void onRequestSetAmount();

        void onRequestStartEmv();

        void onRequestTerminalTime();

        void onRequestVirtuCryptPEDIResponse(boolean arg0, Hashtable<String, String> arg1);

        void onRequestVirtuCryptPEDKResponse(boolean arg0, Hashtable<String, String> arg1);

        void onReturnAmount(BBDeviceController.AmountInputResult arg0, Hashtable<String, String> arg1);

        void onReturnAmountConfirmResult(boolean arg0);

        void onReturnApduResult(boolean arg0, Hashtable<String, String> arg1);

        void onReturnBatchData(String arg0);

        void onReturnCAPKList(List<ApplicationEntry> arg0);

        void onReturnCAPKLocation(String arg0);

        void onReturnCancelCheckCardResult(boolean arg0);

        void onReturnControlLEDResult(boolean arg0, String arg1);

        void onReturnDebugLog(Hashtable<String, Object> arg0);

        void onReturnDeviceInfo(Hashtable<String, String> arg0);

        void onReturnDisableAccountSelectionResult(boolean arg0);

        void onReturnDisableInputAmountResult(boolean arg0);

        void onReturnEmvCardDataResult(boolean arg0, String arg1);

        void onReturnEmvCardNumber(boolean arg0, String arg1);

        void onReturnEmvReport(String arg0);

        void onReturnEmvReportList(Hashtable<String, String> arg0);

        void onReturnEnableAccountSelectionResult(boolean arg0);

        void onReturnEnableInputAmountResult(boolean arg0);

        void onReturnEncryptDataResult(boolean arg0, Hashtable<String, String> arg1);

        void onReturnEncryptPinResult(boolean arg0, Hashtable<String, String> arg1);

        void onReturnInjectSessionKeyResult(boolean arg0, Hashtable<String, String> arg1);

        void onReturnNfcDataExchangeResult(boolean arg0, Hashtable<String, String> arg1);

        void onReturnPowerOffIccResult(boolean arg0);

        void onReturnReadAIDResult(Hashtable<String, Object> arg0);

        void onReturnReadDisplayStringResult(boolean arg0, Hashtable<String, String> arg1);

        void onReturnReadGprsSettingsResult(boolean arg0, Hashtable<String, Object> arg1);

        void onReturnReadWiFiSettingsResult(boolean arg0, Hashtable<String, Object> arg1);

        void onReturnReversalData(String arg0);

        void onReturnSetPinPadButtonsResult(boolean arg0);

        void onReturnSetPinPadOrientationResult(boolean arg0);

        void onReturnUpdateAIDResult(Hashtable<String, ResultCode> arg0);

        void onReturnUpdateCAPKResult(boolean arg0);

        void onReturnUpdateDisplayStringResult(boolean arg0, String arg1);

        void onReturnUpdateGprsSettingsResult(boolean arg0, Hashtable<String, ResultCode> arg1);

        void onReturnUpdateTerminalSettingsResult(Hashtable<String, ResultCode> arg0);

        void onReturnUpdateWiFiSettingsResult(boolean arg0, Hashtable<String, ResultCode> arg1);

        void onReturnVirtuCryptPEDICommandResult(boolean arg0, Hashtable<String, String> arg1);

        void onReturnVirtuCryptPEDKCommandResult(boolean arg0, Hashtable<String, String> arg1);

        void onSerialConnected();

        void onSerialDisconnected();

        void onSessionInitialized();

        void onUsbConnected();

        void onUsbDisconnected();

        void onWaitingReprintOrPrintNext();
    }

    /** Routes the audio of the reader link; configureAudio mutes the music stream for it. */
    static final class AudioRouteHelper {
        static void configureAudio(AudioManager audioManager) {
            updateAudio(audioManager);
        }
    }

    static DeviceModel currentModel;

    private final Context context;
    private final DeviceListener deviceListener;
    private final ConnectionType linkType;
    final CommandState state;
    final CommandConfig config;
    final SessionHandler session = new SessionHandler();
    ConnectionType2 connectionType = ConnectionType2.AID;
    PrintStream output;

    CardReaderListener(Context context, DeviceListener deviceListener, ConnectionType linkType) {
        this.context = context;
        this.deviceListener = deviceListener;
        this.linkType = linkType;
        this.state = new CommandState(this);
        this.config = new CommandConfig(this, linkType.name());
    }

    static String getDeviceVersion() {
        return "3.0.0-stand-in";
    }

    static Hashtable<String, String> parseTags(String tlv) {
        return TlvUtil.parseTlv(tlv);
    }

    static Hashtable<String, String> parseTlv(String tlv) {
        return TlvUtil.parseTlv(tlv);
    }

    /** Holds the music stream at a fixed level while the link uses the audio jack. */
    static void updateAudio(AudioManager audioManager) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - AudioReceiver.VOLUME_OFFSET, 0);
    }

    Context getContext() {
        return context;
    }

    ConnectionType getConnectionType() {
        return linkType;
    }

    /** Appended to every check card request; this core adds nothing. */
    String getSuffix() {
        return "";
    }

    /** Terminal data appended to EMV start; this core adds nothing. */
    String getTerminalData() {
        return "";
    }

    boolean isAvailable() {
        return state.isConnected();
    }

    /** A reply from the link: decoded replies go to the command that waits for them. */
    void onReply(byte[] reply) {
        CommandState.response = new ApduCommand(new byte[0], (byte) 0, (byte) 0, reply);
        state.setCommandResult(null, (byte) 0);
    }

    void finish(boolean success) {
        state.finish(null, success ? (byte) 0 : (byte) 12);
    }

    void sendCommand(String hex, boolean waitForReply) {
        if (waitForReply) {
            CommandState.waiting = true;
        }
        config.sendHexString(hex);
    }

    // ---- results the vendor command classes report ----

    void onError(ErrorCode2 errorCode, String message) {
        deviceListener.deviceError(errorCode, message);
    }

    void reportError(ErrorCode2 errorCode, String message) {
        deviceListener.deviceError(errorCode, message);
    }

    void onAbort() {
        deviceListener.onReturnCancelCheckCardResult(true);
    }

    void onApplications(List<ApplicationEntry> applications) {
        List<String> names = new ArrayList<String>();
        if (applications != null) {
            for (ApplicationEntry application : applications) {
                names.add(application.name);
            }
        }
        deviceListener.selectApplicationRequest(names, applications != null);
    }

    void onBooleanQuery(boolean result) {
        deviceListener.onBoolEvent(result);
    }

    void onCardData(CardCheckStatus status, Hashtable<String, String> data) {
        deviceListener.checkCardResult(status, data);
    }

    void onCardEvent(CardEvent event) {
        deviceListener.cardEvent(event);
    }

    void onConfirmation(boolean confirmed, String data) {
        deviceListener.onBoolStringEvent(confirmed, data);
    }

    void onDeviceInfo(Hashtable<String, String> deviceInfo) {
        deviceListener.onReturnDeviceInfo(deviceInfo);
    }

    void onDeviceInfo(String deviceInfo) {
        deviceListener.onStringEvent(deviceInfo);
    }

    void onNewProtocolInfo(Hashtable<String, String> deviceInfo) {
        deviceListener.deviceInfoFlow1(deviceInfo);
    }

    void onEnable(boolean enabled) {
        deviceListener.enableBluetoothResult(enabled);
    }

    void setEnabled(boolean enabled) {
        deviceListener.onBoolEventD(enabled);
    }

    void setStatus(String status) {
        deviceListener.onStringEventD(status);
    }

    void onFunctionKeyPressed(EmvReportKind key) {
        deviceListener.emvReportKind(key);
    }

    void onInputResult(InputResult result, String input) {
        deviceListener.phoneNumberReturned(result, input);
    }

    void onPrintOutcome(PrintOutcome outcome) {
        deviceListener.printResult(outcome);
    }

    void onPrintFinished() {
        deviceListener.onPrintDataEnd();
    }

    void onReset() {
        deviceListener.onDeviceReset(true, null);
    }

    void onResultCode(ResultCode result) {
        deviceListener.updateTerminalSettingResult(result);
    }

    void onReturnLanguages(String[] languages) {
        deviceListener.emvLoadLog(languages);
    }

    void onReturnPan(boolean success, String pan) {
        deviceListener.onReturnEmvCardNumber(success, pan);
    }

    void onReturnPanData(boolean success, String panData) {
        deviceListener.onReturnEmvCardDataResult(success, panData);
    }

    void onReturnPinResult(boolean success, Hashtable<String, String> data) {
        deviceListener.onReturnEncryptPinResult(success, data);
    }

    void onReturnSequenceData(String data) {
        deviceListener.onStringEventB(data);
    }

    void onReturnStatus(boolean status) {
        deviceListener.onBoolEventB(status);
    }

    void onReturnToggleStatus(boolean status) {
        deviceListener.onBoolEventC(status);
    }

    void onSessionInitialized() {
        deviceListener.onSessionInitialized();
    }

    void onStringInput(String input) {
        deviceListener.onStringEventC(input);
    }

    void onTransactionResult(boolean success, Hashtable<String, String> data) {
        deviceListener.dataResult(success, data);
    }

    void notifyAidResult(Hashtable<String, ResultCode> results) {
        deviceListener.onReturnUpdateAIDResult(results);
    }

    void notifyErrorResult(boolean success, Hashtable<String, String> data) {
        deviceListener.onReturnEncryptDataResult(success, data);
    }

    void notifyGprsResult(boolean success, Hashtable<String, ResultCode> results) {
        deviceListener.onReturnUpdateGprsSettingsResult(success, results);
    }

    void notifyResult(boolean success, Hashtable<String, ResultCode> results) {
        deviceListener.onReturnUpdateWiFiSettingsResult(success, results);
    }

    void notifyTerminalResult(Hashtable<String, ResultCode> results) {
        deviceListener.onReturnUpdateTerminalSettingsResult(results);
    }

    // ---- requests EmvSwipeController hands over in external mode ----

    void onCheckCardRequest(Hashtable<String, Object> params) {
        new CheckCardCommand(this, state, config).execute(params);
    }

    void startSwipeOrInsert(Hashtable<String, Object> params) {
        new CheckCardCommand(this, state, config).execute(params);
    }

    /** True when the request went to the reader; false while the link is busy or down. */
    boolean startTransactionRequest(Hashtable<String, Object> params) {
        if (!state.isReady()) {
            return false;
        }
        new StartEmvProcess(this, state, config).startEmv(params);
        return true;
    }

    boolean processTransaction(Hashtable<String, Object> params) {
        return startTransactionRequest(params);
    }

    void cancelTransaction() {
        new CancelCommand(this, state, config).execute();
    }

    void abortCardRead() {
        new CancelCommand2(this, state, config).execute();
    }

    void sendAbortCommand() {
        new CancelCommand3(this, state, config).send();
    }

    void resetTransaction() {
        new CancelCommand(this, state, config).execute();
    }

    void sendResetCommand() {
        new ResetCommand2(this, state, config).send();
    }

    void requestCardReadStatus() {
        new GetStatusCommand(this, state, config).execute();
    }

    void sendStatusCommand(int mode) {
        new GetStatusCommand2(this, state, config).send(mode);
    }

    void enablePinBypass() {
        new EnablePinEntryCommand(this, state, config).execute();
    }

    void disablePinBypass() {
        new DisablePinEntryCommand(this, state, config).execute();
    }

    void sendTextToDevice(String text) {
        new SingleTlvCommand(this, state, config).send(EmvTlvUtil.stringToHex(text));
    }

    void sendHexPayload(String hex) {
        new SingleTlvCommand(this, state, config).send(hex);
    }

    void onCardCheckCapk(String location) {
        notAvailable();
    }

    void onCardCheckTlv(String tlv) {
        notAvailable();
    }

    void onCardCheckReadTag(String tag) {
        notAvailable();
    }

    void onCardCheckAid(Hashtable table) {
        notAvailable();
    }

    void onLoadCapkRequest(ApplicationEntry capk) {
        notAvailable();
    }

    void handleTable(Hashtable<Integer, String[]> table) {
        notAvailable();
    }

    void sendAmountCommand(String amount) {
        notAvailable();
    }

    void sendDigitString(String digits) {
        notAvailable();
    }

    void sendHashtableCommand(Hashtable request) {
        notAvailable();
    }

    void sendNdefReadRequest(Hashtable<String, Object> request) {
        notAvailable();
    }

    void sendPrefixedHex(String hex) {
        notAvailable();
    }

    void sendResumeCommand() {
        notAvailable();
    }

    void sendStringCommand(String command) {
        notAvailable();
    }

    void sendTableCommand(Hashtable request) {
        notAvailable();
    }

    void sendVasTerminalMode(Hashtable request) {
        notAvailable();
    }

    void setDisplayEnabled(boolean enabled) {
        notAvailable();
    }

    void setDisplayMode(boolean enabled, String text) {
        notAvailable();
    }

    void startCardDetect() {
        notAvailable();
    }

    void startChipRead() {
        notAvailable();
    }

    void startKeypadInput() {
        notAvailable();
    }

    void startOnlineAuth() {
        notAvailable();
    }

    void startPinEntry() {
        notAvailable();
    }

    void startSwipeRead() {
        notAvailable();
    }

    void startTransaction() {
        notAvailable();
    }

    void startAudio() {
        state.setConnected(linkType == ConnectionType.AUDIO);
    }

    void connectAudio() {
        state.setConnected(linkType == ConnectionType.AUDIO);
    }

    void connectUsb() {
        state.setConnected(linkType == ConnectionType.USB);
    }

    void resume() {
        CommandState.waiting = false;
    }

    void cancelSession() {
        session.getState().dispatch(null);
        CommandState.b();
    }

    void stopAudioMode() {
        state.setConnected(false);
    }

    void stopSession() {
        state.setConnected(false);
        CommandState.b();
    }

    void disconnect() {
        state.setConnected(false);
    }

    void close() {
        state.setConnected(false);
        config.reset();
    }

    void destroy() {
        close();
    }

    private void notAvailable() {
        deviceListener.deviceError(ErrorCode2.CMD_NOT_AVAILABLE, "");
    }

    // ---- entry points the merged lambda classes call ----

    static void b(CardReaderListener core, String text) {
        core.onStringInput(text);
    }

    static void c(CardReaderListener core, Hashtable table) {
        core.onDeviceInfo(table);
    }

    static void f(CardReaderListener core, boolean connected) {
        core.state.setConnected(connected);
    }

    static void h(CardReaderListener core, AudioManager audioManager) {
        updateAudio(audioManager);
    }

    static void onConnectionEvent(CardReaderListener core, ConnectionEvent event, boolean connected) {
        core.state.setConnected(connected);
    }
}

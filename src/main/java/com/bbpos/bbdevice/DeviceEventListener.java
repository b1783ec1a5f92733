/*
 * Turns card-reader callbacks into calls on an EmvSwipeController, so the controller only ever
 * sees its own EmvSwipeController2 types. Each handler does one of four things: it ignores the
 * event, it only logs, it forwards the arguments unchanged, or it translates the reader's enum
 * into the matching controller enum before calling the controller. That translation happens either
 * inline in a switch or through an AmountLimits converter. Besides the devicePlugged flag, some
 * handlers read or clear static state held on EmvSwipeController (amountValue, externalMode,
 * defaultKey). On USB loss and on USB-related errors, that state is cleared and the controller's
 * device object is deleted before the controller hears of the event. Enum values that have no case
 * are dropped without any controller call.
 */
package com.bbpos.bbdevice;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Listens to the card reader events and forwards them to the controller.
 */
final class DeviceEventListener implements CardReaderListener.DeviceListener{
    private static final String listenerName = 
            CardReaderListener.DeviceListener.class.getName();
    
    /**
     * Set when a device plug, unplug or USB connection event has been received.
     */
    boolean devicePlugged = false;

    /**
     * Every forwarding handler calls through this reference. It is package-private and not final,
     * so same-package code can replace the target. A null value here makes every forwarding
     * handler throw NullPointerException. The devicePlugged flag above is only ever set to true in
     * this class, by deviceUnplugged, devicePluggedEvent and onUsbConnected; nothing here resets
     * it to false.
     */
    EmvSwipeController controller;


    /**
     * Stores the controller without checking it. There is no other setup, so the listener can
     * receive events as soon as it is constructed.
     */
    public DeviceEventListener(EmvSwipeController controller) {
        this.controller = controller;
    }

    /**
     * Logging hook; intentionally empty.
     * 
     * @param str
     */
    private void log(String str) {
    }

    /**
     * The controller is not notified. The only effect is raising the devicePlugged flag, the same
     * flag that plug-in and USB connection set.
     */
    @Override
    public void deviceUnplugged() {
        log("[onDeviceUnplugged]");
        devicePlugged = true;
    }

    /**
     * Reports the auto config progress. A value below the last reported one
     * advances the stored progress by one step, kept below 100.
     */
    @Override
    public void autoConfigProgress(double progress) {
        log("[onAutoConfigProgressUpdate]");
        // amountValue is static on EmvSwipeController, so every instance of this listener reads
        // and updates the same figure. The stored value only changes in this branch, when the
        // incoming reading is below it.
        if (progress < EmvSwipeController.amountValue) {
            // Example: with amountValue at 40.0 and a reading of 12.0, amountValue becomes 41.0
            // and 41.0 is reported. A reading that goes backwards still makes the shown figure
            // rise by one.
            EmvSwipeController.amountValue += 1;
            // Example: with amountValue at 99.5, the increment gives 100.5, which is pulled back
            // to 99.5 and reported again. Starting from any stored value below 100, this branch
            // never reports 100 or more, so repeated low readings stall just under it.
            if (EmvSwipeController.amountValue >= 100.0) {
                EmvSwipeController.amountValue -= 1;
            }
            controller.onAutoConfigProgress(EmvSwipeController.amountValue);
        } else {
            // A reading at or above the stored value is forwarded as is, and amountValue is left
            // unchanged. Example: with 41.0 stored, readings of 60.0 then 50.0 are both forwarded
            // raw, because 50.0 is compared with 41.0, not with 60.0.
            controller.onAutoConfigProgress(progress);
        }
    }

    /**
     * Accepted and dropped: no log call and no controller call.
     */
    @Override
    public void onIntEvent(int arg0) {
    }

    /**
     * Only logs; the connected device is not passed to the controller.
     */
    @Override
    public void btv2Connected(BluetoothDevice bluetoothDevice) {
        log("[onBTv2Connected]");
    }

    /**
     * Ignored; the selection result and index go nowhere.
     */
    @Override
    public void selectionResult(CardReaderListener.SelectionResult result,
            int index) {
    }

    /**
     * Only INTERRUPTED and PHONE_NOT_SUPPORTED reach the controller, each mapped to the
     * AudioErrorType of the same name. Any other auto-config error falls to default, so the
     * controller gets no error callback for it.
     */
    @Override
    public void autoConfigError(CardReaderListener.AutoConfigError autoConfigError) {
        log("[onAutoConfigError]");
        switch (autoConfigError) {
        case INTERRUPTED:
            controller
                    .onAutoConfigError(EmvSwipeController2.AudioErrorType.INTERRUPTED);
            break;
        case PHONE_NOT_SUPPORTED:
            controller
                    .onAutoConfigError(EmvSwipeController2.AudioErrorType.PHONE_NOT_SUPPORTED);
            break;
        default:
            break;
        }
    }

    /**
     * CRITICALLY_LOW and LOW map to the BatteryLevel values of the same name. Any other status is
     * dropped without a callback.
     */
    @Override
    public void batteryLow(CardReaderListener.BatteryStatus2 batteryStatus) {
        log("[onBatteryLow]");
        switch (batteryStatus) {
        case CRITICALLY_LOW:
            controller
                    .onBatteryLow(EmvSwipeController2.BatteryLevel.CRITICALLY_LOW);
            break;
        case LOW:
            controller.onBatteryLow(EmvSwipeController2.BatteryLevel.LOW);
            break;
        default:
            break;
        }
    }

    /**
     * Every wait mode is forwarded after conversion by AmountLimits.convertCardWaitMode; there is
     * no filtering here.
     */
    @Override
    public void waitingForCard(CardReaderListener.CardWaitMode mode) {
        log("[onWaitingForCard]");
        controller.onWaitingForCard(AmountLimits.convertCardWaitMode(mode));
    }

    /**
     * Only logs; neither the status nor the card number reaches the controller.
     */
    @Override
    public void magStripeCardNumber(CardReaderListener.CardCheckStatus cardCheckStatus,
            String cardNumber) {
        log("[onReturnMagStripeCardNumber]");
    }

    /**
     * Translates the reader's status into a SwipeStatus in the switch, then makes a single
     * controller call after it, so adding a status means adding one case that assigns s.
     */
    @Override
    public void checkCardResult(CardReaderListener.CardCheckStatus cardCheckStatus,
            Hashtable<String, String> cardData) {
        log("[onReturnCheckCardResult]");
        EmvSwipeController2.SwipeStatus s;
        switch (cardCheckStatus) {
        case MCR:
            s = EmvSwipeController2.SwipeStatus.MCR;
            break;
        case MAG_HEAD_FAIL:
            s = EmvSwipeController2.SwipeStatus.MAG_HEAD_FAIL;
            break;
        case NO_CARD:
            s = EmvSwipeController2.SwipeStatus.NONE; // No card detected
            break;
        case INSERTED_CARD:
            s = EmvSwipeController2.SwipeStatus.INSERTED_CARD;
            break;
        case NOT_ICC:
            s = EmvSwipeController2.SwipeStatus.NOT_ICC;
            break;
        case TAP_CARD_DETECTED:
            s = EmvSwipeController2.SwipeStatus.TAP_CARD_DETECTED;
            break;
        case CARD_NOT_SUPPORTED:
            s = EmvSwipeController2.SwipeStatus.CARD_NOT_SUPPORTED;
            break;
        case MANUAL_PAN_ENTRY: 
            s = EmvSwipeController2.SwipeStatus.MANUAL_PAN_ENTRY;
            break;
        case BAD_SWIPE:
            s = EmvSwipeController2.SwipeStatus.BAD_SWIPE;
            break; 
        // Any status without a case returns early, so the controller receives no check-card result
        // at all rather than a default status.
        default:
            return;
        }
        // The same Hashtable the reader supplied is handed on; a null cardData is passed through
        // as is.
        controller.onReturnCheckCardResult(s, cardData);
    }

    /**
     * Only logs. The byte-array form of the check-card result is not forwarded; only the Hashtable
     * form in checkCardResult reaches the controller.
     */
    @Override
    public void checkCardResultBytes(CardReaderListener.CardCheckStatus cardCheckStatus,
            byte[] cardData) {
        log("[onReturnCheckCardResultByteArray]");
    }


    /**
     * cardEvent, sessionEvent and pinEvent accept their events and do nothing, not even a log
     * call.
     */
    @Override
    public void cardEvent(CardReaderListener.CardEvent cardEvent) {
    }

    @Override
    public void sessionEvent(CardReaderListener.ContactlessStatusCode code) {

    }

    @Override
    public void pinEvent(CardReaderListener.ContactlessToneCode code) {

    }

    /**
     * Each listed DisplayText maps to the DisplayMessage of the same name, and fontColor passes
     * through unchanged. A value added to the reader enum needs a new case here; otherwise it
     * falls to default and nothing is shown.
     */
    @Override
    public void displayText(CardReaderListener.DisplayText displayText, String fontColor) {
        log("[onRequestDisplayText]");
        switch (displayText) {
        case APPROVED:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.APPROVED, fontColor);
            break;
        case ENTER_AMOUNT:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.ENTER_AMOUNT, fontColor);
            break;
        case ENTER_PIN:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.ENTER_PIN, fontColor);
            break;
        case INCORRECT_PIN:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.INCORRECT_PIN, fontColor);
            break;
        case PLEASE_WAIT:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.PLEASE_WAIT, fontColor);
            break;
        case PROCESSING:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.PROCESSING, fontColor);
            break;
        case REMOVE_CARD:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.REMOVE_CARD, fontColor);
            break;
        case TRY_AGAIN:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.TRY_AGAIN, fontColor);
            break;
        case TRY_ANOTHER_INTERFACE:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.TRY_ANOTHER_INTERFACE, fontColor);
            break;
        case USE_CHIP_READER:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.USE_CHIP_READER, fontColor);
            break;
        case USE_MAG_STRIPE:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.USE_MAG_STRIPE, fontColor);
            break;
        case NOT_ACCEPTED:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.NOT_ACCEPTED, fontColor);
            break;
        case TRANSACTION_TERMINATED:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.TRANSACTION_TERMINATED, fontColor);
            break;
        case PIN_OK:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.PIN_OK, fontColor);
            break;
        case CANCEL_OR_ENTER:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.CANCEL_OR_ENTER, fontColor);
            break;
        case INSERT_CARD:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.INSERT_CARD, fontColor);
            break;
        case PROCESSING_ERROR:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.PROCESSING_ERROR, fontColor);
            break;
        case DECLINED:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.DECLINED, fontColor);
            break;
        case CARD_ERROR:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.CARD_ERROR, fontColor);
            break;
        case CALL_YOUR_BANK:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.CALL_YOUR_BANK, fontColor);
            break;
        case REFER_TO_YOUR_PAYMENT_DEVICE:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.REFER_TO_YOUR_PAYMENT_DEVICE, fontColor);
            break;
        case AMOUNT:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.AMOUNT, fontColor);
            break;
        case AMOUNT_OK_OR_NOT:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.AMOUNT_OK_OR_NOT, fontColor);
            break;
        case CAPK_LOADING_FAILED:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.CAPK_LOADING_FAILED, fontColor);
            break;
        case ONLINE_REQUIRED:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.ONLINE_REQUIRED, fontColor);
            break;
        case LAST_PIN_TRY:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.LAST_PIN_TRY, fontColor);
            break;
        case WELCOME:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.WELCOME, fontColor);
            break;
        case INSERT_OR_TAP_CARD:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.INSERT_OR_TAP_CARD, fontColor);
            break;
        case ERROR_STATUS_WORD:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.ERROR_STATUS_WORD, fontColor);
            break;
        case INCORRECT_CARD_DATA:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.INCORRECT_CARD_DATA, fontColor);
            break;
        case SELECT_ACCOUNT:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.SELECT_ACCOUNT, fontColor);
            break;
        case APPROVED_PLEASE_SIGN:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.APPROVED_PLEASE_SIGN, fontColor);
            break;
        case TAP_CARD_AGAIN:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.TAP_CARD_AGAIN, fontColor);
            break;
        case AUTHORISING:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.AUTHORISING, fontColor);
            break;
        case MULTIPLE_CARDS_DETECTED:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.MULTIPLE_CARDS_DETECTED, fontColor);
            break;
        case INSERT_OR_SWIPE_CARD:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.INSERT_OR_SWIPE_CARD, fontColor);
            break;
        case PRESENT_ONLY_ONE_CARD:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.PRESENT_ONLY_ONE_CARD, fontColor);
            break;
        case INSERT_SWIPE_OR_TRY_ANOTHER_CARD:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.INSERT_SWIPE_OR_TRY_ANOTHER_CARD, fontColor);
            break;
        case TIMEOUT:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.TIMEOUT, fontColor);
            break;
        case APPLICATION_EXPIRED:
            controller.onRequestDisplayText(
                    EmvSwipeController2.DisplayMessage.APPLICATION_EXPIRED, fontColor);
            break;
        case FINAL_CONFIRM:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.FINAL_CONFIRM, fontColor);
            break;
        case SHOW_THANK_YOU:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.SHOW_THANK_YOU, fontColor);
            break;
        case PIN_TRY_LIMIT_EXCEEDED:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.PIN_TRY_LIMIT_EXCEEDED, fontColor);
            break;
        case CTL_NO_EMV_APPS:
            controller.onRequestDisplayText(EmvSwipeController2.DisplayMessage.CTL_NO_EMV_APPS, fontColor);
            break;
        case CTL_APP_NOT_SUPPORTED:
            controller.onRequestDisplayText(EmvSwipeController2.DisplayMessage.CTL_APP_NOT_SUPPORTED, fontColor);
            break;
        case CTL_TRANSACTION_LIMIT_EXCEEDED:
            controller.onRequestDisplayText(EmvSwipeController2.DisplayMessage.CTL_TRANSACTION_LIMIT_EXCEEDED, fontColor);
            break;
        case INVALID_INPUT:
            controller.onRequestDisplayText(EmvSwipeController2.DisplayMessage.INVALID_INPUT, fontColor);
            break;
        case TOO_MANY_TAPS:
            controller.onRequestDisplayText(EmvSwipeController2.DisplayMessage.TOO_MANY_TAPS, fontColor);
            break;
        case NOT_ICC_CARD:
            controller.onRequestDisplayText(EmvSwipeController2.DisplayMessage.NOT_ICC_CARD, fontColor);
            break;
        case CARD_INSERTED:
            controller.onRequestDisplayText(EmvSwipeController2.DisplayMessage.CARD_INSERTED, fontColor);
            break;
        case CARD_REMOVED:
            controller.onRequestDisplayText(EmvSwipeController2.DisplayMessage.CARD_REMOVED, fontColor);
            break;
        case CARD_IS_STILL_INSERTED:
            controller.onRequestDisplayText(EmvSwipeController2.DisplayMessage.CARD_IS_STILL_INSERTED, fontColor);
            break;

        case NO_EMV_APPS:
            controller
                    .onRequestDisplayText(EmvSwipeController2.DisplayMessage.NO_EMV_APPS, fontColor);
            break;
        // Values without a case produce no onRequestDisplayText call.
        default:
            break;
        }
    }

    /**
     * Most codes map one-to-one to the ErrorCode2 of the same name, with fontColor passed through.
     * Two pairs collapse into one code, and some codes clear shared state before reporting.
     */
    @Override
    public void deviceError(CardReaderListener.ErrorCode2 errorCode,
            String fontColor) {
        log("[onError]");
        switch (errorCode) {
        case COMM_ERROR:
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.COMM_ERROR,
                            fontColor);
            break;

        // CMD_NOT_SUPPORT is reported as CMD_NOT_AVAILABLE, so the controller cannot tell the two
        // apart.
        case CMD_NOT_AVAILABLE:
        case CMD_NOT_SUPPORT:
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE,
                            fontColor);
            break;

        case TAMPER:
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.TAMPER,
                            fontColor);
            break;
        case UNKNOWN:
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.UNKNOWN,
                            fontColor);
            break;
        // WAITING_FOR_DEVICE is reported as DEVICE_BUSY, sharing the same controller code.
        case WAITING_FOR_DEVICE:
        case DEVICE_BUSY:
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.DEVICE_BUSY,
                            fontColor);
            break;
        case INPUT_INVALID:
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.INPUT_INVALID,
                            fontColor);
            break;
        case FAIL_TO_START_AUDIO:
            // For an audio start failure, externalMode is turned off and controller state is reset
            // before onError runs, so the error handler already sees the reset state. defaultKey
            // and the device controller are kept, unlike the USB cases below.
            EmvSwipeController.externalMode = false;
            controller.resetState();
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.FAIL_TO_START_AUDIO,
                            fontColor);
            break;
        case VOLUME_WARNING_NOT_ACCEPTED:
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.VOLUME_WARNING_NOT_ACCEPTED,
                            fontColor);
            break;
        case USB_DEVICE_NOT_FOUND:
            // USB failures do a full teardown in this order: clear externalMode, drop defaultKey,
            // reset state, delete the device controller, then report. A handler of onError
            // therefore runs with no live device controller. onUsbDisconnected performs the same
            // steps.
            EmvSwipeController.externalMode = false;
            EmvSwipeController.defaultKey = null;
            controller.resetState();
            controller.deleteBBDeviceController();
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.USB_DEVICE_NOT_FOUND,
                            fontColor);
            break;
        case USB_DEVICE_PERMISSION_DENIED:
            // Same teardown as USB_DEVICE_NOT_FOUND, in the same order, before the report.
            EmvSwipeController.externalMode = false;
            EmvSwipeController.defaultKey = null;
            controller.resetState();
            controller.deleteBBDeviceController();
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.USB_DEVICE_PERMISSION_DENIED,
                            fontColor);
            break;
        case USB_NOT_SUPPORTED:
            // Same teardown again, so all three USB errors leave the controller in the same state.
            EmvSwipeController.externalMode = false;
            EmvSwipeController.defaultKey = null;
            controller.resetState();
            controller.deleteBBDeviceController();
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.USB_NOT_SUPPORTED,
                            fontColor);
            break;
        case HARDWARE_NOT_SUPPORTED:
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.HARDWARE_NOT_SUPPORTED,
                            fontColor);
            break;
        case INVALID_FUNCTION_IN_CURRENT_MODE:
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.INVALID_FUNCTION_IN_CURRENT_MODE,
                            fontColor);
            break;
        case COMM_LINK_UNINITIALIZED:
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED,
                            fontColor);
            // return instead of break; nothing follows the switch, so the effect is the same.
            return;
        case CASHBACK_NOT_SUPPORTED:
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.CASHBACK_NOT_SUPPORTED,
                            fontColor);
            break;
        case PCI_ERROR:
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.PCI_ERROR,
                            fontColor);
            break;
        case CONTACTLESS_ERROR:
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.CONTACTLESS_ERROR,
                            fontColor);
            break;
        case NOT_COMPATIBLE_ERROR:
            controller
                    .onError(
                            EmvSwipeController2.ErrorCode2.NOT_COMPATIBLE_ERROR,
                            fontColor);
            break;
        // Codes without a case are dropped and the controller gets no onError call.
        default:
            break;
        }
    }

    /**
     * Ignored.
     */
    @Override
    public void emvReportKind(CardReaderListener.EmvReportKind emvReportKindFlag) {
    }

    /**
     * The card type is converted by AmountLimits.convertNfcCardType; cardData is forwarded
     * unchanged.
     */
    @Override
    public void nfcDetectCardResult(CardReaderListener.NfcCardType cardType,
            Hashtable<String, Object> cardData) {
        log("[onReturnNfcDetectCardResult]");
        controller.onReturnNfcDetectCardResult(
                AmountLimits.convertNfcCardType(cardType), cardData);
    }

    /**
     * Only logs; the result and phone number are not forwarded.
     */
    @Override
    public void phoneNumberReturned(CardReaderListener.InputResult result,
            String phoneNumber) {
        log("[onReturnPhoneNumber]");
    }

    /**
     * Only logs; the PIN entry outcome and its data never reach the controller.
     */
    @Override
    public void pinEntryResult(CardReaderListener.PinEntryOutcome result,
            Hashtable<String, String> data) {
        log("[onReturnPinEntryResult]");
    }

    /**
     * The request detail is dropped; the controller gets a bare onRequestPinEntry call.
     */
    @Override
    public void pinEntryRequested(CardReaderListener.PinEntryRequest request) {
        log("[onRequestPinEntry]");
        controller.onRequestPinEntry();
    }

    /**
     * Only logs; print and production-test events, here and below, are not forwarded.
     */
    @Override
    public void printResult(CardReaderListener.PrintOutcome result) {
        log("[onReturnPrintResult]");
    }

    @Override
    public void productionTestResult(CardReaderListener.ConnectionEvent conEvt,
            CardReaderListener.ProductionTestResultCode result, String fontColor) {
        log("[onProductionTestResult]");
    }

    @Override
    public void productionTest(CardReaderListener.ConnectionEvent conEvt, String fontColor) {
        log("[onProductionTest]");
    }

    @Override
    public void productionTestCancel(CardReaderListener.ConnectionEvent conEvt,
            boolean cancellable) {
        log("[onProductionTestCancel]");

    }

    /**
     * The session error is converted by AmountLimits.convertSessionError and forwarded with
     * fontColor.
     */
    @Override
    public void sessionError(CardReaderListener.SessionErrorCode errorCode,
            String fontColor) {
        log("[onSessionError]");

        controller.onSessionError(
                AmountLimits.convertSessionError(errorCode), fontColor);
    }

    /**
     * The result code is converted by AmountLimits.convertResultCode before forwarding.
     */
    @Override
    public void updateTerminalSettingResult(CardReaderListener.ResultCode result) {
        log("[onReturnUpdateTerminalSettingResult]");

        controller
                .onReturnUpdateTerminalSettingResult(AmountLimits.convertResultCode(result));
    }

    /**
     * Uses the two-argument onReturnReadTerminalSettingResult overload. terminalSettingsRead
     * further down uses the one-argument overload with converted settings.
     */
    @Override
    public void readTerminalSettingResult(CardReaderListener.ResultCode result,
            String terminalSetting) {
        log("[onReturnReadTerminalSettingResult]");

        controller.onReturnReadTerminalSettingResult(
                AmountLimits.convertResultCode(result),
                terminalSetting);
    }

    /**
     * Each listed outcome maps to the TransactionResult2 of the same name and is reported with a
     * freshly created empty Hashtable. The controller therefore gets a non-null but empty data
     * table from this path.
     */
    @Override
    public void transactionResult(
            CardReaderListener.TransactionOutcome result) {
        log("[onReturnTransactionResult]");
        switch (result) {
        case APPROVED:
            controller.onReturnTransactionResult(
                    EmvSwipeController2.TransactionResult2.APPROVED,
                    new Hashtable<String, String>());
            break;
        case TERMINATED:
            controller.onReturnTransactionResult(
                    EmvSwipeController2.TransactionResult2.TERMINATED,
                    new Hashtable<String, String>());
            break;
        case DECLINED:
            controller.onReturnTransactionResult(
                    EmvSwipeController2.TransactionResult2.DECLINED,
                    new Hashtable<String, String>());
            break;
        case CANCELED_OR_TIMEOUT:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.CANCELED_OR_TIMEOUT,
                            new Hashtable<String, String>());
            break;
        case CAPK_FAIL:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.CAPK_FAIL,
                            new Hashtable<String, String>());
            break;
        case NOT_ICC:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.NOT_ICC,
                            new Hashtable<String, String>());
            break;
        case DEVICE_ERROR:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.DEVICE_ERROR,
                            new Hashtable<String, String>());
            break;
        case CARD_NOT_SUPPORTED:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.CARD_NOT_SUPPORTED,
                            new Hashtable<String, String>());
            break;
        case MISSING_MANDATORY_DATA:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.MISSING_MANDATORY_DATA,
                            new Hashtable<String, String>());
            break;
        case CARD_BLOCKED:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.CARD_BLOCKED,
                            new Hashtable<String, String>());
            break;
        case CONDITION_NOT_SATISFIED:
            controller.onReturnTransactionResult(
                    EmvSwipeController2.TransactionResult2.CONDITION_NOT_SATISFIED,
                    new Hashtable<String, String>());
            break;
        case NO_EMV_APPS:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.NO_EMV_APPS,
                            new Hashtable<String, String>());
            break;
        case ICC_CARD_REMOVED:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.ICC_CARD_REMOVED,
                            new Hashtable<String, String>());
            break;
        case INVALID_ICC_DATA:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.INVALID_ICC_DATA,
                            new Hashtable<String, String>());
            break;
        case APPLICATION_BLOCKED:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.APPLICATION_BLOCKED,
                            new Hashtable<String, String>());
            break;
        case CANCELED:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.CANCELED,
                            new Hashtable<String, String>());
            break;
        case TIMEOUT:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.TIMEOUT,
                            new Hashtable<String, String>());
            break;
        case NOT_ACCEPTED:
            // not reported to the controller
            return;
        // Other outcomes, like NOT_ACCEPTED, produce no controller call.
        default:
            break;
        }
    }
    
    /**
     * Same outcome mapping as transactionResult, but tlv1 is forwarded through the String overload
     * of onReturnTransactionResult. A change to the handled outcomes has to be made in both
     * methods.
     */
    @Override
    public void transactionResultWithData(
            CardReaderListener.TransactionOutcome result, String tlv1) {
        log("[onReturnTransactionResult]");
        switch (result) {
        case APPROVED:
            controller.onReturnTransactionResult(
                    EmvSwipeController2.TransactionResult2.APPROVED,
                    tlv1);
            break;
        case TERMINATED:
            controller.onReturnTransactionResult(
                    EmvSwipeController2.TransactionResult2.TERMINATED,
                    tlv1);
            break;
        case DECLINED:
            controller.onReturnTransactionResult(
                    EmvSwipeController2.TransactionResult2.DECLINED,
                    tlv1);
            break;
        case CANCELED_OR_TIMEOUT:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.CANCELED_OR_TIMEOUT,
                            tlv1);
            break;
        case CAPK_FAIL:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.CAPK_FAIL,
                            tlv1);
            break;
        case NOT_ICC:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.NOT_ICC,
                            tlv1);
            break;
        case DEVICE_ERROR:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.DEVICE_ERROR,
                            tlv1);
            break;
        case CARD_NOT_SUPPORTED:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.CARD_NOT_SUPPORTED,
                            tlv1);
            break;
        case MISSING_MANDATORY_DATA:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.MISSING_MANDATORY_DATA,
                            tlv1);
            break;
        case CARD_BLOCKED:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.CARD_BLOCKED,
                            tlv1);
            break;
        case CONDITION_NOT_SATISFIED:
            controller.onReturnTransactionResult(
                    EmvSwipeController2.TransactionResult2.CONDITION_NOT_SATISFIED,
                    tlv1);
            break;
        case NO_EMV_APPS:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.NO_EMV_APPS,
                            tlv1);
            break;
        case ICC_CARD_REMOVED:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.ICC_CARD_REMOVED,
                            tlv1);
            break;
        case INVALID_ICC_DATA:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.INVALID_ICC_DATA,
                            tlv1);
            break;
        case APPLICATION_BLOCKED:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.APPLICATION_BLOCKED,
                            tlv1);
            break;
        case CANCELED:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.CANCELED,
                            tlv1);
            break;
        case TIMEOUT:
            controller
                    .onReturnTransactionResult(
                            EmvSwipeController2.TransactionResult2.TIMEOUT,
                            tlv1);
            break;
        case NOT_ACCEPTED:
            // not reported to the controller
            return;
        // Outcomes without a case produce no call.
        default:
            break;
        }
    }

    /**
     * Forwards the result as a VAS result: the code is converted by AmountLimits.convertVasResult
     * and the TLV table is passed unchanged to onReturnVasResult. There is no log call.
     */
    @Override
    public void wifiGprsSettingsResult(
            CardReaderListener.VasResultCode vasResultCode,
            Hashtable<String, Object> vasTlv) {
        
        controller.onReturnVasResult(AmountLimits.convertVasResult(vasResultCode),
                vasTlv);
    }

    /**
     * Converts a single entry with AmountLimits.convertCapk, the same converter onReturnCAPKList
     * applies to each element.
     */
    @Override
    public void capkDetail(ApplicationEntry result) {
        log("[onReturnCAPKDetail]");

        controller.onReturnCapkDetail(AmountLimits.convertCapk(result));
    }

    /**
     * Only fontColor is forwarded; the controller call is onVerifyId.
     */
    @Override
    public void verifyIdRequested(String fontColor) {
        log("[onRequestVerifyID]");

        controller.onVerifyId(fontColor);
    }

    /**
     * This and the other generic onString, onBool and onEvent handlers in this class accept their
     * arguments and do nothing.
     */
    @Override
    public void onStringPair(String arg0, String arg1) {
    }

    @Override
    public void onStringTriple(String arg0, String arg1, String arg2) {
    }

    @Override
    public void onStringQuad(String arg0, String arg1, String arg2, String arg3) {
    }

    @Override
    public void onStringBoolEvent(String arg0, boolean arg1) {
    }

    /**
     * The Integer-keyed response table is forwarded unchanged.
     */
    @Override
    public void viposBatchApduResult(
            Hashtable<Integer, String> apduResponses) {
        log("[onReturnViposBatchExchangeApduResult]");
        controller.onReturnViposBatchExchangeApduResult(apduResponses);
    }

    /**
     * Only logs; the refreshed device list is not forwarded.
     */
    @Override
    public void btv2DeviceListRefresh(List<BluetoothDevice> bluetoothList) {
        log("[onBTv2DeviceListRefresh]");
    }

    /**
     * The list is cast to ArrayList, so a List of any other class throws ClassCastException here
     * before the controller is called. The success flag is not passed on.
     */
    @Override
    public void selectApplicationRequest(List<String> applications,
            boolean success) {
        log("[onRequestSelectApplication]");

        controller.onRequestSelectApplication((ArrayList<String>) applications);
    }

    /**
     * The validity flag is forwarded unchanged.
     */
    @Override
    public void integrityCheckResult(boolean valid) {
        log("[onReturnIntegrityCheckResult]");
        
        controller.onIntegrityCheckResult(valid);
    }

    /**
     * Non-default settings are stored through AudioConfig2.storeSettings under deviceName before
     * the controller is called, so storing is finished by the time the callback runs. Default
     * settings are never stored.
     */
    @Override
    public void autoConfigCompleted(boolean isDefaultSettings, 
            String deviceName) {
        log("[onAutoConfigCompleted]");
        if (!isDefaultSettings) {
            AudioConfig2.storeSettings(deviceName);
        }
        controller.onAutoConfigCompleted(isDefaultSettings, deviceName);
    }

    @Override
    public void onBoolStringPair(boolean arg0, String arg1, String arg2) {
    }

    @Override
    public void onBoolStringPairInt(boolean arg0, String arg1, String arg2, int arg3) {
    }

    /**
     * Only logs; none of the key result values are forwarded.
     */
    @Override
    public void encryptDecryptKeyResult(boolean arg0, String arg1,
            String arg2, int arg3, int arg4, String arg5) {
        log("[onReturnEncryptDecryptOpKeyResult]");
    }

    /**
     * Only logs; the display settings are not forwarded.
     */
    @Override
    public void readDisplaySettingsResult(boolean arg0, String arg1,
            String arg2, int arg3, String arg4) {
        log("[onReturnReadDisplaySettingsResult]");
    }

    /**
     * The asymmetric flag and key data table are forwarded unchanged.
     */
    @Override
    public void keyExchangeResult(boolean asymmetric,
            Hashtable<String, String> exchangeKeyData) {
        log("[onReturnKeyExchangeResult]");
        controller.onReturnKeyExchangeResult(asymmetric, exchangeKeyData);
    }

    /**
     * The byte-array batch goes to onReturnBatchData. The String form in onReturnBatchData below
     * goes to onBatchData instead.
     */
    @Override
    public void batchDataBytes(byte[] batchData) {
        log("[onReturnBatchDataByteArray]");

        controller.onReturnBatchData(batchData);
    }

    /**
     * The log array is forwarded unchanged.
     */
    @Override
    public void emvTransactionLog(String[] transactionLog) {
        log("[onReturnEmvTransactionLog]");

        controller.onReturnEmvTransactionLog(transactionLog);
    }

    /**
     * A bare notification with no data.
     */
    @Override
    public void batchDataDetected() {
        log("[onBatchDataDetected]");
        controller.onBatchDataDetected();
    }

    /**
     * Only logs; the device is not forwarded.
     */
    @Override
    public void btv4Connected(BluetoothDevice bluetoothDevice) {
        log("[onBTv4Connected]");
    }

    /**
     * The single APDU response string goes to onExchangeApduResult.
     */
    @Override
    public void viposApduResult(String apduResponse) {
        log("[onReturnViposExchangeApduResult]");
        controller.onExchangeApduResult(apduResponse);
    }

    @Override
    public void onStringPairB(String arg0, String arg1) {
    }

    /**
     * The settings table is converted by AmountLimits.convertSettings and given to the
     * one-argument onReturnReadTerminalSettingResult overload.
     */
    @Override
    public void terminalSettingsRead(Hashtable<String, Object> settings) {
        log("[onReturnReadTerminalSettingResult]");
        controller
                .onReturnReadTerminalSettingResult(AmountLimits.convertSettings(settings));
    }

    @Override
    public void onBoolEvent(boolean arg0) {
    }

    /**
     * Both values are forwarded unchanged.
     */
    @Override
    public void emvCardBalance(boolean arg0,String arg1){
        log("[onReturnEmvCardBalance]");
        
        controller.onReturnEmvCardBalance(arg0,arg1);
    }

    /**
     * Forwarded as a master-key injection result, with no log call.
     */
    @Override
    public void dataResult(boolean arg0, Hashtable<String, String> arg1) {
        controller.onReturnInjectMasterKeyResult(arg0, arg1);
    }

    /**
     * Byte-array reversal data goes to onReturnReversalData. The String form in
     * onReturnReversalData below goes to onReversalData.
     */
    @Override
    public void reversalDataBytes(byte[] reversalData) {
        log("[onReturnReversalDataByteArray]");
        controller.onReturnReversalData(reversalData);
    }

    /**
     * The load log array is forwarded unchanged.
     */
    @Override
    public void emvLoadLog(String[] dataLog) {
        log("[onReturnEmvLoadLog]");
        
        controller.onReturnEmvLoadLog(dataLog);
    }

    /**
     * A bare notification; the data itself arrives through onlineProcessBytes or
     * onRequestOnlineProcess.
     */
    @Override
    public void onOnlineProcessDataDetected() {
        log("[onOnlineProcessDataDetected]");
        controller.onOnlineProcessDataDetected();
    }

    @Override
    public void onStringEvent(String arg0) {
    }

    /**
     * The KSN table is forwarded to onKsnResult unchanged.
     */
    @Override
    public void ksnReturned(Hashtable<String, String> ksnData) {
        log("[onReturnKsn]");
        controller.onKsnResult(ksnData);
    }

    @Override
    public void onBoolEventB(boolean arg0) {
    }

    @Override
    public void onBoolStringEvent(boolean arg0, String arg1) {
    }

    /**
     * Reads the keys "atr", "atrLength" and "ksn" and forwards them as separate arguments. atrInfo
     * must be non-null, or a NullPointerException is thrown before the controller is called. A
     * missing atr or ksn is forwarded as null.
     */
    @Override
    public void powerOnIccResult(boolean success, Hashtable<String, String> atrInfo) {
        log("[onReturnPowerOnIccResult]");
        String atr = atrInfo.get("atr");
        // If atrLength is absent or not a decimal integer, Integer.parseInt throws
        // NumberFormatException and the controller is never called. Example: "19" becomes 19.
        int atrLength = Integer.parseInt(atrInfo.get("atrLength"));
        String ksn = atrInfo.get("ksn");
        controller.onReturnPowerOnIccResult(success,ksn,atr,atrLength);
    }

    /**
     * Bytes go to the controller's onRequestOnlineProcess, while the String form in
     * onRequestOnlineProcess goes to onOnlineProcess. The names cross over, which matters when
     * tracing a call.
     */
    @Override
    public void onlineProcessBytes(byte[] onlineProcessTlv8) {
        log("[onRequestOnlineProcessByteArray]");
        controller.onRequestOnlineProcess(onlineProcessTlv8);
    }

    /**
     * A bare notification; the data arrives through reversalDataBytes or onReturnReversalData.
     */
    @Override
    public void onReversalDataDetected() {
        log("[onReversalDataDetected]");
        controller.onReversalDataDetected();
    }

    /**
     * Only logs; the random value is not forwarded.
     */
    @Override
    public void randomReturned(String arg0) {
        log("[onReturnRandom]");
    }

    @Override
    public void onHashtableEvent(Hashtable<String, String> arg0) {
    }

    /**
     * Only logs, as do updateDisplaySettingsResult and deviceInfoFlow1 below.
     */
    @Override
    public void disableInjectMasterKeyResult(boolean arg0) {
        log("[onReturnDisableInjectMasterKey]");
    }

    @Override
    public void updateDisplaySettingsResult(boolean arg0, String arg1) {
        log("[onReturnUpdateDisplaySettingsResult]");
    }

    /**
     * Forwarded with no data.
     */
    @Override
    public void noDeviceDetected() {
        log("[onNoDeviceDetected]");
        
        controller.onNoDeviceDetected();
    }

    @Override
    public void onStringEventB(String arg0) {
    }

    @Override
    public void deviceInfoFlow1(Hashtable<String, String> arg0){
        log("[onReturnDeviceInfoFlow1]");
    }

    @Override
    public void onBoolEventC(boolean arg0) {
    }

    @Override
    public void onBoolStringEventB(boolean arg0, String arg1) {
    }

    /**
     * Sets the flag only; unlike onUsbConnected, the controller is not called.
     */
    @Override
    public void devicePluggedEvent() {
        log("[onDevicePlugged]");
        
        devicePlugged = true;
    }

    @Override
    public void onStringEventC(String arg0) {
    }

    @Override
    public void onBoolEventD(boolean arg0) {
    }

    @Override
    public void onBoolStringEventC(boolean arg0, String arg1) {
    }

    /**
     * Only logs; PAN confirm requests and results are not forwarded.
     */
    @Override
    public void panConfirmRequested() {
        log("[onRequestPanConfirm]");
    }

    @Override
    public void onStringEventD(String arg0) {
    }

    @Override
    public void onBoolEventE(boolean arg0) {
    }

    @Override
    public void onEvent() {
    }

    @Override
    public void onStringEventE(String arg0) {
    }

    @Override
    public void panConfirmResult(boolean arg0) {
        log("[onReturnPanConfirmResult]");
    }

    /**
     * Only logs. Unlike onUsbDisconnected, no shared state is cleared and the device controller is
     * kept.
     */
    @Override
    public void btv4Disconnected() {
        log("[onBTv4Disconnected]");
    }

    @Override
    public void onStringEventF(String arg0) {
    }

    /**
     * Only logs.
     */
    @Override
    public void enableBluetoothResult(boolean arg0) {
        log("[onReturnEnableBluetoothResult]");
    }

    @Override
    public void onEventB() {
    }

    @Override
    public void onStringEventG(String arg0) {
    }

    /**
     * Only logs, like btv4Disconnected.
     */
    @Override
    public void btv2Disconnected() {
        log("[onBTv2Disconnected]");
    }

    @Override
    public void onDeviceDisplayingPrompt() {
    }

    /**
     * The presence flag goes to onDevicePresence.
     */
    @Override
    public void onDeviceHere(boolean arg0) {
        log("[onDeviceHere]");
        controller.onDevicePresence(arg0);
    }

    /**
     * Both arguments are forwarded unchanged, with no log call.
     */
    @Override
    public void onDeviceReset(boolean arg0, BBDeviceController.DeviceResetReason arg1) {
        controller.onDeviceReset(arg0, arg1);
    }
    
    /**
     * Uses the int overload of the controller's onDeviceReset.
     */
    @Override
    public void onDeviceResetAlert(int arg0){
        controller.onDeviceReset(arg0);
    }

    @Override
    public void onEnterStandbyMode() {
        controller.onEnterStandbyMode();
    }

    @Override
    public void onHardwareFunctionalTestResult(int arg0, int arg1, String arg2) {
    }

    @Override
    public void onPowerButtonPressed() {
        controller.onPowerButtonPressed();
    }

    /**
     * The BBDeviceController enums pass through unconverted, unlike the reader enums elsewhere in
     * this class.
     */
    @Override
    public void onPowerConnected(BBDeviceController.PowerSource arg0, BBDeviceController.BatteryStatus arg1) {
        controller.onPowerConnected(arg0, arg1);
    }

    /**
     * The power source passes through unconverted.
     */
    @Override
    public void onPowerDisconnected(BBDeviceController.PowerSource arg0) {
        controller.onPowerDisconnected(arg0);
    }

    @Override
    public void onPowerDown() {
        log("[onPowerDown]");
        controller.onPowerDown();
    }

    /**
     * Print callbacks here only log.
     */
    @Override
    public void onPrintDataCancelled() {
        log("[onPrintDataCancelled]");
    }

    @Override
    public void onPrintDataEnd() {
        log("[onPrintDataEnd]");
    }

    /**
     * The amount table is forwarded unchanged.
     */
    @Override
    public void onRequestAmountConfirm(Hashtable<String, String> arg0) {
        log("[onRequestAmountConfirm]");
        controller.onRequestAmountConfirm(arg0);
    }

    @Override
    public void onRequestClearDisplay() {
        log("[onRequestClearDisplay]");
        controller.onRequestClearDisplay();
    }

    /**
     * Only logs; the asterisk text and count are not forwarded.
     */
    @Override
    public void onRequestDisplayAsterisk(String arg0, int arg1) {
        log("[onRequestDisplayAsterix]");
    }

    @Override
    public void onRequestFinalConfirm() {
        log("[onRequestFinalConfirm]");
        controller.onRequestFinalConfirm();
    }

    @Override
    public void onRequestKeypadResponse() {
    }

    /**
     * The entry type passes through unconverted.
     */
    @Override
    public void onRequestManualPanEntry(BBDeviceController.ManualPanEntryType arg0) {
        log("[onRequestManualPanEntry]");
        controller.onRequestManualPanEntry(arg0);
    }

    /**
     * The String online-process data goes to onOnlineProcess.
     */
    @Override
    public void onRequestOnlineProcess(String arg0) {
        log("[onRequestOnlineProcess]");
        controller.onOnlineProcess(arg0);
    }

    /**
     * Only logs; the input type is not forwarded.
     */
    @Override
    public void onRequestOtherAmount(BBDeviceController.AmountInputType arg0) {
        log("[onRequestOtherAmount]");
    }

    @Override
    public void onRequestPrintData(int arg0, boolean arg1) {
        log("[onRequestPrintData]");
    }

    @Override
    public void onRequestSelectAccountType() {
        log("[onRequestSelectAccountType]");
        controller.onRequestSelectAccountType();
    }

    @Override
    public void onRequestSetAmount() {
        log("[onRequestSetAmount]");
        controller.onRequestSetAmount();
    }

    /**
     * Forwarded with no log call.
     */
    @Override
    public void onRequestStartEmv() {
        controller.onRequestStartEmv();
    }

    @Override
    public void onRequestTerminalTime() {
        log("[onRequestTerminalTime]");
        controller.onRequestTerminalTime();
    }

    /**
     * Accepted and dropped.
     */
    @Override
    public void onRequestVirtuCryptPEDIResponse(boolean arg0, Hashtable<String, String> arg1) {
    }

    @Override
    public void onRequestVirtuCryptPEDKResponse(boolean arg0, Hashtable<String, String> arg1) {
    }

    /**
     * Only logs, as does onReturnAmountConfirmResult.
     */
    @Override
    public void onReturnAmount(BBDeviceController.AmountInputResult arg0, Hashtable<String, String> arg1) {
        log("[onReturnAmount]");
    }

    @Override
    public void onReturnAmountConfirmResult(boolean arg0) {
        log("[onReturnAmountConfirmResult]");
    }

    @Override
    public void onReturnApduResult(boolean arg0, Hashtable<String, String> arg1) {
        log("[onReturnApduResult]");
        /**
         * The APDU content is read regardless of the success flag.
         */
        String apdu = "";
        // A null table still produces a callback, with an empty APDU and length 0.
        if(arg1 == null){
            controller.onReturnApduResult(arg0, apdu, 0);
        }
        else{
            apdu = arg1.get("apdu");
            // A missing "apdu" key becomes an empty string, so the controller never receives a
            // null APDU from this method.
            if(apdu == null){
                apdu = "";
            }
            int apduLength;
            // A missing "apduLength" key or a non-numeric value throws inside the try, and the
            // length falls back to the APDU string length. Example: {"apdu":"9000"} alone gives 4.
            // With "apduLength":"2" the reported value is 2, because the stated length is not
            // checked against the string.
            try{
                apduLength = Integer.parseInt(arg1.get("apduLength"));
            }catch(Exception e){
                apduLength = apdu.length();
            }
            
            controller.onReturnApduResult(arg0, apdu, apduLength);

        }
    }

    @Override
    public void onReturnBatchData(String arg0) {
        log("[onReturnBatchData]");
        // The String batch form goes to onBatchData, unlike the byte-array form.
        controller.onBatchData(arg0);
    }

    @Override
    public void onReturnCAPKList(List<ApplicationEntry> arg0) {
        log("[onReturnCAPKList]");
        // Each entry is converted in order into a new list, so the controller's list matches the
        // reader's order. An empty input gives an empty list, and a null input throws
        // NullPointerException at size().
        ArrayList<Capk> newList = new ArrayList<Capk>();
        for(int i=0;i<arg0.size();i++){
            newList.add(AmountLimits.convertCapk(arg0.get(i)));
        }
        controller.onReturnCapkList(newList);
        
    }

    @Override
    public void onReturnCAPKLocation(String arg0) {
        log("[onReturnCAPKLocation]");
        // The location string goes to onCapkLocation unchanged.
        controller.onCapkLocation(arg0);
    }

    @Override
    public void onReturnCancelCheckCardResult(boolean arg0) {
        log("[onReturnCancelCheckCardResult]");
        // The cancel result flag is forwarded unchanged.
        controller.onReturnCancelCheckCardResult(arg0);
    }

    @Override
    public void onReturnControlLEDResult(boolean arg0, String arg1) {
    }

    @Override
    public void onReturnDebugLog(Hashtable<String, Object> arg0) {
        // The debug table is forwarded as notifyHashtableError, with no log call.
        controller.notifyHashtableError(arg0);
    }

    @Override
    public void onReturnDeviceInfo(Hashtable<String, String> arg0) {
        log("[onReturnDeviceInfo]");
        // The device info table goes to onDeviceInfo unchanged.
        controller.onDeviceInfo(arg0);
    }

    /**
     * Accepted and dropped; the enable variant further down is the same.
     */
    @Override
    public void onReturnDisableAccountSelectionResult(boolean arg0) {
    }

    @Override
    public void onReturnDisableInputAmountResult(boolean arg0) {
        // Only logs, as does onReturnEnableInputAmountResult.
        log("[onReturnDisableInputAmountResult]");
    }

    @Override
    public void onReturnEmvCardDataResult(boolean arg0, String arg1) {
        log("[onReturnEmvCardDataResult]");
        // Both values are forwarded unchanged.
        controller.onReturnEmvCardDataResult(arg0, arg1);
    }

    @Override
    public void onReturnEmvCardNumber(boolean arg0, String arg1) {
        log("[onReturnEmvCardNumber]");
        controller.onReturnEmvCardNumber(arg0, arg1);
    }

    @Override
    public void onReturnEmvReport(String arg0) {
        log("[onReturnEmvReport]");
        // The report string goes to onEmvReport.
        controller.onEmvReport(arg0);
    }

    @Override
    public void onReturnEmvReportList(Hashtable<String, String> arg0) {
        log("[onReturnEmvReportList]");
        // The report table goes to onEmvReportList.
        controller.onEmvReportList(arg0);
    }

    @Override
    public void onReturnEnableAccountSelectionResult(boolean arg0) {
    }

    @Override
    public void onReturnEnableInputAmountResult(boolean arg0) {
        log("[onReturnEnableInputAmountResult]");
    }

    @Override
    public void onReturnEncryptDataResult(boolean arg0, Hashtable<String, String> arg1) {
        log("[onReturnEncryptDataResult]");
        // The flag and table are forwarded unchanged.
        controller.onReturnEncryptDataResult(arg0, arg1);
    }

    @Override
    public void onReturnEncryptPinResult(boolean arg0, Hashtable<String, String> arg1) {
        log("[onReturnEncryptPinResult]");
        // The controller method is onEncryptPinResult.
        controller.onEncryptPinResult(arg0, arg1);
    }

    @Override
    public void onReturnInjectSessionKeyResult(boolean arg0, Hashtable<String, String> arg1) {
        // Only logs; session key results are not forwarded.
        log("[onReturnInjectSessionKeyResult]");
    }

    @Override
    public void onReturnNfcDataExchangeResult(boolean arg0, Hashtable<String, String> arg1) {
        log("[onReturnNfcDataExchangeResult]");
        // The flag and table are forwarded unchanged.
        controller.onReturnNfcDataExchangeResult(arg0, arg1);
    }

    @Override
    public void onReturnPowerOffIccResult(boolean arg0) {
        log("[onReturnPowerOffIccResult]");
        // The controller method is onPowerOffIccResult.
        controller.onPowerOffIccResult(arg0);
    }

    @Override
    public void onReturnReadAIDResult(Hashtable<String, Object> arg0) {
        // The AID table goes through AmountLimits.convertSettings, the same converter used for
        // terminal settings.
        controller.onReadAidResult(AmountLimits
                .convertSettings(arg0));
    }

    @Override
    public void onReturnReadDisplayStringResult(boolean arg0, Hashtable<String, String> arg1) {
        // Only logs.
        log("[onReturnReadDisplayStringResult]");
    }

    /**
     * The GPRS and Wi-Fi read results here and below are dropped.
     */
    @Override
    public void onReturnReadGprsSettingsResult(boolean arg0, Hashtable<String, Object> arg1) {
    }

    @Override
    public void onReturnReadWiFiSettingsResult(boolean arg0, Hashtable<String, Object> arg1) {
    }

    @Override
    public void onReturnReversalData(String arg0) {
        log("[onReturnReversalData]");
        // The String reversal data goes to onReversalData.
        controller.onReversalData(arg0);
    }

    @Override
    public void onReturnSetPinPadButtonsResult(boolean arg0) {
        // Only logs; PIN pad button and orientation results are not forwarded.
        log("[onReturnSetPinPadButtonsResult]");
    }

    @Override
    public void onReturnSetPinPadOrientationResult(boolean arg0) {
        log("[onReturnSetPinPadOrientationResult]");
    }

    @Override
    public void onReturnUpdateAIDResult(Hashtable<String, CardReaderListener.ResultCode> arg0) {
        // Per-key result codes are converted by AmountLimits.convertResultTable, the same
        // converter used for terminal settings below.
        controller.onReturnUpdateAIDResult(AmountLimits
                .convertResultTable(arg0));
    }

    @Override
    public void onReturnUpdateCAPKResult(boolean arg0) {
        log("[onReturnUpdateCAPKResult]");
        // The flag is forwarded unchanged to onUpdateCapkResult.
        controller.onUpdateCapkResult(arg0);
        
    }

    @Override
    public void onReturnUpdateDisplayStringResult(boolean arg0, String arg1) {
        // Only logs.
        log("[onReturnUpdateDisplayStringResult]");
    }

    /**
     * GPRS, Wi-Fi and VirtuCrypt command results here and below are dropped.
     */
    @Override
    public void onReturnUpdateGprsSettingsResult(boolean arg0, Hashtable<String, CardReaderListener.ResultCode> arg1) {
    }

    @Override
    public void onReturnUpdateTerminalSettingsResult(Hashtable<String, CardReaderListener.ResultCode> arg0) {
        // Uses the same table conversion as onReturnUpdateAIDResult.
        controller.onReturnUpdateTerminalSettingsResult(AmountLimits
                .convertResultTable(arg0));
    }

    @Override
    public void onReturnUpdateWiFiSettingsResult(boolean arg0, Hashtable<String, CardReaderListener.ResultCode> arg1) {
    }

    @Override
    public void onReturnVirtuCryptPEDICommandResult(boolean arg0, Hashtable<String, String> arg1) {
    }

    @Override
    public void onReturnVirtuCryptPEDKCommandResult(boolean arg0, Hashtable<String, String> arg1) {
    }

    @Override
    public void onSerialConnected() {
        // Serial connect and disconnect only log; no state changes.
        log("[onSerialConnected]");
    }

    @Override
    public void onSerialDisconnected() {
        log("[onSerialDisconnected]");
    }

    @Override
    public void onSessionInitialized() {
        log("[onSessionInitialized]");
        // Forwarded with no data.
        controller.onSessionInitialized();
    }

    @Override
    public void onUsbConnected() {
        log("[onUsbConnected]");
        // The flag is set before the controller is called, so the callback already sees
        // devicePlugged as true.
        devicePlugged = true;
        controller.onUsbConnected();
    }

    @Override
    public void onUsbDisconnected() {
        log("[onUsbDisconnected]");
        // Runs the same teardown as the USB error cases in deviceError: clear externalMode, drop
        // defaultKey, reset state, delete the device controller. The controller is told only
        // afterwards, once its device controller is gone.
        EmvSwipeController.externalMode = false;
        EmvSwipeController.defaultKey = null;
        controller.resetState();
        controller.deleteBBDeviceController();
        controller.onUsbDisconnected();
    }

    @Override
    public void onWaitingReprintOrPrintNext() {
        // Only logs.
        log("[onWaitingReprintOrPrintNext]");
    }


}

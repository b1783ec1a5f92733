/*
 * Bluetooth reader manager that provides lazily created keypad and display controllers on top of
 * BaseDeviceManager. Each controller call builds a payload, mostly through LandiCommandHelper,
 * wraps it in a RuaCommand bounded by the inherited mTimeout, and runs it on the shared
 * communicationManager. The reply reaches the caller through a DeviceResponseAdapter around their
 * handler. Bad arguments are caught before sending: an error map of Command, ResponseCode.Error
 * and ErrorCode.InvalidParameters is posted on the UI thread and nothing goes to the reader.
 * Keypad, PIN and menu calls also set the enclosing manager's canCallCancelWait flag, which both
 * inner classes share through the outer instance.
 */
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import android.text.TextUtils;

import com.valnetia.roamreaderunifiedapi.DisplayControl;
import com.valnetia.roamreaderunifiedapi.KeyPadControl;
import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.communicationmanager.RuaCommand;
import com.valnetia.roamreaderunifiedapi.constants.ApplicationSelectionOption;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.DisplayTextCharset;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.KeyedData;
import com.valnetia.roamreaderunifiedapi.constants.LanguageCode;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.ResponseCode;
import com.valnetia.roamreaderunifiedapi.utils.LandiCommandHelper;

import java.util.EnumMap;
import java.util.List;

abstract class BaseBluetoothDeviceManagerWithKeypadAndDisplay extends BaseDeviceManager {

    // Timeout passed to the keypad collect commands (tip amount, zip code)
    private int keypadTimeout = 60;

    public BaseBluetoothDeviceManagerWithKeypadAndDisplay() {
    }

    @Override
    public DisplayControl getDisplayControl() {
        // Built on first request and cached in the inherited field, so later calls return the same
        // controller; the manager itself is passed in as its reader.
        if (mDisplayControl == null)
            mDisplayControl = new BaseDisplayControl(this);
        return mDisplayControl;
    }

    @Override
    public KeyPadControl getKeypadControl() {
        // Same lazy caching as the display control; one keypad controller per manager instance.
        if (mKeyPadControl == null)
            mKeyPadControl = new BaseKeypadControl(this);
        return mKeyPadControl;
    }

    @Override
    @Deprecated
    public void setApplicationSelectionFlag(ApplicationSelectionOption option, DeviceResponseHandler handler) {
        // The helper turns the option into a raw payload; the result arrives asynchronously on the
        // handler through the adapter.
        new RuaCommand(Command.SetApplicationSelectionFlag, LandiCommandHelper.getApplicationSelectionFlagCommand(option), mTimeout).execute(communicationManager, new DeviceResponseAdapter(handler));
    }

    public class BaseKeypadControl extends KeyPadControl {

        private final LandiReader reader;

        public BaseKeypadControl(LandiReader ar) {
            reader = ar;
        }

        @Override
        public void captureKeyPress(Integer duration, DeviceResponseHandler handler) {
            // The flag is raised before the command is sent, so a cancel can be issued while the
            // reader is still waiting for a key press; duration goes into the payload, mTimeout
            // bounds the exchange.
            canCallCancelWait = true;
            RuaCommand command = new RuaCommand(Command.CaptureKeyPress, LandiCommandHelper.getCaptureKeyPressCommandWithTimeout(duration), mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));
        }

        @Override
        public void collectKeyedCardData(DeviceResponseHandler handler) {
            canCallCancelWait = true;
            // The no-argument form takes its payload from the helper, unlike the KeyedData
            // overloads below, which build it by hand.
            RuaCommand command = new RuaCommand(Command.CollectKeyedCardData, LandiCommandHelper.getCollectKeyedCardDataCommand(), mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));
        }

        @Override
        public void collectKeyedCardData(KeyedData keyData, DeviceResponseHandler handler) {
            canCallCancelWait = true;
            // Formats the key as at least two uppercase hex digits, e.g. key 5 gives "05", so the
            // payload becomes "FF84010500".
            String tagString = String.format("%02X", keyData.key);
            // The hex tag sits between the fixed prefix "FF8401" and the trailing "00"; the
            // Command id stays CollectKeyedCardData, so responses are tagged the same as the
            // helper-built form.
            RuaCommand command = new RuaCommand(Command.CollectKeyedCardData, "FF8401" + tagString + "00", mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));

        }

        @Override
        public void collectKeyedCardDataOnGuard(DeviceResponseHandler handler) {
            canCallCancelWait = true;
            // Sends the same helper payload as collectKeyedCardData; only the Command id differs,
            // so the handler can tell the OnGuard request apart.
            RuaCommand command = new RuaCommand(Command.CollectKeyedCardDataOnGuard, LandiCommandHelper.getCollectKeyedCardDataCommand(), mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));
        }

        @Override
        public void collectKeyedCardDataOnGuard(KeyedData keyData, DeviceResponseHandler handler) {
            canCallCancelWait = true;
            // Same hand-built tag as the plain overload: key 5 yields "FF84010500", now sent under
            // the OnGuard Command id.
            String tagString = String.format("%02X", keyData.key);
            RuaCommand command = new RuaCommand(Command.CollectKeyedCardDataOnGuard, "FF8401" + tagString + "00", mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));
        }

        @Override
        public void collectTipAmount(DeviceResponseHandler handler) {
            canCallCancelWait = true;
            // The helper receives both the Command and keypadTimeout, so one helper call serves
            // both tip and zip collection; e.g. with the default 60 that value is embedded in the
            // payload.
            RuaCommand command = new RuaCommand(Command.CollectTipAmount, LandiCommandHelper.getKeypadCollectCommand(Command.CollectTipAmount, keypadTimeout), mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));
        }

        @Override
        public void collectZipCode(DeviceResponseHandler handler) {
            canCallCancelWait = true;
            // Differs from collectTipAmount only in the Command id passed to both the helper and
            // RuaCommand.
            RuaCommand command = new RuaCommand(Command.CollectZipCode, LandiCommandHelper.getKeypadCollectCommand(Command.CollectZipCode, keypadTimeout), mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));
        }

        @Override
        public void promptPinMasterSessionKeyWithEncryptedPAN(LanguageCode languageCode, String masterSessionKeyIndex, String masterSession, String masterSessionTracks, Boolean shouldBypass, Integer pinTimeoutInMilliSeconds, DeviceResponseHandler handler) {
            // No arguments are checked here, unlike the TDES variants below; whatever the helper
            // builds is sent as is.
            String command = LandiCommandHelper.getPromptPinMasterSessionKeyWithEncryptedPAN(languageCode, masterSessionKeyIndex, masterSession, masterSessionTracks, shouldBypass, pinTimeoutInMilliSeconds);
            // The PIN type is stored on the manager before sending, so it is already set when the
            // command goes out.
            setPinType(PIN_TYPE.MASTER_SESSION_PIN);
            RuaCommand devCommand = new RuaCommand(Command.KeyPadControl, command, mTimeout);
            devCommand.execute(communicationManager, new DeviceResponseAdapter(handler));
            // Here the cancel flag is set after execute is called, whereas the other methods set
            // it before.
            canCallCancelWait = true;
        }

        @Override
        public void promptPinTDESBlockWithEncryptedPAN(LanguageCode languageCode, String masterSessionKeyIndex, String masterSession, String masterSessionTracks, String keySerialNumber, Boolean shouldBypass, Integer pinTimeoutInMilliSeconds, PinByPassOption pinByPassOption, DeviceResponseHandler handler) {
            // The timeout must fit 16 bits (0xFFFF = 65535); e.g. 70000 posts InvalidParameters
            // and returns without sending. A null timeout throws on unboxing, and keySerialNumber
            // is not checked.
            if (pinTimeoutInMilliSeconds > 65535 || TextUtils.isEmpty(masterSessionKeyIndex) || TextUtils.isEmpty(masterSession) || TextUtils.isEmpty(masterSessionTracks)) {
                EnumMap<Parameter, Object> error = new EnumMap<Parameter, Object>(Parameter.class);
                error.put(Parameter.Command, Command.KeyPadControl);
                error.put(Parameter.ResponseCode, ResponseCode.Error);
                error.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);
                postResponseOnUiThread(handler, error);
                return;
            }
            String command = LandiCommandHelper.getPromptPinTDESBlockWithEncryptedPAN(languageCode, masterSessionKeyIndex, masterSession, masterSessionTracks, keySerialNumber, shouldBypass, pinTimeoutInMilliSeconds, pinByPassOption);
            // Marks the pending PIN as a TDES block before the request is sent.
            setPinType(PIN_TYPE.TDES_BLOCK_PIN);
            RuaCommand devCommand = new RuaCommand(Command.KeyPadControl, command, mTimeout);
            // The qualified form names the same outer field that the other methods set
            // unqualified.
            BaseBluetoothDeviceManagerWithKeypadAndDisplay.this.canCallCancelWait = true;
            devCommand.execute(communicationManager, new DeviceResponseAdapter(handler));

        }

        @Override
        public void promptPinTDESBlockWithEncryptedPAN(LanguageCode languageCode, String masterSessionKeyIndex, String masterSession, String masterSessionTracks, String keySerialNumber, Boolean shouldBypass, Integer pinTimeoutInMilliSeconds, DeviceResponseHandler handler) {
            // Delegates to the full overload with PinByPassOptionDefault, so the same checks and
            // PIN type apply.
            promptPinTDESBlockWithEncryptedPAN(languageCode, masterSessionKeyIndex, masterSession, masterSessionTracks, keySerialNumber, shouldBypass, pinTimeoutInMilliSeconds, PinByPassOption.PinByPassOptionDefault, handler);
        }

        @Override
        public void promptPinTDESBlockWithOnGuardEncryptedPAN(LanguageCode languageCode, String masterSessionKeyIndex, String masterSession, String keySerialNumber, Boolean shouldBypass, Integer pinTimeoutInMilliSeconds, PinByPassOption pinByPassOption, DeviceResponseHandler handler) {
            // Tracks are not required here; only the key index, session and the 65535 timeout
            // bound are checked.
            if (pinTimeoutInMilliSeconds > 65535 || TextUtils.isEmpty(masterSessionKeyIndex) || TextUtils.isEmpty(masterSession)) {
                EnumMap<Parameter, Object> error = new EnumMap<>(Parameter.class);
                error.put(Parameter.Command, Command.KeyPadControl);
                error.put(Parameter.ResponseCode, ResponseCode.Error);
                error.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);
                postResponseOnUiThread(handler, error);
                return;
            }
            // The PAN comes from mOnGuardEncryptedPan held by the enclosing manager rather than
            // from an argument, so whatever value that field holds at call time is sent.
            String command = LandiCommandHelper.getPromptPinTDESBlockWithOnGuardEncryptedPAN(languageCode, masterSessionKeyIndex, masterSession, keySerialNumber, shouldBypass, pinTimeoutInMilliSeconds, pinByPassOption, mOnGuardEncryptedPan);
            setPinType(PIN_TYPE.TDES_BLOCK_PIN);
            RuaCommand devCommand = new RuaCommand(Command.KeyPadControl, command, mTimeout);
            canCallCancelWait = true;
            devCommand.execute(communicationManager, new DeviceResponseAdapter(handler));
        }
    }

    public class BaseDisplayControl implements DisplayControl{

        private LandiReader reader;

        public BaseDisplayControl(LandiReader ar){
            reader = ar;
        }

        @Override
        public void changeBackgroundColor(int red, int green, int blue, DeviceResponseHandler handler) {
            // Colour components go to the helper unchecked; no local range validation happens.
            RuaCommand command = new RuaCommand(Command.ChangeBackgroundColor, LandiCommandHelper.getChangeBackgroundColorCommand(red, green, blue), mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));
        }

        @Override
        public void changeBackgroundImage(String base64String, DeviceResponseHandler handler) {
            // Only null is rejected; an empty string passes and goes to the helper.
            if (base64String == null) {
                EnumMap<Parameter, Object> error = new EnumMap<>(Parameter.class);
                error.put(Parameter.Command, Command.ChangeBackgroundImage);
                error.put(Parameter.ResponseCode, ResponseCode.Error);
                error.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);
                postResponseOnUiThread(handler, error);
            } else {
                // The base64 text is handed to the helper to build the payload.
                RuaCommand command = new RuaCommand(Command.ChangeBackgroundImage, LandiCommandHelper.getChangeBackgroundImageCommand(base64String), mTimeout);
                command.execute(communicationManager, new DeviceResponseAdapter(handler));
            }
        }

        @Override
        public void clearDisplay(DeviceResponseHandler handler) {
            // Takes no parameters; the payload comes entirely from the helper.
            RuaCommand command = new RuaCommand(Command.ClearDisplay, LandiCommandHelper.getClearDisplayCommand(), mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));
        }

        @Override
        public void enableBackLight(boolean enable, DeviceResponseHandler handler) {
            // The boolean is encoded by the helper; unlike setBacklightControl, there is no
            // intensity to check.
            RuaCommand command = new RuaCommand(Command.EnableBacklight, LandiCommandHelper.getEnableBacklightCommand(enable), mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));
        }

        @Override
        public void returnToHomeScreen(DeviceResponseHandler handler) {
            // Takes no parameters; the payload comes entirely from the helper.
            RuaCommand command = new RuaCommand(Command.ReturnToHomeScreen, LandiCommandHelper.getReturnToHomeScreenCommand(), mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));
        }

        @Override
        public void setBacklightControl(Boolean backLightOn, Byte intensity, final DeviceResponseHandler handler) {
            // Intensity must be 1 to 100 inclusive, e.g. 0 or 101 post InvalidParameters, 50 is
            // sent; a null Byte throws on unboxing, and backLightOn is not checked.
            if (intensity < 1 || intensity > 100)
            {
                EnumMap<Parameter, Object> error = new EnumMap<>(Parameter.class);
                error.put(Parameter.Command, Command.SetBacklightControl);
                error.put(Parameter.ResponseCode, ResponseCode.Error);
                error.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);
                postResponseOnUiThread(handler, error);
                return;
            }
            RuaCommand command = new RuaCommand(Command.SetBacklightControl, LandiCommandHelper.getSetBacklightControlCommand(backLightOn, intensity), mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));
        }

        @Override
        public void showMenuOptions(String menuTitle, List<String> menuOptions, DisplayTextCharset codeTable, DeviceResponseHandler handler) {
            // An empty list is rejected with the CustomMenuSelection id; a null list throws. The
            // cancel flag is raised only once the options are known to be non-empty.
            if (menuOptions.size() == 0) {
                EnumMap<Parameter, Object> error = new EnumMap<Parameter, Object>(Parameter.class);
                error.put(Parameter.Command, Command.CustomMenuSelection);
                error.put(Parameter.ResponseCode, ResponseCode.Error);
                error.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);
                postResponseOnUiThread(handler, error);
                return;
            } else {
                canCallCancelWait = true;
            }
            // Title, options and code table are combined into one payload by the helper.
            RuaCommand command = new RuaCommand(Command.CustomMenuSelection, LandiCommandHelper.getCustomMenuSelectionCommand(menuTitle, menuOptions, codeTable), mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));
        }

        @Override
        public void writeText(Integer line, Integer column, DisplayTextCharset codeTable, String text, DeviceResponseHandler handler) {
            // Null line or column, or the EMVL9 code table, is rejected; text itself is not
            // checked.
            if (line == null || column == null || codeTable == DisplayTextCharset.EMVL9) {
                EnumMap<Parameter, Object> error = new EnumMap<>(Parameter.class);
                error.put(Parameter.Command, Command.DisplayText);
                error.put(Parameter.ResponseCode, ResponseCode.Error);
                error.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);
                postResponseOnUiThread(handler, error);
                return;
            }
            // Errors and success are both reported under the DisplayText Command id.
            RuaCommand command = new RuaCommand(Command.DisplayText, LandiCommandHelper.getWriteTextCommand(line, column, codeTable, text), mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));
        }

        @Override
        public void writeTextUsingCodeTable(Integer line, Integer column, DisplayTextCharset codeTable, String text, DeviceResponseHandler handler) {
            // Same checks as writeText; only the helper that builds the payload differs, and the
            // Command id stays DisplayText.
            if (line == null || column == null || codeTable == DisplayTextCharset.EMVL9) {
                EnumMap<Parameter, Object> error = new EnumMap<>(Parameter.class);
                error.put(Parameter.Command, Command.DisplayText);
                error.put(Parameter.ResponseCode, ResponseCode.Error);
                error.put(Parameter.ErrorCode, ErrorCode.InvalidParameters);
                postResponseOnUiThread(handler, error);
                return;
            }
            RuaCommand command = new RuaCommand(Command.DisplayText, LandiCommandHelper.getWriteTextUsingCodeTableCommand(line, column, codeTable, text), mTimeout);
            command.execute(communicationManager, new DeviceResponseAdapter(handler));
        }
    }


}

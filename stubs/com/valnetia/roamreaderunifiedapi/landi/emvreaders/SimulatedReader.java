// Stand-in part: the card reader that answers LandiReader's commands (see LandiReader). One
// simulated reader per model, kept for the life of the process: it is found over Bluetooth as
// "<model>-SIM", reports battery 85 % (not charging), its versions and serial number, takes JSON
// provisioning (it then reports the file's dynamic configuration version), keys, data object lists
// and firmware packages (a package whose first line is "<model> firmware <nn.nn>" makes it report that
// version, 00.01 before any), and reads the test card Visa 4111 1111 1111 1111, TEST/CARD, expiry 12/30
// when a transaction starts. How the card is read is set with presentCard (tap by default); when
// the start asks for magnetic stripe only (P2Field 03) the card is swiped. Chip and tap reads are
// online requests (ARQC, cryptogram information data 80); completing with an approval code ("00",
// as ASCII hex 3030) gives a TC, anything else an AAC.
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import com.valnetia.roamreaderunifiedapi.constants.CardType;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.FirmwareComponentType;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;
import com.valnetia.roamreaderunifiedapi.constants.ResponseCode;
import com.valnetia.roamreaderunifiedapi.constants.ResponseType;
import com.valnetia.roamreaderunifiedapi.data.Device;
import com.valnetia.roamreaderunifiedapi.data.ReaderVersionInfo;
import com.valnetia.roamreaderunifiedapi.utils.HexUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers reader commands from fixed values and a little per-model state instead of a device. One
 * instance per DeviceType lives in a static map. The transaction commands share the card, amount,
 * date and counter set at the start. The ATC, application cryptogram and unpredictable number are
 * mixes of String.hashCode values rather than anything computed with card keys, so the same
 * amount, date and counter always give the same cryptogram.
 */
public final class SimulatedReader {
    public static final String TEST_PAN = "4111111111111111";
    public static final String TEST_CARDHOLDER_NAME = "TEST/CARD";
    /** YYMM */
    public static final String TEST_EXPIRY = "3012";
    public static final String TEST_SERVICE_CODE = "101";
    public static final String TEST_KSN = "FFFF9876543210E00001";
    public static final String TEST_AID = "A0000000031010";
    public static final String TEST_APPLICATION_LABEL = "VISA CREDIT";
    public static final int BATTERY_LEVEL = 85;

    private static final Map<DeviceType, SimulatedReader> readers = new HashMap<>();
    private static CardType presentedCard = CardType.ContactlessEMV;

    private final DeviceType deviceType;
    private final Map<Command, List<Parameter>> dataObjectLists = new EnumMap<>(Command.class);
    private String dynamicConfigurationVersion = "";
    /** nn.nn, reported as the first user file's version ("04nn") and flag ("nn"). */
    private String firmware = "00.01";
    private int transactionCounter;
    private CardType currentCard;
    private String currentAmount = "000000000000";
    private String currentDate = "000000";

    /**
     * One progress message sent while a command runs.
     */
    public static final class ProgressStep {
        public final ProgressMessage message;
        public final String additionalMessage;

        ProgressStep(ProgressMessage message, String additionalMessage) {
            this.message = message;
            this.additionalMessage = additionalMessage;
        }
    }

    private SimulatedReader(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    static synchronized SimulatedReader forType(DeviceType deviceType) {
        SimulatedReader reader = readers.get(deviceType);
        if (reader == null) {
            reader = new SimulatedReader(deviceType);
            readers.put(deviceType, reader);
        }
        return reader;
    }

    /**
     * How the next transactions read the card: CardType.MagneticStripe (swipe), ContactEMV (insert)
     * or ContactlessEMV (tap).
     */
    public static synchronized void presentCard(CardType cardType) {
        presentedCard = cardType;
    }

    private static synchronized CardType presentedCard() {
        return presentedCard;
    }

    Device device() {
        return new Device(deviceType, CommunicationType.Bluetooth, deviceType.getDisplayName() + "-SIM", "00:11:22:33:44:55");
    }

    private String serialNumber() {
        return "SIM-" + deviceType.getDisplayName();
    }

    Map<Parameter, Object> success(Command command) {
        Map<Parameter, Object> response = new EnumMap<>(Parameter.class);
        response.put(Parameter.Command, command);
        response.put(Parameter.ResponseCode, ResponseCode.Success);
        return response;
    }

    private Map<Parameter, Object> error(Command command, ErrorCode errorCode, String details) {
        Map<Parameter, Object> response = new EnumMap<>(Parameter.class);
        response.put(Parameter.Command, command);
        response.put(Parameter.ResponseCode, ResponseCode.Error);
        response.put(Parameter.ErrorCode, errorCode);
        if (details != null) {
            response.put(Parameter.ErrorDetails, details);
        }
        return response;
    }

    Map<Parameter, Object> readVersion() {
        ReaderVersionInfo info = new ReaderVersionInfo.Builder(deviceType.name())
                .bootFileVersion("BOOT 1.00")
                .controlFileVersion("CTRL 1.00")
                .emvKernelVersion("EMV 4.3")
                .keyVersion("1")
                .pedVersion("1")
                .productSerialNumber(serialNumber())
                .bluetoothMacAddress("00:11:22:33:44:55")
                .userFileVersions(Collections.singletonList("04" + firmware.substring(0, 2) + "    " + firmware.substring(3)))
                .parameterFileVersions(Collections.<String>emptyList())
                .build();
        Map<Parameter, Object> response = success(Command.ReadVersion);
        response.put(Parameter.ReaderVersionInfo, info);
        return response;
    }

    Map<Parameter, Object> readCapabilities() {
        Map<Parameter, Object> response = success(Command.ReadCapabilities);
        response.put(Parameter.InterfaceDeviceSerialNumber, serialNumber());
        return response;
    }

    synchronized Map<Parameter, Object> firmwareVersion(FirmwareComponentType componentType) {
        Map<Parameter, Object> response = success(Command.GetFirmwareVersion);
        response.put(Parameter.FirmwareVersion,
                componentType == FirmwareComponentType.DynamicConfiguration ? dynamicConfigurationVersion : "0400");
        return response;
    }

    /**
     * Loads a JSON provisioning file; the dynamic configuration version becomes the first
     * processor profile's dynamic_conf_cust_str_ver.
     */
    synchronized Map<Parameter, Object> provision(String configFilePath) {
        try {
            String json = new String(Files.readAllBytes(new File(configFilePath).toPath()), StandardCharsets.UTF_8);
            dynamicConfigurationVersion = new JSONObject(json).getJSONArray("processor_profile_config_list")
                    .getJSONObject(0).getString("dynamic_conf_cust_str_ver");
            return success(Command.JsonProvisioning);
        } catch (IOException | JSONException | NullPointerException e) {
            return error(Command.JsonProvisioning, ErrorCode.InvalidParameters, String.valueOf(e.getMessage()));
        }
    }

    /**
     * No method here reads the stored lists back, so the tags that cardResponse returns are the
     * same fixed set whatever list was given.
     */
    synchronized void setDataObjectList(Command listType, List<Parameter> dataObjects) {
        dataObjectLists.put(listType, dataObjects == null ? Collections.<Parameter>emptyList() : new ArrayList<>(dataObjects));
    }

    Map<Parameter, Object> batteryInfo(Command command) {
        Map<Parameter, Object> response = success(command);
        response.put(Parameter.BatteryLevel, BATTERY_LEVEL);
        if (command == Command.BatteryInfoWithChargingStatus) {
            response.put(Parameter.IsDeviceCharging, false);
        }
        return response;
    }

    synchronized Map<Parameter, Object> updateFirmware(String firmwarePackageFilePath) {
        if (firmwarePackageFilePath == null || !new File(firmwarePackageFilePath).isFile()) {
            return error(Command.UpdateFirmware, ErrorCode.DOWNLOAD_ERROR_FILEPATH_WRONG, firmwarePackageFilePath);
        }
        try (BufferedReader in = Files.newBufferedReader(new File(firmwarePackageFilePath).toPath(), StandardCharsets.US_ASCII)) {
            String[] head = String.valueOf(in.readLine()).split(" ");
            if (head.length != 3 || !head[1].equals("firmware") || !head[2].matches("\\d\\d\\.\\d\\d")) {
                return error(Command.UpdateFirmware, ErrorCode.InvalidParameters, "Not a firmware package");
            }
            firmware = head[2];
            return success(Command.UpdateFirmware);
        } catch (IOException e) {
            return error(Command.UpdateFirmware, ErrorCode.InvalidParameters, String.valueOf(e.getMessage()));
        }
    }

    // region transactions

    /**
     * Progress of a transaction command: for the start, the prompt for the accepted methods, then
     * the card being swiped, inserted or tapped.
     */
    synchronized List<ProgressStep> transactionProgress(Map<Parameter, Object> input) {
        List<ProgressStep> steps = new ArrayList<>();
        if (input.get(Parameter.Command) == Command.EMVStartTransaction) {
            boolean swipeOnly = "03".equals(input.get(Parameter.P2Field));
            currentCard = swipeOnly ? CardType.MagneticStripe : presentedCard();
            steps.add(new ProgressStep(swipeOnly ? ProgressMessage.WaitSwipeCard : ProgressMessage.WaitChipSwipeAndTap, null));
            switch (currentCard) {
                case MagneticStripe:
                    steps.add(new ProgressStep(ProgressMessage.SwipeDetected, null));
                    break;
                case ContactEMV:
                    steps.add(new ProgressStep(ProgressMessage.CardInserted, null));
                    break;
                default:
                    steps.add(new ProgressStep(ProgressMessage.TapDetected, null));
                    break;
            }
        }
        return steps;
    }

    synchronized Map<Parameter, Object> transaction(Map<Parameter, Object> input) {
        Object command = input.get(Parameter.Command);
        if (command == Command.EMVStartTransaction) {
            return startTransaction(input);
        }
        if (command == Command.EMVFinalApplicationSelection) {
            return cardResponse(Command.EMVFinalApplicationSelection);
        }
        if (command == Command.EMVCompleteTransaction) {
            return completeTransaction(input);
        }
        if (command == Command.EMVTransactionStop) {
            currentCard = null;
            return success(Command.EMVTransactionStop);
        }
        return error(command instanceof Command ? (Command) command : null, ErrorCode.NOT_SUPPORTED_BY_READER, null);
    }

    private Map<Parameter, Object> startTransaction(Map<Parameter, Object> input) {
        Object amount = input.get(Parameter.AmountAuthorizedNumeric);
        currentAmount = amount instanceof String ? (String) amount : "000000000000";
        Object date = input.get(Parameter.TransactionDate);
        currentDate = date instanceof String ? (String) date : "000000";
        transactionCounter++;
        if (currentCard == CardType.MagneticStripe) {
            Map<Parameter, Object> response = success(Command.EMVStartTransaction);
            response.put(Parameter.ResponseType, ResponseType.MAGNETIC_CARD_DATA);
            response.put(Parameter.CardType, CardType.MagneticStripe);
            response.put(Parameter.KSN, TEST_KSN);
            response.put(Parameter.EncryptedTrack, HexUtils.convertASCII2HexaDecimal(tracks()));
            response.put(Parameter.RedactedCardNumber, TEST_PAN.substring(0, 6) + "******" + TEST_PAN.substring(12));
            response.put(Parameter.CardExpDate, TEST_EXPIRY);
            response.put(Parameter.CardHolderName, TEST_CARDHOLDER_NAME);
            response.put(Parameter.ServiceCode, TEST_SERVICE_CODE);
            return response;
        }
        return cardResponse(Command.EMVStartTransaction);
    }

    /**
     * Chip or contactless read of the test card, asking to go online.
     */
    private Map<Parameter, Object> cardResponse(Command command) {
        boolean contactless = currentCard != CardType.ContactEMV;
        Map<Parameter, Object> response = success(command);
        response.put(Parameter.ResponseType, contactless ? ResponseType.CONTACTLESS_ONLINE_DOL : ResponseType.CONTACT_QUICK_CHIP_RESPONSE_DOL);
        response.put(Parameter.CardType, contactless ? CardType.ContactlessEMV : CardType.ContactEMV);
        response.put(Parameter.KSN, TEST_KSN);
        response.put(Parameter.CryptogramInformationData, "80");
        response.put(Parameter.EMVTLVData, cardTlv("80"));
        return response;
    }

    private Map<Parameter, Object> completeTransaction(Map<Parameter, Object> input) {
        // Only the exact string "3030" approves the transaction: a lowercase form, the raw "00" or
        // a missing code all give an AAC (00).
        String cryptogramInformationData = "3030".equals(input.get(Parameter.AuthorizationResponseCode)) ? "40" : "00";
        Map<Parameter, Object> response = success(Command.EMVCompleteTransaction);
        response.put(Parameter.CryptogramInformationData, cryptogramInformationData);
        response.put(Parameter.EMVTLVData, tlv("9F27", cryptogramInformationData) + tlv("9F26", cryptogram()) + tlv("9F36", atc()));
        return response;
    }

    private static String tracks() {
        return "%B" + TEST_PAN + "^" + TEST_CARDHOLDER_NAME + "^" + TEST_EXPIRY + TEST_SERVICE_CODE + "0000000000000?"
                + ";" + TEST_PAN + "=" + TEST_EXPIRY + TEST_SERVICE_CODE + "0000000000000?";
    }

    private String cardTlv(String cryptogramInformationData) {
        return tlv("4F", TEST_AID)
                + tlv("50", HexUtils.convertASCII2HexaDecimal(TEST_APPLICATION_LABEL))
                + tlv("57", TEST_PAN + "D" + TEST_EXPIRY + TEST_SERVICE_CODE + "0000000000000F")
                + tlv("5A", TEST_PAN)
                + tlv("5F20", HexUtils.convertASCII2HexaDecimal(TEST_CARDHOLDER_NAME))
                + tlv("5F24", TEST_EXPIRY + "31")
                + tlv("5F2A", "0840")
                + tlv("5F34", "01")
                + tlv("82", "2000")
                + tlv("84", TEST_AID)
                + tlv("95", "0000000000")
                + tlv("9A", currentDate)
                + tlv("9C", "00")
                + tlv("9F02", currentAmount)
                + tlv("9F03", "000000000000")
                + tlv("9F10", "06010A03A00000")
                + tlv("9F12", HexUtils.convertASCII2HexaDecimal(TEST_APPLICATION_LABEL))
                + tlv("9F1A", "0840")
                + tlv("9F26", cryptogram())
                + tlv("9F27", cryptogramInformationData)
                + tlv("9F33", "6028C8")
                + tlv("9F34", "1F0302")
                + tlv("9F35", "22")
                + tlv("9F36", atc())
                + tlv("9F37", String.format("%08X", (currentAmount + currentDate + transactionCounter).hashCode()));
    }

    private String atc() {
        return String.format("%04X", transactionCounter & 0xFFFF);
    }

    private String cryptogram() {
        return String.format("%016X", ((long) (TEST_PAN + currentAmount + transactionCounter).hashCode() << 32)
                | ((currentDate + atc()).hashCode() & 0xFFFFFFFFL));
    }

    private static String tlv(String tag, String valueHex) {
        return tag + String.format("%02X", valueHex.length() / 2) + valueHex;
    }

    // endregion
}

package com.valnetia.roamreaderunifiedapi.utils;

import android.text.TextUtils;

import com.valnetia.roamreaderunifiedapi.KeyPadControl;
import com.valnetia.roamreaderunifiedapi.constants.APDUResponseType;
import com.valnetia.roamreaderunifiedapi.constants.ApplicationSelectionOption;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.constants.DisplayTextCharset;
import com.valnetia.roamreaderunifiedapi.constants.E2EEMode;
import com.valnetia.roamreaderunifiedapi.constants.EMVFormat;
import com.valnetia.roamreaderunifiedapi.constants.EncryptionType;
import com.valnetia.roamreaderunifiedapi.constants.EndPanEncryptionType;
import com.valnetia.roamreaderunifiedapi.constants.FirmwareChecksumType;
import com.valnetia.roamreaderunifiedapi.constants.FirmwareComponentType;
import com.valnetia.roamreaderunifiedapi.constants.KeyUsage;
import com.valnetia.roamreaderunifiedapi.constants.LanguageCode;
import com.valnetia.roamreaderunifiedapi.constants.MSRFormat;
import com.valnetia.roamreaderunifiedapi.constants.MacAlgorithm;
import com.valnetia.roamreaderunifiedapi.constants.PaddingType;
import com.valnetia.roamreaderunifiedapi.constants.PairingBluetoothMode;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.PaymentInterface;
import com.valnetia.roamreaderunifiedapi.constants.ScreenIndex;
import com.valnetia.roamreaderunifiedapi.constants.SmartCardType;
import com.valnetia.roamreaderunifiedapi.constants.VasMode;
import com.valnetia.roamreaderunifiedapi.data.ApplicationIdentifier;
import com.valnetia.roamreaderunifiedapi.data.PublicKey;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds reader commands as uppercase hex strings, two characters per byte, so every length field
 * is a string length divided by 2. Most frames are command and P1 bytes, then P2, a length, the
 * data and a trailing "00". Some length fields are one byte and some are two, each matching what
 * that command expects. Methods that return null do so for input they cannot encode, so callers
 * must check for it.
 */
public class LandiCommandHelper {
	private static final String LOG_TAG = "LandiCommandHelper";

	/**
	 * This function return command to set User interface options on device screen.
	 * @param timeoutInterval - Display timeout timer interval (in seconds)
	 * @param defaultLanguage - Default language
	 * @param supportedLanguages - List of supported languages. (Default language must be in the supported languages list).
	 * @param displayCardHolderInfo - Set if show card holder information while showing collect input parameters page
	 * @param amountDecimalPointPlacement - Set amount decimal point placement
	 * @param amountDecimalCenterPlacement - Set amount decimal center placement
	 * @return command to set User interface options on device screen
	 */
	public static String getExtendedSetUserInterfaceOptionsCommand(Integer timeoutInterval, LanguageCode defaultLanguage, Set<LanguageCode> supportedLanguages, boolean displayCardHolderInfo, Byte amountDecimalPointPlacement, Byte amountDecimalCenterPlacement) {
		StringBuilder landiCommand = new StringBuilder();

		landiCommand.append("FF810601"); //Command, P1, P2

		StringBuilder commandData = new StringBuilder();

		// The seconds are sent as milliseconds in two bytes. 30 gives 30000, which is "7530". Only
		// 0 to 65 seconds fit in four hex digits. A null timeout cannot be unboxed.
		commandData.append(String.format("%04X", timeoutInterval*1000)); // in ms

		commandData.append(defaultLanguage.getISO689CodeInHex());

		//Supported languages count
		String val = String.format("%02X", supportedLanguages.size());
		// The language count is one byte taken from the set size.
		commandData.append(val);

		val = LanguageCode.getSupportedLanguagesHexString(supportedLanguages, defaultLanguage);
		commandData.append(val);

		//Display card holder info
		val = "00";

		if (displayCardHolderInfo) {
			val = "01";
		}

		commandData.append(val);

		//Amount Decimal Point placement
		val = String.format("%02X", amountDecimalPointPlacement);
		commandData.append(val);

		//Amount decimal center placement
		val = String.format("%02X", amountDecimalCenterPlacement);
		commandData.append(val);

		//full len of data
		val = String.format("%04X", commandData.length()/2);

		landiCommand.append(val);
		landiCommand.append(commandData);
		landiCommand.append("00");
		return landiCommand.toString();
	}

	/**
	 * This function returns landi command to load session key
	 * @param keySlot - key slot number
	 * @param keyPAN - key PAN
	 * @param keyCheck - key check
	 * @param clearKey - clear session key
	 * @param cardTrack2 - track 2 clear key
	 * @param cipheredKey - ciphered session key
	 * @return landi command to load session key
	 */
	public static String getLoadSessionKeyCommand(int keySlot, String keyPAN, String keyCheck, String clearKey, String cardTrack2, String cipheredKey) {
		// Uses KeyUsage.Unknown, which makes the key type byte 00.
		return getLoadSessionKeyCommand(keySlot, KeyUsage.Unknown, keyPAN, keyCheck, clearKey, cardTrack2, cipheredKey);
	}

	public static String getLoadSessionKeyCommand(int keySlot, KeyUsage keyUsage, String keyPAN, String keyCheck,
	                                              String clearKey, String cipheredKey) {
		// Passes an empty track 2, so nothing is added even for a non-zero slot.
		return getLoadSessionKeyCommand(keySlot, keyUsage, keyPAN, keyCheck, clearKey, "", cipheredKey);
	}

	/**
	 * Data order is PAN, key type, usage, two zero version bytes, key check, four zero bytes,
	 * clear key, optional track 2, and ciphered key. keySlot goes in as P2. The PAN, check, clear
	 * key and track 2 are appended as given, so they must already be hex.
	 */
	public static String getLoadSessionKeyCommand(int keySlot, KeyUsage keyUsage, String keyPAN, String keyCheck,
	                                              String clearKey, String cardTrack2, String cipheredKey) {
		StringBuilder landiCommand = new StringBuilder();
		landiCommand.append("FF8701"); //Command, P1

		StringBuilder commandData = new StringBuilder();

		String val = keyUsage != KeyUsage.Unknown ? "01" : "00";  //Key Type
		commandData.append(keyPAN);
		// This sends the enum ordinal, so reordering the KeyUsage constants changes the byte sent.
		commandData.append(String.format("%s%02X0000", val, keyUsage.ordinal()));  //keyType & Versions
		commandData.append(keyCheck);
		commandData.append("00000000");

		commandData.append(clearKey);//clear session key

		// Track 2 is included only when keySlot is not zero. Slot 0 never carries it, even if it
		// is supplied.
		if (keySlot != 0) {//Track 2 clear key
			commandData.append(cardTrack2);
		}

		// A null or empty ciphered key is replaced by four zero bytes, so the field is never
		// absent.
		if (TextUtils.isEmpty(cipheredKey)) {
			cipheredKey = "00000000";
		}

		commandData.append(cipheredKey);

		val = String.format("%02X", keySlot); //Key group + index
		landiCommand.append(val);

		val = String.format("%04X", commandData.length() / 2);
		landiCommand.append(val);
		landiCommand.append(commandData);
		landiCommand.append("00");
		return landiCommand.toString();
	}

	/**
	 * This function returns command to configure list of data object list
	 * @param doListType - data object list type
	 * @param dataObjectList - data object list
	 * @return command to configure list of data object list
	 */
	public static String getConfigureDOLListCommand(Command doListType, List<Parameter> dataObjectList) {
		StringBuilder landiCommand = new StringBuilder();

		landiCommand.append("FF8107"); //Command, P1

		StringBuilder dolList = new StringBuilder();
		// Null entries are skipped. A max length above 255 is capped to "FF" because each entry
		// has a one-byte length.
		for (Parameter eachDataObject : dataObjectList) {
			if (eachDataObject != null){
				dolList.append(eachDataObject.getTagString());
				if (eachDataObject.getMaxLength() > 0xFF) {
					dolList.append("FF");
				}else{
					dolList.append(String.format("%02X", eachDataObject.getMaxLength()));
				}
			}
		}

		// P2 is appended after the list has been built, but it still comes before the length in
		// the output. Unsupported list types return null.
		switch (doListType) {
		case ConfigureAmountDOLData:
			landiCommand.append("00");
			break;

		case ConfigureOnlineDOLData:
			landiCommand.append("01");
			break;

		case ConfigureResponseDOLData:
			landiCommand.append("02");
			break;
			
		case ConfigureContactlessResponseDOLData:
			landiCommand.append("03");
			break;
		case ConfigureContactlessOnlineDOLData:
			landiCommand.append("04");
			break;
		case ConfigureMagStripeDOL:
			landiCommand.append("05");
			break;

		default:
			return null;
		}

		// An empty list still produces a valid frame with length "0000".
		landiCommand.append(String.format("%04X",	dolList.length()/2));	// Total length of the list
		landiCommand.append(dolList);
		landiCommand.append("00");
		LogUtils.write(LOG_TAG, "getConfigureDOLListCommand::"+landiCommand.toString());
		return landiCommand.toString();
	}

	/**
	 * This function returns command to configure e2ee obfuscation level
	 * @param obfuscationLevel - value of the e2ee obfuscation
	 * @return command to configure e2ee obfuscation level
	 */
	public static String getE2EEObfuscationLevelCommand(int obfuscationLevel) {
		StringBuilder landiCommand = new StringBuilder();

		landiCommand.append("FF000B02"); //Command, P1, P2

		String val = String.format("%02X", obfuscationLevel);
		landiCommand.append("01"); //Len
		landiCommand.append(val);

		landiCommand.append("00");

		return landiCommand.toString();
	}

	/**
	 * This function returns command to read key mapping info
	 * @return command to read key mapping info
	 */
	public static String getReadKeyMappingInfoCommand()  {
		return "FF87000000033030" + "30" + "00";
	}
	
	/**
	 * This function returns command to clear all AIDs.
	 * @return command to clear all AIDs.
	 */
	public static String getClearAIDsListCommand() {
		return "FF810100000000";
	}
	
	/**
	 * This function returns command to clear all public keys.
	 * @return command to clear all public keys.
	 */
	public static String getClearPubliKeysCommand() {
		return "FF810400000000";
	}
	
	/**
	 * This function returns command to clear VAS merchants
	 * @return command to clear VAS merchants
	 */
	public static String getClearVASMerchantsCommand() {
		return "FF920500000000";
	}
	
	/**
	 * This function returns command to revoke public key
	 * @return command to revoke public key
	 */
	public static String getRevokePublicKeyCommand(PublicKey publicKey) {
		StringBuilder tlvData = new StringBuilder();

		tlvData.append(publicKey.getRID());									//Application ID	
		tlvData.append(publicKey.getCAPublicKeyIndex());					//Public Key Index
		
		StringBuilder landiCommand = new StringBuilder();
		landiCommand.append("FF810300");									//Command, P1, P2
		landiCommand.append(String.format("%04X",	tlvData.length()/2));	// Total length of TLV
		landiCommand.append(tlvData);										// TLV
		landiCommand.append("00");

		return landiCommand.toString();
	}
	
	/**
	 * This function returns command to submit AID list
	 * @param aidListType - AID list type 
	 * @param aidList - AID list
	 * @return command to submit AID list
	 */
	public static String getSubmitAIDListCommand(Command aidListType, List<ApplicationIdentifier> aidList) {
		StringBuilder landiCommand = new StringBuilder();
		landiCommand.append("FF8100");
		
		StringBuilder tlvData = new StringBuilder();
		
		// Contactless uses 02 and TLV lists use 03. Every other type, including null-safe equality
		// misses, falls back to 00.
		if (aidListType == Command.SubmitContactlessAIDsList) {
			landiCommand.append("02");
		}
		else if (aidListType == Command.SubmitAIDsWithTLVDataList)
		{
			landiCommand.append("03");
		} else {
			landiCommand.append("00");
		}
		
		// The AID count is one byte, so a list holds up to 255 entries. An empty list sends count
		// 00 with length 0001.
		tlvData.append(String.format("%02X", aidList.size()));
		for (ApplicationIdentifier aid : aidList) {
			tlvData.append(aid.getFormattedString());
		}
		
		landiCommand.append(String.format("%04X",	tlvData.length()/2));
		landiCommand.append(tlvData);
		landiCommand.append("00");
		
		return landiCommand.toString();
	}
	
	/**
	 * This function returns command to submit public key list
	 * @return command to submit public key list
	 */
	public static String getSubmitPublicKeyListCommand(PublicKey publicKey) {
		StringBuilder landiCommand = new StringBuilder();
		landiCommand.append("FF810200");									//Command, P1, P2
		
		StringBuilder tlvData = new StringBuilder();
		tlvData.append(publicKey.getFormattedString());						//key list
		
		landiCommand.append(String.format("%04X",	tlvData.length()/2));	// Total length of TLV
		landiCommand.append(tlvData);										// TLV
		landiCommand.append("00");
		
		return landiCommand.toString();
	}

	/**
	 * This function returns landi command for final application selection
	 * @param tlvData - TLV data
	 * @return landi command for final application selection
	 */
	public static String getFinalAppSelectionCommand(Map<Parameter, Object> tlvData) {
		StringBuilder landiCommand = new StringBuilder();

		landiCommand.append("FF811200"); //Command, P1, P2

		StringBuilder commandData = new StringBuilder();
		// The map must hold the AID as a hex String. Its length in bytes becomes the frame length,
		// so A0000000031010 gives "0007".
		String appId = (String)tlvData.get(Parameter.ApplicationIdentifier);
		commandData.append(appId);

		String val = String.format("%04X", appId.length()/2);
		landiCommand.append(val);
		landiCommand.append(commandData);
		landiCommand.append("00");

		return landiCommand.toString();
	}

	/**
	 * This function returns command to configure BACK LIGHT CONTROL
	 * @param absoluteBrightnessValueControl - used to set the control mode of the backlight brightness to absolute value or percentage.
	 *                                       - true: an absolute value between 0 and 255
	 *                                       - false: a percentage value between 0 and 100
	 * @param brightnessValue - value of the brightness
	 * @return command to configure BACK LIGHT CONTROL
	 */
	public static String getSetBacklightControlCommand(boolean absoluteBrightnessValueControl, Byte brightnessValue) {
		StringBuilder landiCommand = new StringBuilder();

		landiCommand.append("FF040013"); //Command, P1, P2

		StringBuilder commandData = new StringBuilder();
		commandData.append(absoluteBrightnessValueControl ? "01" : "00"); //Absolute brightness value

		String val = String.format("%02X", brightnessValue);
		commandData.append(val); //Brightness value

		// The data is always two bytes, the mode flag and the brightness, so this always gives
		// "02".
		val = String.format("%02X", commandData.length() / 2);
		landiCommand.append(val);

		landiCommand.append(commandData);
		landiCommand.append("00");
		return landiCommand.toString();
	}

	/**
	 * This function returns command to switch enable / disable the landi back light
	 * @return command to switch enable / disable the landi back light
	 */
	public static String getEnableBacklightCommand(boolean enable) {
		StringBuilder landiCommand = new StringBuilder();

		landiCommand.append("FF0400");
		// P2 is 03 to enable and 02 to disable. There is no data field.
		landiCommand.append(enable ? "03" : "02");
		landiCommand.append("00");
		return landiCommand.toString();
	}

	/**
	 * This method returns command to clear the display.
	 * @return command to clear the display.
	 */
	public static String getClearDisplayCommand() {
		return "FF04000400";
	}

	/**
	 * This method returns command to display one of the predefined screens
	 * @param screenIndex - index of the screen
	 * @param languageCode - optional language of the screen
	 * @return command to display a predefined screen
	 */
	public static String displayPredefinedScreensCommand(ScreenIndex screenIndex, LanguageCode languageCode) {
		StringBuilder landiCommand = new StringBuilder("FF050002");

		//Data Len
		landiCommand.append(String.format("%02X", languageCode == null ? 1 : 3));
		landiCommand.append(String.format("%02X", screenIndex.getScreenIndex()));
		if (languageCode != null) {
			landiCommand.append(languageCode.getISO689CodeInHex());
		}
		landiCommand.append("00");
		return landiCommand.toString();
	}

	/**
	 * This method returns command to exchange an APDU with the card
	 * @param responseType - type of the APDU response
	 * @param paymentInterface - interface of the card
	 * @param apduLength - APDU length byte
	 * @return command to exchange an APDU
	 */
	public static String getAPDUExchangeCommand(APDUResponseType responseType, PaymentInterface paymentInterface, Integer apduLength) {
		StringBuilder landiCommand = new StringBuilder("FFFE");

		// Response types outside these cases add no byte.
		switch (responseType) {
			case Clear:
				landiCommand.append("00");
				break;
			case RoamEncryption:
				landiCommand.append("01");
				break;
			case OnGuardEncryption:
				landiCommand.append("02");
				break;
			default:
				break;
		}

		// Interfaces outside these cases add no byte.
		switch (paymentInterface) {
			case ICC:
				landiCommand.append("00");
				break;
			case SAM:
				landiCommand.append("01");
				break;
			case RF:
				landiCommand.append("02");
				break;
			case MifareRF:
				landiCommand.append("05");
				break;
			default:
				break;
		}

		// apduLength is written as one byte.
		landiCommand.append(String.format("0230%02X00", apduLength));
		return landiCommand.toString();
	}

	public static String getBootCommand() {
		return "F6000A8044DD5AA500FF0000001903";
	}
	
	/**
	 * This method returns command to capture key press
	 * @param keyPressIndicatorTimeOut - time out interval value
	 * @return command to capture key press
	 */
	public static String getCaptureKeyPressCommandWithTimeout(Integer keyPressIndicatorTimeOut) {
		StringBuilder landiCommand = new StringBuilder();
	
		// Command, P1, P2
		landiCommand.append("FF090000");

		// Data Length
		landiCommand.append("02");

		// Data
		StringBuilder commandData = new StringBuilder();

		// A negative timeout yields null. Values above 0xFFFF are clamped, so 70000 becomes
		// "FFFF", while 30 gives "001E". A null timeout cannot be unboxed.
		if (keyPressIndicatorTimeOut < 0) {
			return null;
		}else if(keyPressIndicatorTimeOut > 0xFFFF) {
		    keyPressIndicatorTimeOut = 0xFFFF;
        }

		// two byte timeout, matching the data length above
		commandData.append(String.format("%04X", keyPressIndicatorTimeOut));
		landiCommand.append(commandData);

		landiCommand.append("00");
	
		return landiCommand.toString();
	}
	
	/**
	 * This method returns command to activate VAS exchanged message log
	 * @return command to activate VAS exchanged message log
	 */
	public static String getActivateVASExchangedMessageLogCommand(){
		return "FF920D00000000";
	}
	
	/**
	 * This method returns command to add a VAS merchant
	 * @param deviceToUse - VAS mode
	 * @param merchantName - merchant name 
	 * @param merchantID - merchant ID 
	 * @param terminalId - terminal ID 
	 * @return command to add a VAS merchant
	 */
	public static String getAddVasMerchantCommand(VasMode deviceToUse, String merchantName, String merchantID, String terminalId){
		StringBuilder vasCmd = new StringBuilder();
		vasCmd.append("FF920400"); 								//Command, P1, P2
		
		// The three fields are ASCII text. Each character becomes one byte of hex.
		merchantName =  HexUtils.convertASCII2HexaDecimal(merchantName);
		merchantID = HexUtils.convertASCII2HexaDecimal(merchantID);
		terminalId = HexUtils.convertASCII2HexaDecimal(terminalId);

		int merchantNameDataLen = merchantName.length()/2;
		int merchantIdDataLen = merchantID.length()/2;
		int terminalIdDataLen = terminalId.length()/2;

		// The extra 2 bytes are the mode byte and the name length byte. The two 1s are the ID and
		// terminal length bytes. For example, name "AB", ID "1234" and terminal "X" give
		// 2+2+1+4+1+1 = 11, which is "000B".
		String commandData = String.format("%04X", merchantNameDataLen + 2 + 1 + merchantIdDataLen + 1 + terminalIdDataLen);
		vasCmd.append(commandData);

		switch(deviceToUse) {
			case VASOnly:
				vasCmd.append("00");
				break;
			case DualMode:
				vasCmd.append("01");
				break;
			case PayOnly:
				vasCmd.append("02");
				break;
			case SignUp:
				vasCmd.append("03");
				break;
			case Single:
				vasCmd.append("04");
				break;
			default:
				break;
		}

		commandData = String.format("%02X", merchantNameDataLen);
		vasCmd.append(commandData);
		vasCmd.append(merchantName); 						// Data

		commandData = String.format("%02X", merchantIdDataLen);
		vasCmd.append(commandData);
		vasCmd.append(merchantID); 						// Data

		commandData = String.format("%02X", terminalIdDataLen);
		vasCmd.append(commandData);
		vasCmd.append(terminalId); 						// Data
		vasCmd.append("00");
		
		return vasCmd.toString();
	}

	/**
	 * This method returns command to deactivate VAS exchanged message log
	 * @return command to deactivate VAS exchanged message log
	 */
	public static String getDeactivateVASExchangedMessageLogCommand(){
		return "FF920E00000000";
	}
	
	/**
	 * This method returns command to collect card data
	 * @return command to collect card data
	 */
	public static String getCollectKeyedCardDataCommand(){
		return "FF84010000";
	}

	public static String getEncryptedDataStatusCommand() {
		return "FF84000000";
	}

	/**
	 * This method returns command return to home screen
	 * @return command return to home screen
	 */
	public static String getReturnToHomeScreenCommand(){
		return "FF0400FE0000";
	}
	
	/**
	 * This method returns command to collect tip or amount
	 * @return command to collect tip or amount
	 */
	public static String getKeypadCollectCommand(Command keypadCollectType, int timeoutInSeconds){
		StringBuilder landiCommand = new StringBuilder();
		landiCommand.append("FF880300"); //Command, P1, P2
		
		String promptMessage = "ENTER_INFO_ZIPCODE";
        // The initial prompt value is never sent on its own, because unknown types return null.
        switch (keypadCollectType) {
        case CollectZipCode:
            promptMessage = "ENTER_INFO_ZIPCODE"; //"Type="Zip code"
            break;

        case CollectTipAmount:
            promptMessage = "ENTER_TIP_AMOUNT"; //Type="Tip amount"
            break;

        default:
            return null;
        }

		promptMessage = HexUtils.convertASCII2HexaDecimal(promptMessage);

		//Time out
		if (timeoutInSeconds < 0) {
			return null;
		}

        // 30 seconds gives 30000, which is "7530", or 2 bytes. Adding "ENTER_TIP_AMOUNT" at 16
        // bytes gives a total of 18, written as "12".
        String timeOutData = String.format("%04X", timeoutInSeconds * 1000);
        int totalLen = timeOutData.length()/2 + promptMessage.length()/2;
        landiCommand.append(String.format("%02X", totalLen));

        landiCommand.append(timeOutData);
        landiCommand.append(promptMessage);
		landiCommand.append("00");

		return landiCommand.toString();
	}
	
	/**
	 * This method returns command to resume transaction
	 * @return command to resume transaction
	 */
	public static String getResumeTransactionCommand(){
		StringBuilder landiCommand = new StringBuilder();
		landiCommand.append("FF811700"); //Command, P1, P2
		landiCommand.append("0000"); //Length
		landiCommand.append("00");
		return landiCommand.toString();
	}
	
	/**
	 * This method returns command to enable RKI mode.
	 * @return command to enable RKI mode.
	 */
	public static String getEnableRkiModeCommand(){
		return "FF89000000";
	}
	
	/**
	 * This method returns command to get RKI error code
	 * @return command get RKI error code
	 */
	public static String getGetRKIErrorCodeCommand(){
		return "FF89000100";
	}
	
	/**
	 * This method returns command to get battery charging status
	 * @return command to get battery charging status
	 */
	public static String getBatteryStatusCommand(){
		return "FF88000000";
	}
	public static String getBatteryLevelWithChargingStatusCommand(){
		return "FF88000100";
	}

	/**
	 * This method returns command to delete log
	 * @return command to delete log
	 */
	public static String getDeleteLogCommand(){
		return "FF8808030000";
	}

	/**
	 * This method returns command to configure bluetooth pairing
	 * @param pairingOption - pairing option
	 * @param pinCode - pin code for the Bluetooth pairing confirmation
	 * @return command to configure bluetooth pairing
	 */
	public static String getBluetoothPairingCommand(PairingBluetoothMode pairingOption, String pinCode){
        StringBuilder landiCommand = new StringBuilder();
        landiCommand.append("FF8806");				//Command, P1
        // P2 comes from the pairing option's value.
        landiCommand.append(String.format("%02X", pairingOption.value));	//P2
        if (pairingOption.codePinManagement) {
            // With PIN management and a non-empty PIN, the frame carries the "05" and "01" bytes
            // and then the PIN as ASCII hex. An empty or null PIN sends "0100" instead.
            if (pinCode != null && pinCode.length() > 0) {
                landiCommand.append("05");//tag
                landiCommand.append("01");//Len
                landiCommand.append(HexUtils.convertASCII2HexaDecimal(pinCode));//PIN code
            } else {
                landiCommand.append("0100");
            }
        } else {
            // Without PIN management, only a zero length is sent.
            landiCommand.append("00"); //Len
        }
        landiCommand.append("00");
        return landiCommand.toString();
	}

	/**
	 * This method returns command to enable / disable contactless
	 * @param enableContactless - set to enable contactless
	 * @return command to enable / disable contactless
	 */
	public static String getEnableContactlessCommand(boolean enableContactless) {
		StringBuilder landiCommand = new StringBuilder();

		landiCommand.append("FF8802");				//Command, P1, P2

		if (enableContactless) {
			landiCommand.append("01"); //Enable
		}else {
			landiCommand.append("00"); //Disable
		}
		
		landiCommand.append("00");
		return landiCommand.toString();
	}
	
	public static String getReadCertificateFilesVersionCommand() {
        return "FF88050000";
	}
	
	/**
	 * This method returns command to destroy the device configuration
	 * 
	 * @return command to destroy the device configuration
	 */
	public static String getDestroyDeviceConfigCommand() {
		return "FF810900000000";
	}

	public static String getCardInsertionStatusCommand(SmartCardType smartCard) {
        StringBuilder landiCommand = new StringBuilder();

        landiCommand.append("FF0100");
        // P2 comes from the card type.
        landiCommand.append(String.format("%02X", smartCard.getP2()));
        landiCommand.append("00");

        return landiCommand.toString();
    }

	public static String getCardPresenceInRFFieldStatusCommand(){
		return "FF01000200";
	}

	public static String getChangeBackgroundColorCommand(int red, int green, int blue) {
		// Each channel is one byte, 0 to 255, and the data length is fixed at 03. For example,
		// 255, 128, 0 gives "FF8000".
		return "FF05000303" + String.format("%02X", red) + String.format("%02X", green)
				+ String.format("%02X", blue) + "00";
	}

	public static String getRetrieveKSNCommand(Integer tid) {
	    StringBuilder landiCommand = new StringBuilder();

        landiCommand.append("FF850005"); //Command, P1, P2

        StringBuilder commandData = new StringBuilder();
        //KSN stored into terminal TTID
        String val =String.format("%02X", tid != null && tid >= 0 ? tid : 0x00);
        commandData.append(String.format("000000%s", val));
        commandData.append("00000000");

        val = String.format("%04X", commandData.length() / 2);
        landiCommand.append(val);

        landiCommand.append(commandData);
        landiCommand.append("00");

        return landiCommand.toString();
    }

	public static String getSelectE2ECommand(Integer e2eIndex) {
		// A null index is sent as 00.
		return "FF840B0101" + String.format("%02X", e2eIndex == null ? 0 : e2eIndex) + "00";
	}

	/**
	 * This method returns command to update RSA OAEP public key dynamically
	 * @param rid - rid
	 * @param modulus - modulus
	 * @param exponent - exponent
	 * @return command to update RSA OAEP public key dynamically
	 */
    public static String getUpdateRsaOaepPublicKeyDynamicallyCommand(String rid, String modulus, String exponent) {
        // The body is framed as STX, body, ETX, LRC. Fields are separated by 1C, and the modulus
        // and exponent are sent as ASCII text converted to hex.
        StringBuilder commandDataTlv = new StringBuilder("39302E");

        String rsa = "35FFFFFFFF";
        commandDataTlv.append(rsa);

        commandDataTlv.append(HexUtils.convertASCII2HexaDecimal(rid));

        commandDataTlv.append("1C");
        String mod = HexUtils.convertASCII2HexaDecimal(modulus);
        commandDataTlv.append(mod);

        commandDataTlv.append("1C");
        String exp = HexUtils.convertASCII2HexaDecimal(exponent);
        commandDataTlv.append(exp);

        commandDataTlv.append("03");//ETX
        // The LRC covers the body and ETX but not STX. STX is inserted only after the LRC is
        // computed, so moving the insert earlier changes the checksum.
        String lrc = HexUtils.calculateLrc(commandDataTlv.toString());

        commandDataTlv.insert(0, "02");//add STX bits
        commandDataTlv.append(lrc);

        StringBuilder landiCommand = new StringBuilder();

        landiCommand.append("FF840900");
        // The length counts the whole frame, including STX, ETX and LRC.
        String commandDataLength = String.format("%04X", commandDataTlv.length() / 2);

        landiCommand.append(commandDataLength);

        landiCommand.append(commandDataTlv);
        landiCommand.append("00");

        return landiCommand.toString();
    }

    /**
     * This method returns command to select RSA OAEP public key
     * @param rid - rid of the certificate authority RSA key to authenticate over
     * @return command to select RSA OAEP public key
     */
	public static String getSelectRsaOaepPublicKeyCommand(String rid) {
        StringBuilder commandDataTlv = new StringBuilder("39302E");

        commandDataTlv.append("37");
        commandDataTlv.append(HexUtils.convertASCII2HexaDecimal(rid));

        commandDataTlv.append("03");//ETX
        String lrc = HexUtils.calculateLrc(commandDataTlv.toString());

        commandDataTlv.insert(0, "02");//add STX bits
        commandDataTlv.append(lrc);

        StringBuilder landiCommand = new StringBuilder();

        landiCommand.append("FF840B00");
        // This command uses a one-byte length, so the framed body must stay within 255 bytes. An
        // ASCII rid adds one byte per character.
        String commandDataLength = String.format("%02X", commandDataTlv.length()/2);

        landiCommand.append(commandDataLength);

        landiCommand.append(commandDataTlv);
        landiCommand.append("00");

        return landiCommand.toString();
    }

    public static String getRequestStateInformationCommand() {
        // The same STX, ETX and LRC framing, with no fields after the prefix.
        StringBuilder commandDataTlv = new StringBuilder("35352E");

        commandDataTlv.append("03");//ETX
        String lrc = HexUtils.calculateLrc(commandDataTlv.toString());

        commandDataTlv.insert(0, "02");//add STX bits
        commandDataTlv.append(lrc);

        StringBuilder landiCommand = new StringBuilder();

        landiCommand.append("FF841E00");
        // This command also uses a one-byte length.
        String commandDataLength = String.format("%02X", commandDataTlv.length() / 2);

        landiCommand.append(commandDataLength);

        landiCommand.append(commandDataTlv);
        landiCommand.append("00");

        return landiCommand.toString();
    }

    public static String getLoadRsaOaepPublicKeyCertificateCommand(String components, String exponent) {
        StringBuilder commandDataTlv = new StringBuilder("39302E");

        commandDataTlv.append("63");
        commandDataTlv.append(HexUtils.convertASCII2HexaDecimal(components));

        commandDataTlv.append("1C");
        String exp = HexUtils.convertASCII2HexaDecimal(exponent);
        commandDataTlv.append(exp);

        commandDataTlv.append("03");//ETX
        String lrc = HexUtils.calculateLrc(commandDataTlv.toString());

        commandDataTlv.insert(0, "02");//add STX bits
        commandDataTlv.append(lrc);

        StringBuilder landiCommand = new StringBuilder();

        landiCommand.append("FF841D00");
        String commandDataLength = String.format("%04X", commandDataTlv.length() / 2);

        landiCommand.append(commandDataLength);

        landiCommand.append(commandDataTlv);
        landiCommand.append("00");

        return landiCommand.toString();
    }

    public static String getLoadIntermediateCertificateCommand(String intermediateCertificate) {
        StringBuilder commandDataTlv = new StringBuilder("39302E");

        commandDataTlv.append("39");
        String caci = HexUtils.convertASCII2HexaDecimal(intermediateCertificate);
        commandDataTlv.append(caci);

        commandDataTlv.append("03");//ETX
        String lrc = HexUtils.calculateLrc(commandDataTlv.toString());

        commandDataTlv.insert(0, "02");//add STX bits
        commandDataTlv.append(lrc);

        StringBuilder landiCommand = new StringBuilder();

        landiCommand.append("FF841A00");
        String commandDataLength = String.format("%04X", commandDataTlv.length() / 2);

        landiCommand.append(commandDataLength);

        landiCommand.append(commandDataTlv);
        landiCommand.append("00");

        return landiCommand.toString();
    }

    public static String getLoadP2PEIssuingCertificateCommand(String p2peCertificate) {
        StringBuilder commandDataTlv = new StringBuilder("39302E");

        commandDataTlv.append("61");
        String caci = HexUtils.convertASCII2HexaDecimal(p2peCertificate);
        commandDataTlv.append(caci);

        commandDataTlv.append("03");//ETX
        String lrc = HexUtils.calculateLrc(commandDataTlv.toString());

        commandDataTlv.insert(0, "02");//add STX bits
        commandDataTlv.append(lrc);

        StringBuilder landiCommand = new StringBuilder();

        landiCommand.append("FF841B00");
        String commandDataLength = String.format("%04X", commandDataTlv.length() / 2);

        landiCommand.append(commandDataLength);

        landiCommand.append(commandDataTlv);
        landiCommand.append("00");

        return landiCommand.toString();
    }

    public static String getLoadValidationPublicKeyCertificateCommand(String certificate) {
        StringBuilder commandDataTlv = new StringBuilder("39302E");

        commandDataTlv.append("62");
        String caci = HexUtils.convertASCII2HexaDecimal(certificate);
        commandDataTlv.append(caci);

        commandDataTlv.append("03");//ETX
        String lrc = HexUtils.calculateLrc(commandDataTlv.toString());

        commandDataTlv.insert(0, "02");//add STX bits
        commandDataTlv.append(lrc);

        StringBuilder landiCommand = new StringBuilder();

        landiCommand.append("FF841C00");
        String commandDataLength = String.format("%04X", commandDataTlv.length() / 2);

        landiCommand.append(commandDataLength);

        landiCommand.append(commandDataTlv);
        landiCommand.append("00");

        return landiCommand.toString();
    }

    public static String getDeleteRsaOaepPublicKeyCommand(String certAuthIndex) {
        StringBuilder commandDataTlv = new StringBuilder("39302E");

        commandDataTlv.append("36");
        String caci = HexUtils.convertASCII2HexaDecimal(certAuthIndex);
        commandDataTlv.append(caci);

        commandDataTlv.append("03");//ETX
        String lrc = HexUtils.calculateLrc(commandDataTlv.toString());

        commandDataTlv.insert(0, "02");//add STX bits
        commandDataTlv.append(lrc);

        StringBuilder landiCommand = new StringBuilder();

        landiCommand.append("FF840A00");
        // One-byte length again, so certAuthIndex must keep the frame within 255 bytes.
        String commandDataLength = String.format("%02X", commandDataTlv.length() / 2);

        landiCommand.append(commandDataLength);

        landiCommand.append(commandDataTlv);
        landiCommand.append("00");

        return landiCommand.toString();
    }

    public static String getStartJsonProvisioningCommand(int certificateFlags) {
        // The flags go out as four bytes, so the length is always "0004". A negative int is
        // written in two's complement, so -1 gives "FFFFFFFF".
        String P1 = String.format("%08X", certificateFlags);
        StringBuilder landiCommand = new StringBuilder();
        landiCommand.append("FF810800");				        //Command, P1, P2
        String commandDataLength = String.format("%04X", P1.length() / 2);

        landiCommand.append(commandDataLength);
        landiCommand.append(P1);
        landiCommand.append("00");
        return landiCommand.toString();
    }

    public static String getEnableVasPlseStateCommand(Boolean vasState) {
		// The data is one byte, 01 or 00. A null Boolean cannot be unboxed.
		return String.format("FF920A000001%02X00", vasState ? 0x01 : 0x00);
	}

	public static String getStartVasCommand(Integer mode, Boolean VasModeOfflineSam, Boolean VasModeNfcOnly, Boolean VasModeEmulation) {
		StringBuilder landiCommand = new StringBuilder();

		// The fixed length 0003 covers the two mode bytes plus the flag byte.
		landiCommand.append("FF9206000003");                   //Command
		landiCommand.append(String.format("%04X", mode));        //P1

		// Inside this method the name VasMode refers to this byte, not the enum type.
		byte VasMode = 0;
		// Bit 0 is offline SAM, bit 1 is NFC only and bit 2 is emulation. All three set gives
		// "07". Null Booleans cannot be unboxed.
		if (VasModeOfflineSam) {
			VasMode += 1;
		}
		if (VasModeNfcOnly) {
			VasMode += 1 << 1;
		}
		if (VasModeEmulation) {
			VasMode += 1 << 2;
		}

		landiCommand.append(String.format("%02X", VasMode));
		landiCommand.append("00");

		return landiCommand.toString();
	}		

	/**
	 * This method returns command to start transaction
	 * @param deviceType - type of used device
	 * @param data - input data of command
	 * @return command to start transaction
	 */
	public static String getTransactionCommand(DeviceType deviceType, Map<Parameter, Object> data) {
		StringBuilder landiCommand = new StringBuilder();
		StringBuilder landiCommandData = new StringBuilder();

		Command commandEnum = (Command)data.get(Parameter.Command);
		LogUtils.write(LOG_TAG, String.format("input parameters for::%s::%s"
                , commandEnum, data.keySet().toString()));

		String p2Data = "00";
		if (data.containsKey(Parameter.P2Field) && data.get(Parameter.P2Field) != null) {
			// P2Field is inserted as text right after "FF8110", so it must be exactly two hex
			// characters. It only affects EMVStartTransaction, because the other cases write a
			// fixed P2.
			p2Data = data.get(Parameter.P2Field).toString();
		}

		String val;
		switch(commandEnum) {
		case EMVStartTransaction:
			landiCommand.append("FF8110");
            landiCommand.append(p2Data);
			break;

		case EMVTransactionData:
			landiCommand.append("FF811300");
			break;

        case EMVCompleteTransaction:
            landiCommand.append("FF811500");

            //in case of an approved online result add a dummy authorization code
            if (deviceType == DeviceType.RP350x) {
                Parameter param = Parameter.ResultofOnlineProcess;
                // The value is compared as a String. A non-String "01" will not match.
                if (data.containsKey(param) && data.get(param).equals("01")) {
                    param = Parameter.AuthorizationCode;
                    if (!data.containsKey(param)) {
                        data.put(param, "123456");
                    }
                }
            }

            //RP350x: authorization response code 3130 is sent as 3030
            if (deviceType == DeviceType.RP350x) {
                Parameter param = Parameter.AuthorizationResponseCode;
                // Only the exact string "3130" is replaced, and only for RP350x. Other response
                // codes pass through unchanged.
                if (data.containsKey(param) && data.get(param).equals("3130")) {
                    data.put(param, "3030");
                }
            }
            break;
		default:
			// Any command other than these three yields null, and no partial command is built.
			return null;
		}

		// iterate through the collection of tlv data to be posted
		Parameter key;
		Object value;
		// The TLV order follows the map's key iteration order. If the caller passes a map with no
		// fixed order, the tags go out in no fixed order. Values must already be hex strings,
		// because their string length halved becomes the length byte.
		for (Iterator<Parameter> iterator = data.keySet().iterator(); iterator.hasNext();) {
			key = iterator.next();
			value = data.get(key);

			// Commands are not understood as command data, hence, non
			// applicable.
			if (key == null || key == Parameter.Command || key == Parameter.P2Field || value == null) {
				continue;
			}

			landiCommandData.append(key.getTagString()); //Tag Name
			int len = value.toString().length() / 2;//ASCII Hex
			// A length up to 255 is one byte. Anything longer is written as a bare two-byte
			// length, for example 300 gives "012C". The stop command below switches to two bytes
			// above 127 instead of 255.
			landiCommandData.append(len > 0xFF ? String.format("%04X", len) : String.format("%02X", len)); //Len
			landiCommandData.append(value); //Value
		}

		val = String.format("%04X", landiCommandData.length() / 2);
		landiCommand.append(val);
		landiCommand.append(landiCommandData);
		landiCommand.append("00");
		LogUtils.write(LOG_TAG, "getTransactionCommand::"+commandEnum.toString()+"::"+landiCommand.toString());
		return landiCommand.toString();
	}

	/**
	 * This method returns command to stop transaction
	 * @param data - input data of command
	 * @return command to stop transaction
	 */
	public static String getTransactionStopCommand(Map<Parameter, Object> data) {
		StringBuilder landiCommand = new StringBuilder();
		StringBuilder landiCommandData = new StringBuilder();

		landiCommand.append("FF811600"); //Command, P1, P2

		//iterate through the collection of tlv data to be posted
		Parameter key;
		Object value;
		for (Iterator<Parameter> iterator = data.keySet().iterator(); iterator.hasNext();) {
			key = iterator.next();
			value = data.get(key);

			// Commands are not understood as command data, hence, non
			// applicable.
			if (key == null || key == Parameter.Command || value == null) {
				continue;
			}

			landiCommandData.append(key.getTagString()); //Tag Name
			int len = value.toString().length() / 2;//ASCII Hex
			landiCommandData.append(len > 127 ? String.format("%04X", len) : String.format("%02X", len)); //Len
			landiCommandData.append(value); //Value
		}
		landiCommand.append(String.format("%04X", landiCommandData.length() / 2));
		if (landiCommandData.length() > 0) {
			landiCommand.append(landiCommandData);
		}

		landiCommand.append("00");
		LogUtils.write(LOG_TAG, "getTransactionStopCommand::"+landiCommand.toString());
		return landiCommand.toString();
	}

	public static String getTurnOffDeviceCommand(){
		return "FF00000100";
	}
 
	/**
	 * This method returns command to read version details of the device
	 * @return command to read version details
	 */
	public static String getReadVersionCommand(){
		return "FF00010000";
	}
	public static String getReadVersionCommandExt(){
		return "FF00010100";
	}
	public static String getReadModuleVersionCommand(){
		return "FF00010200";
	}

	/**
	 * This method returns command to get device statistics
	 * @return command to get device statistics
	 */
	public static String getDeviceStatisticsCommand(){
		return "FF88010000";
	}

    public static String getReadCapabilitiesCommand(){
        return "FF00020000";
    }
	
	/**
	 * This method returns command to set energy saver mode time out
	 * @param energySaverTimeOut - energy saver time out time
	 * @return command to set energy saver mode time out
	 */
	public static String getEnergySaverModeTimeCommand(int energySaverTimeOut) {
		// Up to 255 is sent with a one-byte length. Above that the length is two bytes. For
		// example, 300 gives length "02" and data "012C".
		if (energySaverTimeOut > 0xFF) {
		    return String.format("FF88040002%04X00", energySaverTimeOut);
        }else {
		    return String.format("FF88040001%02X00", energySaverTimeOut);
        }
	}
	
	/**
	 * This method returns command to set shut down mode time out
	 * @param shutDownTimeOut - shut down time out time
	 * @return command to set shut down mode time out
	 */
	public static String getShutDownModeTimeCommand(int shutDownTimeOut) {
        // Same one-byte or two-byte choice as the energy saver timeout.
        if (shutDownTimeOut > 0xFF) {
            return String.format("FF88040102%04X00", shutDownTimeOut);
        }else {
            return String.format("FF88040101%02X00", shutDownTimeOut);
        }
	}
	
	/**
	 * This method returns command to get firmware checksum value for dynamic or static component
	 * @param firmwareChecksumType - use dynamic to get the dynamic checksum and static to get the static one
	 * @return command to get firmware checksum
	 */
	public static String getFirmwareChecksumCommand(FirmwareChecksumType firmwareChecksumType) {
		// Every value other than StaticSoftware, including null, selects 07.
		if (firmwareChecksumType == FirmwareChecksumType.StaticSoftware)
			return "FF88090600";
		else
			return "FF88090700";
	}

	/**
	 * This method returns current version of the firmware for the given firmware component type.
	 * @param firmwareComponentType - one of Overall, StaticSoftware and DynamicConfiguration
	 * @return current version of the firmware for the given firmware component type
	 */
	public static String getGetFirmwareVersionCommand(FirmwareComponentType firmwareComponentType) {
		StringBuilder landiCommand = new StringBuilder();
		landiCommand.append("FF8809");

		// Reading uses P2 03, 04 and 05, while writing uses 00, 01 and 02 for the same components.
		switch (firmwareComponentType) {
		case Overall:
			landiCommand.append("03");
			break;

		case StaticSoftware:
			landiCommand.append("04");
			break;

		case DynamicConfiguration:
			landiCommand.append("05");
			break;

		default:
			break;
		}

		landiCommand.append("00");
		return landiCommand.toString();
	}
	
	/**
	 * This method returns command to set the version of the firmware for the given firmware component type.
	 * @param firmwareComponentType - one of Overall, StaticSoftware and DynamicConfiguration.
	 * @param version - Version ID
	 * @return command to set the version of the firmware for the given firmware component type.
	 */
	public static String getSetFirmwareVersionCommand(FirmwareComponentType firmwareComponentType, String version) {
		StringBuilder landiCommand = new StringBuilder();

		landiCommand.append("FF8809");

		switch (firmwareComponentType) {
		case Overall:
			landiCommand.append("00");
			break;

		case StaticSoftware:
			landiCommand.append("01");
			break;

		case DynamicConfiguration:
			landiCommand.append("02");
			break;

		default:
			break;
		}

		String hexVersionString = HexUtils.convertASCII2HexaDecimal(version);
		// Versions shorter than 10 characters are right-padded with ASCII spaces to 10 bytes.
		// "1.2.3" gives length "0A", five bytes of text and five "20" bytes. The padding count
		// assumes one byte per character.
		if (version.length() < 10) {
			landiCommand.append("0A");  //firmware version len
			landiCommand.append(hexVersionString); //Data -> Now comes ASCII encoded Hex Data

			final int MAX_VERSION_LENGTH = 10;

			int extraBytes = MAX_VERSION_LENGTH - version.length();
			for (int i = 0; i < extraBytes; i++) {
				//append extra ASCII - Space bytes
				landiCommand.append("20");
			}

		} else {
			//append len of version string
			landiCommand.append(String.format("%02X", hexVersionString.length()/2));
			landiCommand.append(hexVersionString);
		}
		landiCommand.append("00");
		return landiCommand.toString();
	}
	
	/**
	 * This method returns command to set where the application is selected
	 * @param enableType - external or PIN pad application selection
	 * @return landi command
	 */
	public static String getApplicationSelectionFlagCommand(ApplicationSelectionOption enableType) {
		StringBuilder landiCommand = new StringBuilder();
		landiCommand.append("FF8105");				//Command, P1
		switch (enableType) {
		case External:
			landiCommand.append("00");		//P2
			break;
		case PinPad:
			landiCommand.append("01");			//P2
			break;
		default:
			break;
		}
		// A zero length with no data.
		landiCommand.append("0000");			//P3
		landiCommand.append("00");
		return landiCommand.toString();
	}

	public static String getComputeMacCommand(MacAlgorithm algorithm, String dukptKSN, String encodedData) {
        StringBuilder landiCommand = new StringBuilder();

        landiCommand.append("FF8702");

        // Algorithms other than Algorithm1 and Algorithm3 add no P2 byte.
        switch (algorithm) {
            case Algorithm1:
                landiCommand.append("00");
                break;

            case Algorithm3:
                landiCommand.append("01");
                break;
        }

        StringBuilder commandData = new StringBuilder();

        String val;
        //DUKPT KSN
        val = String.format("%s00000000", dukptKSN);
        commandData.append(val);

        //Extract Data Field Length
        int dataLenBytes = encodedData.length();
        // The data is right-padded with '0' to a multiple of 16 hex characters, which is 8 bytes.
        // For example, 20 characters become 32, with 12 zeros added, and 10 characters become 16.
        // An empty string is already a multiple and is sent empty.
        if (dataLenBytes % 16 == 0) {
            commandData.append(encodedData);
        }else {
            dataLenBytes = encodedData.length() > 16 ? (encodedData.length()/16 + 1)*16 : 16;
            val = encodedData;
            String format = "%" + (-dataLenBytes) + "s";
            // Spaces from the left-justified format become '0'. Any space inside the data would
            // also become '0', so the data must be plain hex.
            val = String.format(format, val).replace(' ', '0');
            commandData.append(val);
        }

        //Final Commnad Len
        val = String.format("%04X", commandData.length() / 2);
        landiCommand.append(val);

        landiCommand.append(commandData);
        landiCommand.append("00");

        return landiCommand.toString();
	}
	
	/**
     * This method returns command to compute mac command
	 * @param algorithm - mac algorithm
     * @param dukptKSN -KSN of the BDK
     * @param additionalAuthenticatedDataIncluded - is additional authenticated data included in encoded data
     * @param paddingMode - padding mode if using padding
     * @param encodedData - encoded data
     * @return command to compute mac command
     */
	public static String getComputeMacCommand(MacAlgorithm algorithm, String dukptKSN,
                                              Boolean additionalAuthenticatedDataIncluded, Integer paddingMode,
                                              Integer buffer, String encodedData) {
        StringBuilder landiCommand = new StringBuilder();

        landiCommand.append("FF8706");

        switch (algorithm) {
            case Algorithm1:
                landiCommand.append("00");
                break;

            case Algorithm3:
                landiCommand.append("01");
                break;
        }

        StringBuilder commandData = new StringBuilder();

        String val;
        //DUKPT KSN
        val = String.format("%s00000000%02X", dukptKSN, additionalAuthenticatedDataIncluded ? 0x01 : 0x00);
        commandData.append(val);

        // Padding mode and buffer are sent only with additional authenticated data. Otherwise two
        // zero bytes hold their place, so the data length stays the same either way.
        if (additionalAuthenticatedDataIncluded) {
            val = String.format("%02X%02X", paddingMode, buffer);
            commandData.append(val);
        } else {
            commandData.append("0000");
        }

        //Extract Data Field Length
        int dataLenBytes = encodedData.length();
        // Same 8-byte zero padding as the other MAC command.
        if (dataLenBytes % 16 == 0) {
            commandData.append(encodedData);
        }else {
            dataLenBytes = encodedData.length() > 16 ? (encodedData.length()/16 + 1)*16 : 16;
            val = encodedData;
            String format = "%" + (-dataLenBytes) + "s";
            val = String.format(format, val).replace(' ', '0');
            commandData.append(val);
        }

        //Final Commnad Len
        val = String.format("%04X", commandData.length() / 2);
        landiCommand.append(val);

        landiCommand.append(commandData);
        landiCommand.append("00");

        return landiCommand.toString();
    }
	
	/**
	 * This method returns command to verify mac command
	 * @param algorithm - mac algorithm
	 * @param dukptKSN -KSN of the BDK
	 * @param macType - mac type
	 * @param macData - mac
	 * @return command to verify mac command
	 */
	public static String getVerifyMacCommand(MacAlgorithm algorithm, String dukptKSN, String macType, String macData) {
		StringBuilder landiCommand = new StringBuilder();

		landiCommand.append("FF8703");

		switch (algorithm) {
			case Algorithm1:
				landiCommand.append("00");
				break;

			case Algorithm3:
				landiCommand.append("01");
				break;
		}

		StringBuilder commandData = new StringBuilder();

		String val;
		//DUKPT KSN
		val = String.format("%s00000000%s", dukptKSN, macType);
		commandData.append(val);

		//Extract Data Field Length
		int dataLenBytes = macData.length();
		// The MAC is padded to 16 hex characters in the same way as in the compute commands.
		if (dataLenBytes % 16 == 0) {
			commandData.append(macData);
		}else {
			dataLenBytes = macData.length() > 16 ? (macData.length()/16 + 1)*16 : 16;
			val = macData;
			String format = "%" + (-dataLenBytes) + "s";
			val = String.format(format, val).replace(' ', '0');
			commandData.append(val);
		}

		//Final Commnad Len
		val = String.format("%04X", commandData.length() / 2);
		landiCommand.append(val);

		landiCommand.append(commandData);
		landiCommand.append("00");

		return landiCommand.toString();
	}

	public static String getResetLogCommand(){
		return "FF8808040000";
	}

	public static String getEnableFirmwareUpdateCommand(){
		return "FF89020000";
	}

	public static String getStartLogRecordViaUSBCommand(){
		return "FF8808060000";
	}

	public static String getStopLogRecordViaUSBCommand(){
		return "FF8808050000";
	}

	public static String getStartLogRecordCommand(Boolean retroactive){
		StringBuilder landiCommand = new StringBuilder();
		landiCommand.append("FF880800");				//Command, P1, P2
		// Retroactive sends a zero length. Otherwise one data byte of 01 is sent.
		if (retroactive) {
			landiCommand.append("00");
		}else {
			landiCommand.append("0101");
		}
		landiCommand.append("00");
		return landiCommand.toString();
	}

	public static String getStopLogRecordCommand(){
		return "FF8808010000";
	}

	public static String getRetrieveLogCommand(){
		return "FF8808020000";
	}

	/**
	 * This method returns command to configure the beeping of the device
	 * @return landi command
	 */
	public static String getConfigureBeepCommand(Boolean beep, Boolean extendedBeep, Boolean silentMode) {
        int command = 0;
		// Bit 3 is beep, bit 2 is extended beep and bit 1 is silent mode. Bit 0 is never set. Beep
		// with silent mode gives 8|2, which is "0A".
		if (beep) {
		    command |= 1 << 3;
        }

		if (extendedBeep) {
		    command |= 1 << 2;
        }

		if (silentMode) {
		    command |= 1 << 1;
        }

		StringBuilder landiCommand = new StringBuilder();
		landiCommand.append("FF880700");                   //Command, P1, P2
		landiCommand.append("01");                         //Len
		landiCommand.append(String.format("%02X", command));
		landiCommand.append("00");
		return landiCommand.toString();
	}

	/**
	 * This command might be used to test the device beeper (only if it is presented)
	 * @return landi command
	 */
	public static String getGenerateBeepCommand() {
		StringBuilder landiCommand = new StringBuilder();
		landiCommand.append("FF0A00");
		landiCommand.append("0000");
		return landiCommand.toString();
	}

	public static String getDisplayTextCharsetCommand(DisplayTextCharset displayOption) {
		// This returns a single charset byte, not a command. Unlisted values give "00".
		switch (displayOption) {
			case EMVL2:
				return "01";
			case UTF8:
				return "08";
			case EMVL9:
				return "09";
			default:
				return "00";
		}
	}

	/**
	 * This method returns command to write text on the display
	 * @return command to write text on the display
	 */
	public static String getWriteTextCommand(Integer row, Integer col, DisplayTextCharset displayOption,
                                             String message) {
        StringBuilder writeTxtCommand = new StringBuilder();
        writeTxtCommand.append("FF0500");              	//Command, P1, P2
        String option = getDisplayTextCharsetCommand(displayOption);
        writeTxtCommand.append(option);
        // The message must already be hex. The extra 2 bytes are the column and row, which are
        // sent column first. A 5-byte message gives "07".
        String len = String.format("%02X", (message.length() / 2) + 2);
		writeTxtCommand.append(len);

		String row_col = String.format("%02X%02X", col, row);
        writeTxtCommand.append(row_col);
        writeTxtCommand.append(message);
        writeTxtCommand.append("00");
        return writeTxtCommand.toString();
    }
	
	public static String getWriteTextUsingCodeTableCommand(Integer row, Integer col, DisplayTextCharset displayOption,
                                             String message) {
        StringBuilder writeTxtCommand = new StringBuilder();
        writeTxtCommand.append("FF0500");              	//Command, P1, P2
        // Here P2 is fixed at 01 and the charset moves into the data, so the length adds 3:
        // charset, column and row.
        writeTxtCommand.append("01");								//Key
        String len = String.format("%02X", (message.length() / 2) + 3);
		writeTxtCommand.append(len);
		String option = getDisplayTextCharsetCommand(displayOption);
        writeTxtCommand.append(option);

		String row_col = String.format("%02X%02X", col, row);
        writeTxtCommand.append(row_col);
        writeTxtCommand.append(message);
        writeTxtCommand.append("00");
        return writeTxtCommand.toString();
    }

	public static String getCustomMenuSelectionCommand(String menuName, List<String> choices,
													   DisplayTextCharset displayOption) {
		final String p2 = "01";
		final String p3 = "00";

		StringBuilder landiCommand = new StringBuilder();

		StringBuilder commandData= new StringBuilder();

		//menu name
		commandData.append(getDisplayTextCharsetCommand(displayOption));
		commandData.append(String.format("%02X", menuName.length()/2));
		commandData.append(menuName);

		// Each entry is a charset byte, a one-byte length and the hex text. A name of 4 bytes plus
		// two 3-byte choices gives (1+1+4)+1+(1+1+3)*2 = 17, written as "11".
		commandData.append(String.format("%02X", choices.size()));

		for(String choice : choices) {
			commandData.append(getDisplayTextCharsetCommand(displayOption));
			commandData.append(String.format("%02X", choice.length()/2));
			commandData.append(choice);
		}

		int dataLen = commandData.toString().length() / 2;

        //command
        landiCommand.append("FF0D");
        landiCommand.append(p2);
        landiCommand.append(p3);

        //data len
        if(dataLen > 0xFF){
            String dataLenS = String.format("%04X", dataLen);
            landiCommand.append(dataLenS);
        }
        else{
            String dataLenS = String.format("%02X", dataLen);
            landiCommand.append(dataLenS);
		}

		//command data
        landiCommand.append(commandData);

        landiCommand.append("00");
        return landiCommand.toString();
	}

    public static String getE2EECustomConfigCommand() {
        String p1 = "03";
        String p2 = "00";

        return "FF000B" + p1 + p2;
    }

    public static String getSetE2EECustomConfigCommand(E2EEMode operationMode, int obfuscationLevel, boolean verifyCrc,
                                                    EndPanEncryptionType cardPanEncryptionRequirement, EncryptionType encryptionRequirement,
                                                    PaddingType paddingMethod, MSRFormat msrOutputFormat, EMVFormat icFormat) {
        // The fields are sent as ASCII decimals separated by semicolons. Most are enum ordinals,
        // so reordering those enums changes the values sent. The PAN requirement uses its value
        // field instead.
        String hex = HexUtils.convertASCII2HexaDecimal(operationMode.ordinal() + ";" + obfuscationLevel + ";"
                + (verifyCrc ? 1 : 0) + ";" + cardPanEncryptionRequirement.value + ";" + encryptionRequirement.ordinal()
                + ";" + paddingMethod.ordinal() + ";" + msrOutputFormat.ordinal() + ";" + icFormat.ordinal());

        // The two-byte length follows "FF000B" directly.
        return "FF000B" + String.format("%04X%s00", hex.length() / 2, hex);
    }

    public static String resetE2EECustomConfigCommand() {
        String p1 = "01";
        String p2 = "00";

        return "FF000B" + p1 + p2 + "00";
    }

    /**
     * This method returns command to get the VAS version
     * @return command to get the VAS version
     */
    public static String getVASVersionCommand() {
        return "FF920000000000";
    }

    /**
     * Retrieve VAS merchants count
     * @return command to get the count of VAS merchants
     */
    public static String getVASMerchantsCountCommand() {
        return "FF920200000000";
    }

	public static String getWaitForCardRemovalCommand(int timeoutInSeconds, PaymentInterface paymentInterface) {
		// Zero means "FFFF". The timeout field is two bytes.
		if (timeoutInSeconds == 0) {
			timeoutInSeconds = 0xFFFF;
		}

		StringBuffer command = new StringBuffer();
		command.append("FF0102");

		String p3 = "00";
		// ICC and any other interface fall through to 00.
		switch (paymentInterface) {
			case MifareRF:
				p3 = "05";
				break;

			case SAM:
				p3 = "01";
				break;

			case RF:
				p3 = "02";
				break;

			default:
				break;
		}
		command.append(p3);

		//Data Len
		command.append("02");

		//Data Field
		String time = String.format("%04X", timeoutInSeconds);
		command.append(time);

		//Add Trailer
		command.append("00");
		LogUtils.write(LOG_TAG, "getWaitForCardRemovalCommand::"+command.toString());
		return command.toString();
	}

	public static String getWaitForInsertionCommand(Integer timeoutInSeconds, PaymentInterface paymentInterface) {
		StringBuilder landiCommand = new StringBuilder();

		landiCommand.append("FF0101");

		switch (paymentInterface) {
		case ICC:
			landiCommand.append("00");
			break;
		case SAM:
			landiCommand.append("01");
			break;
		case RF:
			landiCommand.append("02");
			break;
		case MifareRF:
			landiCommand.append("05");
			break;
		default:
			break;
		}
		landiCommand.append("02");
		// Zero is sent as "FFFF", and positive values as two bytes.
		if(timeoutInSeconds > 0){
			landiCommand.append(String.format("%04X", timeoutInSeconds));
		}else if (timeoutInSeconds == 0) {
			landiCommand.append("FFFF");
		}
		landiCommand.append("00");
		return landiCommand.toString();
	}

    /**
     * This method returns command to get VAS error message
     * @return command to get VAS error message
     */
    public static String getVASErrorMessageCommand() {
        return "FF920900000000";
    }

    public static String getVASExchangedMessageLogCommand() {
        return "FF920F00000000";
    }
	
	/**
     * This method returns command to get VAS data for the merchant
	 * @param merchantIndex - index of the merchant
	 * @return command to get VAS data for the merchant
	 */
	public static String getVasDataForMerchantCommand(int merchantIndex) {
		// The merchant index is one byte.
		return String.format("FF9208000001%02X00", merchantIndex);
	}

	/**
     * This method returns command to configure VAS mode
	 * @param deviceIndex - VAS device
	 * @return command to configure VAS mode
	 */
	public static String getEnableVasModeCommand(VasMode deviceIndex) {
		StringBuilder landiCommand = new StringBuilder();
		landiCommand.append("FF920100"); //Command, P1, P2

		landiCommand.append("0001"); //Len

		switch(deviceIndex) {
		case VASOnly:
			landiCommand.append("00");
			break;
		case DualMode:
			landiCommand.append("01");
			break;
		case PayOnly:
			landiCommand.append("02");
			break;
		case SignUp:
			landiCommand.append("03");
			break;
		case Single:
			landiCommand.append("04");
			break;
		default:
			break;
		}

		landiCommand.append("00");

		return landiCommand.toString();
	}

	/**
     * This method returns command to configure VAS mode for the merchant
	 * @param deviceIndex - VAS device
	 * @param name - VAS merchant name
	 * @return command to configure VAS mode for the merchant
	 */
	public static String getEnableVasModeForMerchantCommand(VasMode deviceIndex, String name) {
		StringBuilder landiCommand = new StringBuilder();
		landiCommand.append("FF920300"); //Command, P1, P2

		name = HexUtils.convertASCII2HexaDecimal(name);

		int nameLen = name.length()/2;
		// The extra 2 bytes are the mode byte and the name length byte. The name is ASCII, so it
		// is one byte per character.
		String val = String.format("%04X", nameLen + 2);
		landiCommand.append(val); //Len

		switch(deviceIndex) {
		case VASOnly:
			landiCommand.append("00");
			break;

		case DualMode:
			landiCommand.append("01");
			break;

		case PayOnly:
			landiCommand.append("02");
			break;

		case SignUp:
			landiCommand.append("03");
			break;

		case Single:
			landiCommand.append("04");
			break;

		default:
			break;
		}

		val = String.format("%02X", nameLen);
		landiCommand.append(val);
		landiCommand.append(name); //Data

		landiCommand.append("00");

		return landiCommand.toString();
	}

    public static String getChangeBackgroundImageCommand(String imagePath) {
		imagePath = HexUtils.convertASCII2HexaDecimal(imagePath);

		StringBuilder landiCommand = new StringBuilder();
		landiCommand.append("FF050004"); //Command, P1, P2

		//Len
		landiCommand.append(String.format("%02X", imagePath.length()/2));

		landiCommand.append(imagePath);
		landiCommand.append("00");
		return landiCommand.toString();
	}

	public static String getPowerCardCommand(boolean enable, PaymentInterface paymentInterface) {
		StringBuilder landiCommand = new StringBuilder();

		// P1 is 01 to power on and 00 to power off. The ISO interfaces use 03 and 04.
		landiCommand.append(enable ? "FF0201" : "FF0200");
		switch(paymentInterface) {
			case ICC:
				landiCommand.append("00");
				break;
			case SAM:
				landiCommand.append("01");
				break;
			case RF:
				landiCommand.append("02");
				break;
			case MifareRF :
				landiCommand.append("05");
				break;
			case ICC_ISO:
				landiCommand.append("03");
				break;
			case SAM_ISO:
				landiCommand.append("04");
				break;
			default:
				break;
		}
		landiCommand.append("00");

		return landiCommand.toString();
	}

	public static String getReadMagStripeCommand(){
		// The length 03 covers the three bytes before the trailer.
		return "FF030200" + "03" + "FFFF" + "00" + "00";
	}

	public static String getSetUserInterfaceOptionsCommand() {
		return "FF810600" + "0006" + "3A9800000001" + "00";
	}

	public static String getPinByPassCommand(KeyPadControl.PinByPassOption allowPinBypass) {
		// This returns one data byte, not a command. The allowed options are not in enum order:
		// the red key gives 33 and the enter key gives 32.
		switch (allowPinBypass) {
			case PinByPassOptionNotAllowed:
				return "31";
			case PinByPassOptionAllowedRedKey:
				return "33";
			case PinByPassOptionAllowedEnterKey:
				return "32";
			default:
				return "30";
		}
	}

	public static String getPromptPinMasterSessionKeyWithEncryptedPAN(LanguageCode LanguageCode, String displayMessage,
																	  String bankingAmount, String secureAccountNumber,
																	  Boolean waitForOnlyOnePress, Integer timeoutInSeconds) {
		StringBuilder landiCommand = new StringBuilder();
		StringBuilder landiCommandData = new StringBuilder();

		landiCommand.append("FF080009");                      //Command, P1, P2

		// The message, amount and PAN are appended as given, so they must already be hex. The
		// frame length is one byte, so the data must stay within 255 bytes.
		landiCommandData.append(LanguageCode.getISO689CodeInHex());        //Language Code - Mandatory.
		landiCommandData.append(displayMessage);

		landiCommandData.append(bankingAmount);                          //Banking Amount

		// Eighteen zero bytes fill the fixed-size gap before the PAN.
		landiCommandData.append("000000000000000000000000000000000000"); //Zeros

		landiCommandData.append(secureAccountNumber); //PAN

		landiCommandData.append(String.format("%02X", waitForOnlyOnePress ? 1 : 0)); //Wait for only one press

		// The timeout is two bytes. A null value cannot be unboxed.
		landiCommandData.append(String.format("%04X", timeoutInSeconds));           //Timeout

		//Final Command Len
		String val = String.format("%02X", landiCommandData.length() / 2);
		landiCommand.append(val);

		landiCommand.append(landiCommandData);

		landiCommand.append("00");

		return landiCommand.toString();
	}

	public static String getPromptPinTDESBlockWithEncryptedPAN(LanguageCode LanguageCode, String displayMessage,
															   String bankingAmount, String secureAccountNumber,
															   String isoFormatRequired, Boolean waitForOnlyOnePress,
															   Integer timeoutInSeconds, KeyPadControl.PinByPassOption allowPinBypass) {
		String val;
		String allowByPass = LandiCommandHelper.getPinByPassCommand(allowPinBypass);

		StringBuilder landiCommand = new StringBuilder();
		StringBuilder landiCommandData = new StringBuilder();

		landiCommand.append("FF080008");                      //Command, P1, P2

		landiCommandData.append(LanguageCode.getISO689CodeInHex());           //Language Code - Mandatory.

		landiCommandData.append(displayMessage);

		//Banking Amount
		landiCommandData.append(bankingAmount);

		//Banking Fields
		landiCommandData.append("000000");
		landiCommandData.append(allowByPass);

		// Fourteen zero bytes hold the card brand place.
		landiCommandData.append("0000000000000000000000000000"); //Card Brand

		landiCommandData.append(secureAccountNumber); //PAN

		landiCommandData.append(String.format("%02X", waitForOnlyOnePress ? 1 : 0)); //Wait for only one press

		landiCommandData.append(String.format("%04X", timeoutInSeconds));           //Timeout

		// The ISO format has a one-byte length here. An empty or null format sends "0000".
		if(!TextUtils.isEmpty(isoFormatRequired)) {
			val = String.format("%02X", isoFormatRequired.length()/2);
			landiCommandData.append(val);
			landiCommandData.append(isoFormatRequired); //Format
		} else {
			landiCommandData.append("0000");
		}

		//Final Command Len
		val = String.format("%02X", landiCommandData.length()/2);
		landiCommand.append(val);

		landiCommand.append(landiCommandData);
		landiCommand.append("00");

		return landiCommand.toString();
	}

	public static String getPromptPinTDESBlockWithOnGuardEncryptedPAN(LanguageCode languageCode, String displayMessage,
																	  String bankingAmount, String isoFormatRequired,
																	  Boolean waitForOnlyOnePress, Integer timeoutInSeconds,
																	  KeyPadControl.PinByPassOption allowPinBypass,
																	  String onGuardEncryptedPan) {
		String val;
		String allowByPass = getPinByPassCommand(allowPinBypass);

		StringBuilder landiCommand = new StringBuilder();
		StringBuilder landiCommandData = new StringBuilder();

		landiCommand.append("FF080008");                      //Command, P1, P2

		landiCommandData.append(languageCode.getISO689CodeInHex());           //Language Code - Mandatory.
		landiCommandData.append(displayMessage);
		landiCommandData.append(bankingAmount);
		landiCommandData.append("000000");
		landiCommandData.append(allowByPass);
		landiCommandData.append(onGuardEncryptedPan);

		landiCommandData.append(String.format("%02X", waitForOnlyOnePress ? 1 : 0)); //Wait for only one press

		landiCommandData.append(String.format("%04X", timeoutInSeconds));           //Timeout

		// The ISO format length is two bytes here, unlike the encrypted-PAN variant. An empty
		// format also sends "0000".
		if(!TextUtils.isEmpty(isoFormatRequired)) {
			val = String.format("%04X", isoFormatRequired.length()/2);
			landiCommandData.append(val);
			landiCommandData.append(isoFormatRequired); //Format
		} else {
			landiCommandData.append("0000");
		}

		//Final Command Len
		val = String.format("%02X", landiCommandData.length()/2);
		landiCommand.append(val);

		landiCommand.append(landiCommandData);
		landiCommand.append("00");

		return landiCommand.toString();
	}

	/**
	 * This method returns command to reset the reader.
	 * @return command to reset the reader
	 */
	public static String getResetReaderCommand() {
		return "FF00000000";
	}

		/**
		 *
		 * @param value String
		 * @return command to set the VAS application version
		 */
		public static String retrieveSetVasApplicationVersionCommand(String value){
		StringBuilder commandBuilder = new StringBuilder();

		commandBuilder.append("FF920C00");

			String hexValue = HexUtils.convertASCII2HexaDecimal(value);
		StringBuilder commandData = new StringBuilder();
			// The outer two-byte length counts the inner one-byte length plus the text. "1.0"
			// gives "0004", then "03" and the text.
			String valLen = String.format("%04X", hexValue.length() / 2 + 1);
			commandData.append(valLen);
			valLen = String.format("%02X", hexValue.length() / 2);
			commandData.append(valLen);
			commandData.append(hexValue);
			commandBuilder.append(commandData);
			commandBuilder.append("00");
			return commandBuilder.toString();
	}

	/**
	 *
	 * @param value String
	 * @return command to set the VAS unpredictable number
	 */
	public static String retrieveSetVasUnpredictableNumberCommand(String value){
		StringBuilder commandBuilder = new StringBuilder();

		commandBuilder.append("FF920B00");

		String hexValue = HexUtils.convertASCII2HexaDecimal(value);
		StringBuilder commandData = new StringBuilder();
		// Same layout as the version command: an outer length of text+1, then the inner length,
		// then the text.
		String valLen = String.format("%04X", hexValue.length() / 2 + 1);
		commandData.append(valLen);
		valLen = String.format("%02X", hexValue.length() / 2);
		commandData.append(valLen);
		commandData.append(hexValue);
		commandBuilder.append(commandData);
		commandBuilder.append("00");
		return commandBuilder.toString();
	}
}

/*
 * Translates between the internal controller's enum constants and CAPK records
 * (EmvSwipeController2 types, Capk) and the public BBDeviceController types and CAPK, in both
 * directions. Every converter is a static, stateless method with the same shape: a null argument
 * returns null at once, a switch assigns the matching constant, and a constant with no case falls
 * through to default and leaves the result null. Most cases keep the same name, but several
 * internal constants are merged into one public constant or renamed, so those mappings cannot be
 * reversed. The two table converters walk the keys given by HashtableUtils.sortedKeys and convert
 * each setting value with toTerminalSettingStatus. Nothing is shared between calls, so the methods
 * can be called in any order.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

/**
 * Package-private and final with only static members, so code outside com.bbpos.bbdevice cannot
 * call these converters, and the class is never subclassed.
 */
final class DataConverter {

	/**
	 * Builds a new table with the same keys, each value converted by toTerminalSettingStatus; the
	 * input table is only read. Every value must convert to a non-null status, because
	 * Hashtable.put throws NullPointerException on a null value. A SettingResult constant with no
	 * case in toTerminalSettingStatus therefore makes this call throw. An empty input gives an
	 * empty table.
	 */
	public static Hashtable<String, BBDeviceController.TerminalSettingStatus> convertTerminalSettingTable(Hashtable<String, EmvSwipeController2.SettingResult> value) {
		Hashtable<String, BBDeviceController.TerminalSettingStatus> returnValue = new Hashtable<String, BBDeviceController.TerminalSettingStatus>();
		// The keys come back as Object, so each one is cast to String on insert. The order they
		// come in does not carry over, because a Hashtable does not keep insertion order.
		Object[] keys = HashtableUtils.sortedKeys(value);
		for (Object key : keys) {
			returnValue.put((String)key, toTerminalSettingStatus(value.get(key)));
		}
		return returnValue;
	}

	/**
	 * Copies only String values and SettingResult values, the latter converted to
	 * TerminalSettingStatus. A value of any other type is dropped without notice, so its key does
	 * not appear in the result. For example, {"a": "x", "b": SUCCESS, "c": 5} becomes {"a": "x",
	 * "b": TerminalSettingStatus.SUCCESS}.
	 */
	public static Hashtable<String, Object> convertObjectTable(Hashtable<String, Object> value) {
		Hashtable<String, Object> returnValue = new Hashtable<String, Object>();
		Object[] keys = HashtableUtils.sortedKeys(value);
		for (Object key : keys) {
			// value.get(key) is looked up again in each test and cast, rather than stored once.
			// This is harmless here because nothing changes the input table during the loop.
			if (value.get(key) instanceof String) {
				returnValue.put((String)key, (String)value.get(key));
			}
			else if (value.get(key) instanceof EmvSwipeController2.SettingResult) {
				// The same null rule as in convertTerminalSettingTable applies here. A
				// SettingResult with no mapped status throws NullPointerException from put; it is
				// not skipped.
				returnValue.put((String)key, toTerminalSettingStatus((EmvSwipeController2.SettingResult)value.get(key)));
			}
		}
		return returnValue;
	}

	/**
	 * Only INTERRUPTED and PHONE_NOT_SUPPORTED have cases. Any other AudioErrorType yields null,
	 * the same result as a null argument, so callers cannot tell those two cases apart.
	 */
	public static BBDeviceController.AudioAutoConfigError toAudioConfigError(EmvSwipeController2.AudioErrorType value) {
		BBDeviceController.AudioAutoConfigError error = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case INTERRUPTED:
			error = BBDeviceController.AudioAutoConfigError.INTERRUPTED;
			break;
		case PHONE_NOT_SUPPORTED:
			error = BBDeviceController.AudioAutoConfigError.PHONE_NOT_SUPPORTED;
			break;
		// An unmapped constant leaves error at the null it started with.
		default:
			break;
		}
		return error;
	}

	/**
	 * Only CRITICALLY_LOW and LOW map to a BatteryStatus. Every other BatteryLevel returns null,
	 * so a null result here can simply mean no warning status.
	 */
	public static BBDeviceController.BatteryStatus toBatteryStatus(EmvSwipeController2.BatteryLevel value) {
		BBDeviceController.BatteryStatus status = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case CRITICALLY_LOW:
			status = BBDeviceController.BatteryStatus.CRITICALLY_LOW;
			break;
		case LOW:
			status = BBDeviceController.BatteryStatus.LOW;
			break;
		default:
			break;
		}
		return status;
	}

	/**
	 * Maps the nine card entry modes one-to-one by name. toInternalCardMode is its exact inverse,
	 * so a constant added to one of these switches needs a matching case in the other, or the
	 * round trip returns null.
	 */
	public static BBDeviceController.CheckCardMode toCheckCardMode(EmvSwipeController2.CardEntryMode value) {
		BBDeviceController.CheckCardMode mode = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case INSERT:
			mode = BBDeviceController.CheckCardMode.INSERT;
			break;
		case SWIPE:
			mode = BBDeviceController.CheckCardMode.SWIPE;
			break;
		case SWIPE_OR_INSERT:
			mode = BBDeviceController.CheckCardMode.SWIPE_OR_INSERT;
			break;
		case TAP:
			mode = BBDeviceController.CheckCardMode.TAP;
			break;
		case SWIPE_OR_TAP:
			mode = BBDeviceController.CheckCardMode.SWIPE_OR_TAP;
			break;
		case INSERT_OR_TAP:
			mode = BBDeviceController.CheckCardMode.INSERT_OR_TAP;
			break;
		case SWIPE_OR_INSERT_OR_TAP:
			mode = BBDeviceController.CheckCardMode.SWIPE_OR_INSERT_OR_TAP;
			break;
		case MANUAL_PAN_ENTRY:
			mode = BBDeviceController.CheckCardMode.MANUAL_PAN_ENTRY;
			break;
		case QR_CODE:
			mode = BBDeviceController.CheckCardMode.QR_CODE;
			break;
		default:
			break;
		}
		return mode;
	}

	/**
	 * Several names change here, so this mapping is not reversible. NONE becomes NO_CARD, and both
	 * magnetic stripe statuses merge into MSR.
	 */
	public static BBDeviceController.CheckCardResult toCheckCardResult(EmvSwipeController2.SwipeStatus value) {
		BBDeviceController.CheckCardResult result = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case BAD_SWIPE:
			result = BBDeviceController.CheckCardResult.BAD_SWIPE;
			break;
		case INSERTED_CARD:
			result = BBDeviceController.CheckCardResult.INSERTED_CARD;
			break;
		case MAG_HEAD_FAIL:
			result = BBDeviceController.CheckCardResult.MAG_HEAD_FAIL;
			break;
		// MCR and TRACK2_ONLY share a case. A reader that returns only track 2 is reported the
		// same as a full stripe read, and callers can no longer tell them apart from the result.
		case MCR:
		case TRACK2_ONLY:
			result = BBDeviceController.CheckCardResult.MSR;
			break;
		case NONE:
			result = BBDeviceController.CheckCardResult.NO_CARD;
			break;
		case NOT_ICC:
			result = BBDeviceController.CheckCardResult.NOT_ICC;
			break;
		case TAP_CARD_DETECTED:
			result = BBDeviceController.CheckCardResult.TAP_CARD_DETECTED;
			break;
		case USE_ICC_CARD:
			result = BBDeviceController.CheckCardResult.USE_ICC_CARD;
			break;
		case MANUAL_PAN_ENTRY:
			result = BBDeviceController.CheckCardResult.MANUAL_PAN_ENTRY;
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Mostly a same-name mapping, with exceptions a maintainer must keep in mind.
	 * INSERT_OR_TAP_CARD becomes PRESENT_CARD, TAP_CARD_AGAIN becomes PRESENT_CARD_AGAIN, and
	 * three internal messages share one result.
	 */
	public static BBDeviceController.DisplayText toDisplayText(EmvSwipeController2.DisplayMessage value) {
		BBDeviceController.DisplayText text = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case APPROVED:
			text = BBDeviceController.DisplayText.APPROVED;
			break;
		case APPROVED_PLEASE_SIGN:
			text = BBDeviceController.DisplayText.APPROVED_PLEASE_SIGN;
			break;
		case AUTHORISING:
			text = BBDeviceController.DisplayText.AUTHORISING;
			break;
		case CALL_YOUR_BANK:
			text = BBDeviceController.DisplayText.CALL_YOUR_BANK;
			break;
		case CARD_ERROR:
			text = BBDeviceController.DisplayText.CARD_ERROR;
			break;
		case DECLINED:
			text = BBDeviceController.DisplayText.DECLINED;
			break;
		case ENTER_AMOUNT:
			text = BBDeviceController.DisplayText.ENTER_AMOUNT;
			break;
		case ENTER_PIN:
			text = BBDeviceController.DisplayText.ENTER_PIN;
			break;
		case INCORRECT_PIN:
			text = BBDeviceController.DisplayText.INCORRECT_PIN;
			break;
		case INSERT_CARD:
			text = BBDeviceController.DisplayText.INSERT_CARD;
			break;
		case INSERT_OR_SWIPE_CARD:
			text = BBDeviceController.DisplayText.INSERT_OR_SWIPE_CARD;
			break;
		case INSERT_SWIPE_OR_TRY_ANOTHER_CARD:
			text = BBDeviceController.DisplayText.INSERT_SWIPE_OR_TRY_ANOTHER_CARD;
			break;
		// The internal name mentions insert-or-tap, but the public constant used is PRESENT_CARD.
		case INSERT_OR_TAP_CARD:
			text = BBDeviceController.DisplayText.PRESENT_CARD;
			break;
		case LAST_PIN_TRY:
			text = BBDeviceController.DisplayText.LAST_PIN_TRY;
			break;
		case MULTIPLE_CARDS_DETECTED:
			text = BBDeviceController.DisplayText.MULTIPLE_CARDS_DETECTED;
			break;
		case NOT_ACCEPTED:
			text = BBDeviceController.DisplayText.NOT_ACCEPTED;
			break;
		case PIN_OK:
			text = BBDeviceController.DisplayText.PIN_OK;
			break;
		case PLEASE_WAIT:
			text = BBDeviceController.DisplayText.PLEASE_WAIT;
			break;
		case PROCESSING:
			text = BBDeviceController.DisplayText.PROCESSING;
			break;
		case REFER_TO_YOUR_PAYMENT_DEVICE:
			text = BBDeviceController.DisplayText.REFER_TO_YOUR_PAYMENT_DEVICE;
			break;
		case REMOVE_CARD:
			text = BBDeviceController.DisplayText.REMOVE_CARD;
			break;
		case SELECT_ACCOUNT:
			text = BBDeviceController.DisplayText.SELECT_ACCOUNT;
			break;
		// The public side uses PRESENT_CARD_AGAIN rather than a tap-specific name.
		case TAP_CARD_AGAIN:
			text = BBDeviceController.DisplayText.PRESENT_CARD_AGAIN;
			break;
		case TRANSACTION_TERMINATED:
			text = BBDeviceController.DisplayText.TRANSACTION_TERMINATED;
			break;
		case TRY_AGAIN:
			text = BBDeviceController.DisplayText.TRY_AGAIN;
			break;
		case USE_MAG_STRIPE:
			text = BBDeviceController.DisplayText.USE_MAG_STRIPE;
			break;
		case NOT_ICC_CARD:
			text = BBDeviceController.DisplayText.NOT_ICC_CARD;
			break;
		case CARD_INSERTED:
			text = BBDeviceController.DisplayText.CARD_INSERTED;
			break;
		case CARD_REMOVED:
			text = BBDeviceController.DisplayText.CARD_REMOVED;
			break;
		case NO_EMV_APPS:
			text = BBDeviceController.DisplayText.NO_EMV_APPS;
			break;
		case TIMEOUT:
			text = BBDeviceController.DisplayText.TIMEOUT;
			break;
		case APPLICATION_EXPIRED:
			text = BBDeviceController.DisplayText.APPLICATION_EXPIRED;
			break;
		case FINAL_CONFIRM:
			text = BBDeviceController.DisplayText.FINAL_CONFIRM;
			break;
		case SHOW_THANK_YOU:
			text = BBDeviceController.DisplayText.SHOW_THANK_YOU;
			break;
		case PIN_TRY_LIMIT_EXCEEDED:
			text = BBDeviceController.DisplayText.PIN_TRY_LIMIT_EXCEEDED;
			break;
		case CTL_NO_EMV_APPS:
			text = BBDeviceController.DisplayText.CTL_NO_EMV_APPS;
			break;
		case CTL_APP_NOT_SUPPORTED:
			text = BBDeviceController.DisplayText.CTL_APP_NOT_SUPPORTED;
			break;
		case CTL_TRANSACTION_LIMIT_EXCEEDED:
			text = BBDeviceController.DisplayText.CTL_TRANSACTION_LIMIT_EXCEEDED;
			break;
		case INVALID_INPUT:
			text = BBDeviceController.DisplayText.INVALID_INPUT;
			break;
		case TOO_MANY_TAPS:
			text = BBDeviceController.DisplayText.TOO_MANY_TAPS;
			break;
		// INCORRECT_CARD_DATA, ERROR_STATUS_WORD and CARD_IS_STILL_INSERTED fall through to one
		// assignment, so all three reach the caller as DisplayText.CARD_IS_STILL_INSERTED.
		case INCORRECT_CARD_DATA:
		case ERROR_STATUS_WORD:
		case CARD_IS_STILL_INSERTED:
			text = BBDeviceController.DisplayText.CARD_IS_STILL_INSERTED;
			break;
		default:
			break;
		}
		return text;
	}

	/**
	 * Maps internal error codes to the public Error enum. An internal code with no case here
	 * returns null rather than Error.UNKNOWN; only the internal UNKNOWN constant itself maps to
	 * UNKNOWN.
	 */
	public static BBDeviceController.Error toError(EmvSwipeController2.ErrorCode2 value) {
		BBDeviceController.Error error = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case CASHBACK_NOT_SUPPORTED:
			error = BBDeviceController.Error.CASHBACK_NOT_SUPPORTED;
			break;
		case CMD_NOT_AVAILABLE:
			error = BBDeviceController.Error.CMD_NOT_AVAILABLE;
			break;
		case COMM_ERROR:
			error = BBDeviceController.Error.COMM_ERROR;
			break;
		case DEVICE_BUSY:
			error = BBDeviceController.Error.DEVICE_BUSY;
			break;
		case FAIL_TO_START_AUDIO:
			error = BBDeviceController.Error.FAIL_TO_START_AUDIO;
			break;
		// The four input-validation codes collapse into Error.INPUT_INVALID, so the public error
		// does not say whether the input was wrongly formatted, out of range or all zero.
		case INPUT_INVALID:
		case INPUT_INVALID_FORMAT:
		case INPUT_OUT_OF_RANGE:
		case INPUT_ZERO_VALUES:
			error = BBDeviceController.Error.INPUT_INVALID;
			break;
		case UNKNOWN:
			error = BBDeviceController.Error.UNKNOWN;
			break;
		case VOLUME_WARNING_NOT_ACCEPTED:
			error = BBDeviceController.Error.VOLUME_WARNING_NOT_ACCEPTED;
			break;
		case COMM_LINK_UNINITIALIZED:
			error = BBDeviceController.Error.COMM_LINK_UNINITIALIZED;
			break;
		// This is a rename, not a one-to-one name match: the public constant adds CONNECTION to
		// the name.
		case INVALID_FUNCTION_IN_CURRENT_MODE:
			error = BBDeviceController.Error.INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE;
			break;
		case USB_DEVICE_NOT_FOUND:
			error = BBDeviceController.Error.USB_DEVICE_NOT_FOUND;
			break;
		case USB_DEVICE_PERMISSION_DENIED:
			error = BBDeviceController.Error.USB_DEVICE_PERMISSION_DENIED;
			break;
		case USB_NOT_SUPPORTED:
			error = BBDeviceController.Error.USB_NOT_SUPPORTED;
			break;
		default:
			break;
		}
		return error;
	}

	/**
	 * A one-to-one, same-name mapping of the seven NFC card-detection states. Any other
	 * CardDetectionStatus returns null.
	 */
	public static BBDeviceController.NfcDetectCardResult toNfcDetectCardResult(EmvSwipeController2.CardDetectionStatus value) {
		BBDeviceController.NfcDetectCardResult result = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case WAITING_FOR_CARD:
			result = BBDeviceController.NfcDetectCardResult.WAITING_FOR_CARD;
			break;
		case CARD_DETECTED:
			result = BBDeviceController.NfcDetectCardResult.CARD_DETECTED;
			break;
		case WAITING_CARD_REMOVAL:
			result = BBDeviceController.NfcDetectCardResult.WAITING_CARD_REMOVAL;
			break;
		case CARD_REMOVED:
			result = BBDeviceController.NfcDetectCardResult.CARD_REMOVED;
			break;
		case TIMEOUT:
			result = BBDeviceController.NfcDetectCardResult.TIMEOUT;
			break;
		case CARD_NOT_SUPPORTED:
			result = BBDeviceController.NfcDetectCardResult.CARD_NOT_SUPPORTED;
			break;
		case MULTIPLE_CARD_DETECTED:
			result = BBDeviceController.NfcDetectCardResult.MULTIPLE_CARD_DETECTED;
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Only the four listed session errors are translated, and any other SessionError returns null.
	 */
	public static BBDeviceController.SessionError toSessionError(EmvSwipeController2.SessionError value) {
		BBDeviceController.SessionError error = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case FIRMWARE_NOT_SUPPORTED:
			error = BBDeviceController.SessionError.FIRMWARE_NOT_SUPPORTED;
			break;
		case INVALID_SESSION:
			error = BBDeviceController.SessionError.INVALID_SESSION;
			break;
		case INVALID_VENDOR_TOKEN:
			error = BBDeviceController.SessionError.INVALID_VENDOR_TOKEN;
			break;
		case SESSION_NOT_INITIALIZED:
			error = BBDeviceController.SessionError.SESSION_NOT_INITIALIZED;
			break;
		default:
			break;
		}
		return error;
	}

	/**
	 * Used directly by both table converters, where a null return makes Hashtable.put throw. Any
	 * SettingResult constant added without a case here breaks those table conversions. The
	 * misspelled USER_DEFINED_DATA_NOT_ENALBLED is the real constant name on both enums and must
	 * be kept as is.
	 */
	public static BBDeviceController.TerminalSettingStatus toTerminalSettingStatus(EmvSwipeController2.SettingResult value) {
		BBDeviceController.TerminalSettingStatus status = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case LENGTH_INCORRECT:
			status = BBDeviceController.TerminalSettingStatus.LENGTH_INCORRECT;
			break;
		case SUCCESS:
			status = BBDeviceController.TerminalSettingStatus.SUCCESS;
			break;
		case TAG_NOT_FOUND:
			status = BBDeviceController.TerminalSettingStatus.TAG_NOT_FOUND;
			break;
		case TLV_INCORRECT:
			status = BBDeviceController.TerminalSettingStatus.TLV_INCORRECT;
			break;
		case BOOTLOADER_NOT_SUPPORT:
			status = BBDeviceController.TerminalSettingStatus.BOOTLOADER_NOT_SUPPORT;
			break;
		case TAG_NOT_ALLOWED_TO_ACCESS:
			status = BBDeviceController.TerminalSettingStatus.TAG_NOT_ALLOWED_TO_ACCESS;
			break;
		case USER_DEFINED_DATA_NOT_ENALBLED:
			status = BBDeviceController.TerminalSettingStatus.USER_DEFINED_DATA_NOT_ENALBLED;
			break;
		case TAG_NOT_WRITTEN_CORRECTLY:
			status = BBDeviceController.TerminalSettingStatus.TAG_NOT_WRITTEN_CORRECTLY;
			break;
		case INVALID_VALUE:
			status = BBDeviceController.TerminalSettingStatus.INVALID_VALUE;
			break;
		default:
			break;
		}
		return status;
	}

	/**
	 * Same-name mapping except for DEVICE_ERROR. Both CANCELED_OR_TIMEOUT and the separate
	 * CANCELED and TIMEOUT constants pass through unchanged, so callers may receive any of the
	 * three.
	 */
	public static BBDeviceController.TransactionResult toTransactionResult(EmvSwipeController2.TransactionResult2 value) {
		BBDeviceController.TransactionResult result = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case APPLICATION_BLOCKED:
			result = BBDeviceController.TransactionResult.APPLICATION_BLOCKED;
			break;
		case APPROVED:
			result = BBDeviceController.TransactionResult.APPROVED;
			break;
		case CANCELED_OR_TIMEOUT:
			result = BBDeviceController.TransactionResult.CANCELED_OR_TIMEOUT;
			break;
		case CAPK_FAIL:
			result = BBDeviceController.TransactionResult.CAPK_FAIL;
			break;
		case CARD_BLOCKED:
			result = BBDeviceController.TransactionResult.CARD_BLOCKED;
			break;
		case CARD_NOT_SUPPORTED:
			result = BBDeviceController.TransactionResult.CARD_NOT_SUPPORTED;
			break;
		case CONDITION_NOT_SATISFIED:
			result = BBDeviceController.TransactionResult.CONDITION_NOT_SATISFIED;
			break;
		// DECLINED and DEVICE_ERROR share a case, so a device failure reaches the caller as
		// TransactionResult.DECLINED.
		case DECLINED:
		case DEVICE_ERROR:
			result = BBDeviceController.TransactionResult.DECLINED;
			break;
		case ICC_CARD_REMOVED:
			result = BBDeviceController.TransactionResult.ICC_CARD_REMOVED;
			break;
		case INVALID_ICC_DATA:
			result = BBDeviceController.TransactionResult.INVALID_ICC_DATA;
			break;
		case MISSING_MANDATORY_DATA:
			result = BBDeviceController.TransactionResult.MISSING_MANDATORY_DATA;
			break;
		case NOT_ICC:
			result = BBDeviceController.TransactionResult.NOT_ICC;
			break;
		case NO_EMV_APPS:
			result = BBDeviceController.TransactionResult.NO_EMV_APPS;
			break;
		case TERMINATED:
			result = BBDeviceController.TransactionResult.TERMINATED;
			break;
		case CANCELED:
			result = BBDeviceController.TransactionResult.CANCELED;
			break;
		case TIMEOUT:
			result = BBDeviceController.TransactionResult.TIMEOUT;
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * A one-to-one, same-name mapping of the seven value-added-service outcomes; any other
	 * VasResult returns null.
	 */
	public static BBDeviceController.VASResult toVasResult(EmvSwipeController2.VasResult value) {
		BBDeviceController.VASResult result = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case SUCCESS:
			result = BBDeviceController.VASResult.SUCCESS;
			break;
		case VAS_DATA_NOT_FOUND:
			result = BBDeviceController.VASResult.VAS_DATA_NOT_FOUND;
			break;
		case VAS_DATA_NOT_ACTIVATED:
			result = BBDeviceController.VASResult.VAS_DATA_NOT_ACTIVATED;
			break;
		case USER_INTERVENTION_REQUIRED:
			result = BBDeviceController.VASResult.USER_INTERVENTION_REQUIRED;
			break;
		case INCORRECT_COMMAND_DATA:
			result = BBDeviceController.VASResult.INCORRECT_COMMAND_DATA;
			break;
		case UNSUPPORTED_APP_VERSION:
			result = BBDeviceController.VASResult.UNSUPPORTED_APP_VERSION;
			break;
		case NON_VAS_CARD_DETECTED:
			result = BBDeviceController.VASResult.NON_VAS_CARD_DETECTED;
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Copies the seven CAPK fields, checksum through size, from the internal Capk into a new
	 * public CAPK. toCapk performs the reverse copy, so a field added to either class must be
	 * added to both methods or it is lost on conversion.
	 */
	public static CAPK toCapkRecord(Capk value) {
		if (value == null) {
			return null;
		}
		// A new object is always built, so changing a field of the result does not change which
		// object value points to.
		CAPK capk = new CAPK();
		capk.checksum = value.checksum;
		capk.exponent = value.exponent;
		capk.index = value.index;
		capk.location = value.location;
		capk.modulus = value.modulus;
		capk.rid = value.rid;
		capk.size = value.size;
		return capk;
	}

	/**
	 * Mirror of toCapkRecord, assigning the same seven fields in the other direction. A public
	 * CAPK passed through both methods comes back with those fields equal.
	 */
	public static Capk toCapk(CAPK value) {
		if (value == null) {
			return null;
		}
		Capk capk = new Capk();
		capk.checksum = value.checksum;
		capk.exponent = value.exponent;
		capk.index = value.index;
		capk.location = value.location;
		capk.modulus = value.modulus;
		capk.rid = value.rid;
		capk.size = value.size;
		return capk;
	}

	/**
	 * Inverse of toCheckCardMode, covering the same nine modes by name. A CheckCardMode without a
	 * case here returns null, and callers may pass that on as the requested entry mode.
	 */
	public static EmvSwipeController2.CardEntryMode toInternalCardMode(BBDeviceController.CheckCardMode value) {
		EmvSwipeController2.CardEntryMode mode = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case INSERT:
			mode = EmvSwipeController2.CardEntryMode.INSERT;
			break;
		case SWIPE:
			mode = EmvSwipeController2.CardEntryMode.SWIPE;
			break;
		case SWIPE_OR_INSERT:
			mode = EmvSwipeController2.CardEntryMode.SWIPE_OR_INSERT;
			break;
		case TAP:
			mode = EmvSwipeController2.CardEntryMode.TAP;
			break;
		case SWIPE_OR_TAP:
			mode = EmvSwipeController2.CardEntryMode.SWIPE_OR_TAP;
			break;
		case INSERT_OR_TAP:
			mode = EmvSwipeController2.CardEntryMode.INSERT_OR_TAP;
			break;
		case SWIPE_OR_INSERT_OR_TAP:
			mode = EmvSwipeController2.CardEntryMode.SWIPE_OR_INSERT_OR_TAP;
			break;
		case MANUAL_PAN_ENTRY:
			mode = EmvSwipeController2.CardEntryMode.MANUAL_PAN_ENTRY;
			break;
		case QR_CODE:
			mode = EmvSwipeController2.CardEntryMode.QR_CODE;
			break;
		default:
			break;
		}
		return mode;
	}

	/**
	 * Only START and START_WITH_FORCE_ONLINE are translated; any other EmvOption becomes null.
	 */
	public static EmvSwipeController2.EmvStartMode toInternalEmvOption(BBDeviceController.EmvOption value) {
		EmvSwipeController2.EmvStartMode mode = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case START:
			mode = EmvSwipeController2.EmvStartMode.START;
			break;
		case START_WITH_FORCE_ONLINE:
			mode = EmvSwipeController2.EmvStartMode.START_WITH_FORCE_ONLINE;
			break;
		default:
			break;
		}
		return mode;
	}

	/**
	 * Carries the key-source choice across unchanged in name, including the 8- versus 16-byte
	 * variants, so the byte length is kept by picking the matching constant. Any other
	 * EncryptionKeySource returns null.
	 */
	public static EmvSwipeController2.KeyExchangeMode toInternalKeySource(BBDeviceController.EncryptionKeySource value) {
		EmvSwipeController2.KeyExchangeMode mode = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case BOTH:
			mode = EmvSwipeController2.KeyExchangeMode.BOTH;
			break;
		case BY_DEVICE_16_BYTES_RANDOM_NUMBER:
			mode = EmvSwipeController2.KeyExchangeMode.BY_DEVICE_16_BYTES_RANDOM_NUMBER;
			break;
		case BY_DEVICE_8_BYTES_RANDOM_NUMBER:
			mode = EmvSwipeController2.KeyExchangeMode.BY_DEVICE_8_BYTES_RANDOM_NUMBER;
			break;
		case BY_SERVER_16_BYTES_WORKING_KEY:
			mode = EmvSwipeController2.KeyExchangeMode.BY_SERVER_16_BYTES_WORKING_KEY;
			break;
		case BY_SERVER_8_BYTES_WORKING_KEY:
			mode = EmvSwipeController2.KeyExchangeMode.BY_SERVER_8_BYTES_WORKING_KEY;
			break;
		case STORED_IN_DEVICE_16_BYTES_KEY:
			mode = EmvSwipeController2.KeyExchangeMode.STORED_IN_DEVICE_16_BYTES_KEY;
			break;
		default:
			break;
		}
		return mode;
	}

	/**
	 * Maps the three key usages TAK, TEK and TPK by name; any other EncryptionKeyUsage yields
	 * null.
	 */
	public static EmvSwipeController2.KeyType toInternalKeyUsage(BBDeviceController.EncryptionKeyUsage value) {
		EmvSwipeController2.KeyType keyType = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case TAK:
			keyType = EmvSwipeController2.KeyType.TAK;
			break;
		case TEK:
			keyType = EmvSwipeController2.KeyType.TEK;
			break;
		case TPK:
			keyType = EmvSwipeController2.KeyType.TPK;
			break;
		default:
			break;
		}
		return keyType;
	}

	/**
	 * Maps the nine encryption and MAC methods one-to-one by name, with the AES, TDES and MAC
	 * families handled alike. A method without a case returns null, not a default mode.
	 */
	public static EmvSwipeController2.EncryptionMode toInternalCryptoMethod(BBDeviceController.EncryptionMethod value) {
		EmvSwipeController2.EncryptionMode mode = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case AES_CBC:
			mode = EmvSwipeController2.EncryptionMode.AES_CBC;
			break;
		case AES_ECB:
			mode = EmvSwipeController2.EncryptionMode.AES_ECB;
			break;
		case AES_CMAC:
			mode = EmvSwipeController2.EncryptionMode.AES_CMAC;
			break;
		case MAC_ANSI_X9_19:
			mode = EmvSwipeController2.EncryptionMode.MAC_ANSI_X9_19;
			break;
		case MAC_ANSI_X9_9:
			mode = EmvSwipeController2.EncryptionMode.MAC_ANSI_X9_9;
			break;
		case MAC_METHOD_1:
			mode = EmvSwipeController2.EncryptionMode.MAC_METHOD_1;
			break;
		case MAC_METHOD_2:
			mode = EmvSwipeController2.EncryptionMode.MAC_METHOD_2;
			break;
		case TDES_CBC:
			mode = EmvSwipeController2.EncryptionMode.TDES_CBC;
			break;
		case TDES_ECB:
			mode = EmvSwipeController2.EncryptionMode.TDES_ECB;
			break;
		default:
			break;
		}
		return mode;
	}

	/**
	 * Only PKCS7 and ZERO_PADDING are translated; any other padding choice returns null.
	 */
	public static EmvSwipeController2.PaddingType2 toInternalPaddingType(BBDeviceController.EncryptionPaddingMethod value) {
		EmvSwipeController2.PaddingType2 paddingType = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case PKCS7:
			paddingType = EmvSwipeController2.PaddingType2.PKCS7;
			break;
		case ZERO_PADDING:
			paddingType = EmvSwipeController2.PaddingType2.ZERO_PADDING;
			break;
		default:
			break;
		}
		return paddingType;
	}

	/**
	 * READ_1ST and READ_NEXT map by name; any other ReadNdefRecord value gives null.
	 */
	public static EmvSwipeController2.ReadPageMode toInternalNdefReadMode(BBDeviceController.ReadNdefRecord value) {
		EmvSwipeController2.ReadPageMode mode = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case READ_1ST:
			mode = EmvSwipeController2.ReadPageMode.READ_1ST;
			break;
		case READ_NEXT:
			mode = EmvSwipeController2.ReadPageMode.READ_NEXT;
			break;
		default:
			break;
		}
		return mode;
	}

	/**
	 * Maps the eight public transaction types by name to the internal TransactionType2 constants;
	 * any other TransactionType returns null.
	 */
	public static EmvSwipeController2.TransactionType2 toInternalTransactionKind(BBDeviceController.TransactionType value) {
		EmvSwipeController2.TransactionType2 type = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case CASHBACK:
			type = EmvSwipeController2.TransactionType2.CASHBACK;
			break;
		case GOODS:
			type = EmvSwipeController2.TransactionType2.GOODS;
			break;
		case INQUIRY:
			type = EmvSwipeController2.TransactionType2.INQUIRY;
			break;
		case PAYMENT:
			type = EmvSwipeController2.TransactionType2.PAYMENT;
			break;
		case REFUND:
			type = EmvSwipeController2.TransactionType2.REFUND;
			break;
		case CASH:
			type = EmvSwipeController2.TransactionType2.CASH;
			break;
		case SERVICES:
			type = EmvSwipeController2.TransactionType2.SERVICES;
			break;
		case TRANSFER:
			type = EmvSwipeController2.TransactionType2.TRANSFER;
			break;
		default:
			break;
		}
		return type;
	}

	/**
	 * The four VAS terminal modes map to CardApplicationType constants of the same names, so
	 * PAYMENT here means a card application type, not a transaction type. Any other mode returns
	 * null.
	 */
	public static EmvSwipeController2.CardApplicationType toInternalVasTerminalMode(BBDeviceController.VASTerminalMode value) {
		EmvSwipeController2.CardApplicationType mode = null;
		if (value == null) {
			return null;
		}
		switch (value) {
		case VAS:
			mode = EmvSwipeController2.CardApplicationType.VAS;
			break;
		case DUAL:
			mode = EmvSwipeController2.CardApplicationType.DUAL;
			break;
		case SINGLE:
			mode = EmvSwipeController2.CardApplicationType.SINGLE;
			break;
		case PAYMENT:
			mode = EmvSwipeController2.CardApplicationType.PAYMENT;
			break;
		default:
			break;
		}
		return mode;
	}
}

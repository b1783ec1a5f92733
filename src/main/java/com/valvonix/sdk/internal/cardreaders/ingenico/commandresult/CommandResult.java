/*
 * Turns the raw parameter map a card reader returns for a command into a typed CommandResult.
 * getCommandResultFrom reads the Command entry and lets getResult wrap the map as a Success, or
 * build a Failure with a readable message and error code. It then picks a subclass by command, and
 * for EMV start and final application selection by response type. Every subclass shares the one
 * wrapped Result, and equality, hashing and printing all go through it.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.internal.models.Failure;
import com.valvonix.sdk.core.internal.models.Result;
import com.valvonix.sdk.core.internal.models.Success;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.ResponseCode;
import com.valnetia.roamreaderunifiedapi.constants.ResponseType;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CommandResult {
    public static final Companion Companion = new Companion(null);
    /**
     * Either a Success holding the reader's map or a Failure holding a GeneralError; the subclass
     * is chosen independently of which, so a failed BatteryInfo is still a BatteryInfoResult.
     */
    private final Result<Map<Parameter, Object>> result;

    /**
     * Constructor used by subclasses; the marker argument is ignored and the call forwards to the
     * private constructor.
     */
    public CommandResult(Result result, DefaultConstructorMarker defaultConstructorMarker) {
        this(result);
    }

    @Override
    public boolean equals(Object obj) {
        CommandResult commandResult = null;
        if (obj instanceof CommandResult) {
            commandResult = (CommandResult) obj;
        }
        // Only the wrapped result is compared, so instances of two different subclasses are equal
        // when their results are; a null or non-CommandResult obj compares null against this
        // result.
        return Intrinsics.areEqual(commandResult != null ? commandResult.result : null, this.result);
    }

    public final Result<Map<Parameter, Object>> getResult() {
        return this.result;
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, keeping the two consistent.
        return this.result.hashCode();
    }

    @Override
    public String toString() {
        return this.result.toString();
    }

    private CommandResult(Result<Map<Parameter, Object>> result) {
        this.result = result;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Used for EMVStartTransaction and EMVFinalApplicationSelection: the ResponseType entry of
         * the raw map decides the subclass, and a null map or an absent or unknown type gives
         * UnSupportedCommandResult.
         */
        private static CommandResult getEmvStartTransactionResult(Map<Parameter, ? extends Object> commandResultData, Result<Map<Parameter, Object>> result) {
            Object obj;
            if (commandResultData != null) {
                obj = commandResultData.get(Parameter.ResponseType);
            } else {
                obj = null;
            }
            if (obj == ResponseType.MAGNETIC_CARD_DATA) {
                return new SwipeTransactionResult(result);
            }
            if (obj == ResponseType.CONTACT_QUICK_CHIP_RESPONSE_DOL) {
                return new EMVQuickChipTransactionResult(result);
            }
            if (obj == ResponseType.CONTACTLESS_ONLINE_DOL) {
                return new EMVContactlessOnlineTransactionResult(result);
            }
            if (obj == ResponseType.CONTACTLESS_RESPONSE_DOL) {
                return new EMVContactlessOfflineTransactionResult(result);
            }
            if (obj == ResponseType.LIST_OF_AIDS) {
                return new ListOfApplicationIdentifiersResult(result);
            }
            // Both contact DOL response types map to DipTransactionResult.
            boolean z = true;
            if (obj != ResponseType.CONTACT_AMOUNT_DOL) {
                if (obj != ResponseType.CONTACT_RESPONSE_DOL) {
                    z = false;
                }
            }
            if (z) {
                return new DipTransactionResult(result);
            }
            return new UnSupportedCommandResult(result);
        }

        /**
         * A null map or a ResponseCode of Error yields a Failure; anything else, including a map
         * with no ResponseCode, is wrapped unchanged as a Success.
         */
        private static Result<Map<Parameter, Object>> getResult(Command command, Map<Parameter, ? extends Object> commandResultData) {
            Result result;
            Object parameter;
            Object obj = commandResultData != null ? commandResultData.get(Parameter.ResponseCode) : null;
            if (commandResultData == null || obj == ResponseCode.Error) {
                if (commandResultData != null) {
                    parameter = commandResultData.get(Parameter.ErrorCode);
                } else {
                    parameter = null;
                }
                // A value under ErrorCode that is not an ErrorCode is treated as absent.
                ErrorCode errorCode = parameter instanceof ErrorCode ? (ErrorCode) parameter : null;
                String parseErrorCodeMessage = parseErrorCodeMessage(command, errorCode);
                String s = parseErrorCodeMessage;
                if (parseErrorCodeMessage == null) {
                    s = "Reader Error";
                }
                // Example: ResponseCode Error with ErrorCode CardBlocked gives GeneralError("Card
                // Blocked", CardBlocked's own code value); a null map with a null command gives
                // "Reader Error" with the fixed fallback code 1513.
                result = new Failure(new GeneralError(s, errorCode != null ? errorCode.getErrorCodeValue() : 1513));
            } else {
                result = new Success(commandResultData);
            }
            return result;
        }

        private static String getDefaultErrorMessage(Command command) {
            // Switching on a null enum would throw NullPointerException, so a missing command is
            // handled first.
            if (command == null) {
                return null;
            }
            // Only transaction-related commands and JSON provisioning have a default message; for
            // the others, null makes the caller fall back to "Reader Error".
            switch (command) {
                case EMVCompleteTransaction:
                case EMVFinalApplicationSelection:
                case EMVStartTransaction:
                case EMVTransactionStop:
                    return "Transaction Error";
                case JsonProvisioning:
                    return "Provisioning Error";
                default:
                    return null;
            }
        }

        private static String parseErrorCodeMessage(Command command, ErrorCode errorCode) {
            // Without an error code, the message depends only on the command.
            if (errorCode == null) {
                return CommandResult.Companion.getDefaultErrorMessage(command);
            }
            switch (errorCode) {
                case AIDNotInListOfMutuallySupportedAIDs:
                case NoMutuallySupportedAIDs:
                    return "Card Application Not Supported";
                case CardBlocked:
                    return "Card Blocked";
                case ApplicationBlocked:
                    return "Application Blocked";
                case CardReaderBusy:
                    return "Card Reader Busy";
                case CardNotPresentOrNotFullyInserted:
                    return "Card Not Present or Not Fully Inserted";
                case ICCHasBeenInsertedButInsertionWasDisabled:
                    return "Card Dip Disabled";
                case BatteryTooLowError:
                    return "Insufficient Battery";
                case NonEMVCardOrCardError:
                    return "Card Error";
                case MandatoryEMVTLVDataMissing:
                    return "Missing Mandatory Data";
                case ContactlessApplicationError:
                    return "Contactless Error";
                case ReaderTimeout:
                case TimeoutExpired:
                    return "Timed Out";
                // Unlisted codes fall back to the command default: an unlisted code on
                // EMVStartTransaction gives "Transaction Error", while on GetFirmwareVersion it
                // gives null.
                default:
                    return CommandResult.Companion.getDefaultErrorMessage(command);
            }
        }

        /**
         * Public entry point; it accepts a null map, which becomes a Failure wrapped in
         * UnSupportedCommandResult.
         */
        public static CommandResult getCommandResultFrom(Map<Parameter, ? extends Object> commandResultData) {
            Object obj;
            CommandResult unSupportedCommandResult;
            if (commandResultData != null) {
                obj = commandResultData.get(Parameter.Command);
            } else {
                obj = null;
            }
            Command command = null;
            if (obj instanceof Command) {
                command = (Command) obj;
            }
            // The Result is built before the null-command check, so even unsupported responses
            // carry a Success, or a Failure with a message.
            Result<Map<Parameter, Object>> result = getResult(command, commandResultData);
            // Checked before the switch, which would throw on a null enum.
            if (command == null) {
                return new UnSupportedCommandResult(result);
            }
            switch (command) {
                case BatteryInfo:
                    unSupportedCommandResult = new BatteryInfoResult(result);
                    break;
                case BatteryInfoWithChargingStatus:
                    unSupportedCommandResult = new BatteryInfoWithChargingStatusResult(result);
                    break;
                case EMVCompleteTransaction:
                    unSupportedCommandResult = new EMVCompleteTransactionResult(result);
                    break;
                case EMVFinalApplicationSelection:
                case EMVStartTransaction:
                    // The raw map is passed along so the response type can be read; an error
                    // response that lacks ResponseType becomes an UnSupportedCommandResult holding
                    // the Failure.
                    unSupportedCommandResult = getEmvStartTransactionResult(commandResultData, result);
                    break;
                case EMVTransactionStop:
                    unSupportedCommandResult = new EMVTransactionStopResult(result);
                    break;
                case EnableFirmwareUpdateMode:
                    unSupportedCommandResult = new EnableFirmwareUpdateModeResult(result);
                    break;
                case GetFirmwareVersion:
                    unSupportedCommandResult = new FirmwareVersionResult(result);
                    break;
                case JsonProvisioning:
                    unSupportedCommandResult = new JsonProvisioningResult(result);
                    break;
                case ReadCapabilities:
                    unSupportedCommandResult = new ReadCapabilitiesResult(result);
                    break;
                case ReadVersion:
                    unSupportedCommandResult = new ReaderVersionResult(result);
                    break;
                case SelectE2EKey:
                    unSupportedCommandResult = new SelectE2EKeyResult(result);
                    break;
                case UpdateFirmware:
                    unSupportedCommandResult = new FirmwareUpdateResult(result);
                    break;
                default:
                    // Any other command lands here with its Result intact.
                    unSupportedCommandResult = new UnSupportedCommandResult(result);
                    break;
            }
            return unSupportedCommandResult;
        }
    }
}

/*
 * Checks LandiCommunicationAdapter.CommandExchangeCallback, which turns a raw reader reply, or a
 * link error code, into CommandCallback events. The helpers build replies from an ErrorCode's
 * numeric value and a payload, run them through onReceive on a fresh adapter and callback, and
 * return the Recorder's log for a single list comparison. The static lastErrorCode outlives each
 * exchange, so tests that read it clear it first.
 */
package com.valnetia.roamreaderunifiedapi.landi.communicationadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.landicorp.emv.comm.api.UsbManager_HID;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommandCallback;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * How a reader reply becomes the command's outcome: the last two bytes are the status word
 * (9000 success, 63F2 suspended, anything else an error of that word), the bytes before them the
 * data; a few errors still hand over the data, a reader timeout is a timeout, and link errors are
 * folded into "not connected".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LandiCommunicationAdapterTest {

    /**
     * Logs every callback as a short string, so a whole exchange is checked with one list
     * equality. Error entries include code, message and data; timeout entries include the message.
     */
    static final class Recorder implements CommandCallback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onCommandSent(Command command, String message) {
            calls.add("sent");
        }

        @Override
        public void onProgress(Command command, ProgressMessage progressMessage, String message) {
            calls.add("progress " + message);
        }

        @Override
        public void onSuccess(Command command, byte[] data) {
            calls.add("success " + Arrays.toString(data));
        }

        @Override
        public void onError(Command command, ErrorCode errorCode, String message, byte[] data) {
            calls.add("error " + errorCode + " " + message + " " + Arrays.toString(data));
        }

        @Override
        public void onSuspended(Command command) {
            calls.add("suspended");
        }

        @Override
        public void onCommandTimeout(Command command, String message) {
            calls.add("timeout " + message);
        }
    }

    /**
     * A new adapter and callback per reply keep instance state from one exchange out of the next.
     */
    private static List<String> reply(Command command, byte... reply) {
        Recorder recorder = new Recorder();
        new LandiCommunicationAdapter().new CommandExchangeCallback(command, "", recorder).onReceive(reply);
        return recorder.calls;
    }

    /**
     * Splits the code's value into the two status word bytes, high byte first; for example, a
     * value of 0x9000 gives 90 00.
     */
    private static byte[] statusOf(ErrorCode code) {
        int word = code.getErrorCodeValue();
        return new byte[] {(byte) (word >> 8), (byte) word};
    }

    /**
     * Appends the status word after the data; for example, status 90 00 and data 07 give 07 90 00.
     */
    private static byte[] withStatus(byte[] status, byte... data) {
        byte[] reply = Arrays.copyOf(data, data.length + 2);
        reply[data.length] = status[0];
        reply[data.length + 1] = status[1];
        return reply;
    }

    @Test
    public void statusWordDecidesSuccessSuspensionOrError() {
        // The two bytes before 90 00 become the success data.
        assertEquals(List.of("success [1, 2]"),
                reply(Command.ReadVersion, (byte) 0x01, (byte) 0x02, (byte) 0x90, (byte) 0x00));
        // 63 F2 alone suspends the command, and there is no data to hand over.
        assertEquals(List.of("suspended"), reply(Command.EMVStartTransaction, (byte) 0x63, (byte) 0xF2));

        // Cleared, so the check afterwards proves that this reply set it.
        LandiCommunicationAdapter.lastErrorCode = null;
        byte[] blocked = statusOf(ErrorCode.CardBlocked);
        // The message is "Error Message: " and the status word in hex, and the byte before the
        // status word is passed on as the error data.
        assertEquals(List.of(String.format("error CardBlocked Error Message: %02X%02X [7]", blocked[0], blocked[1])),
                reply(Command.EMVStartTransaction, withStatus(blocked, (byte) 0x07)));
        assertEquals(ErrorCode.CardBlocked, LandiCommunicationAdapter.lastErrorCode);
    }

    @Test
    public void expiredOrNotYetValidCardsAndMissingKeysStillHandOverTheData() {
        LandiCommunicationAdapter.lastErrorCode = null;
        // Each of these status words still ends in onSuccess with the data 05, and none of them
        // sets lastErrorCode.
        for (ErrorCode code : new ErrorCode[] {ErrorCode.CardExpired, ErrorCode.CardNotYetValid, ErrorCode.RSAKeyNotFound}) {
            assertEquals(code.toString(), List.of("success [5]"),
                    reply(Command.EMVTransactionData, withStatus(statusOf(code), (byte) 0x05)));
        }
        assertNull(LandiCommunicationAdapter.lastErrorCode);
    }

    @Test
    public void readerTimeoutIsReportedAsATimeout() {
        byte[] status = statusOf(ErrorCode.TimeoutExpired);
        // A TimeoutExpired status word goes to onCommandTimeout instead of onError, with the same
        // message format and no data in the log.
        assertEquals(List.of(String.format("timeout Error Message: %02X%02X", status[0], status[1])),
                reply(Command.EMVStartTransaction, status));
    }

    @Test
    public void replyShorterThanAStatusWordIsInvalid() {
        // One byte cannot hold a status word, so the reply becomes InvalidCommandResponse with the
        // message "received empty response" and null data.
        assertEquals(List.of("error InvalidCommandResponse received empty response null"),
                reply(Command.ReadVersion, (byte) 0x90));
    }

    @Test
    public void pairingStepsGetTheRawReplyAndEchoNeedsItsPayloadBack() {
        // For this command the reply is handed over whole, with no status word split off; it ends
        // in 01, not in 90 00.
        assertEquals(List.of("success [-1, -1, -1, -1, 1]"),
                reply(Command.InternalUseOnly_StartLedSequence, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0x01));

        // An echo payload starting FF FF FF FF succeeds, and the bytes before 90 00 are handed
        // back unchanged.
        byte[] echo = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x00, 0x09, 1, 2, 3, 4, 5, 6, 7};
        assertEquals(List.of("success " + Arrays.toString(echo)),
                reply(Command.EchoCommand, withStatus(new byte[] {(byte) 0x90, 0x00}, echo)));
        // Data 01 02 under a 9000 status word is still a ReaderGeneralError for an echo, and the
        // message names the 9000 word.
        assertEquals(List.of("error ReaderGeneralError Error Message: 9000 [1, 2]"),
                reply(Command.EchoCommand, (byte) 0x01, (byte) 0x02, (byte) 0x90, (byte) 0x00));
    }

    @Test
    public void lostBluetoothChannelIsNotConnectedAndACancelledExchangeIsSilent() {
        Recorder recorder = new Recorder();
        LandiCommunicationAdapter.CommandExchangeCallback callback =
                new LandiCommunicationAdapter().new CommandExchangeCallback(Command.ReadVersion, "", recorder);
        // Code 20 becomes CardReaderNotConnected, code 21 logs nothing, and an LRC frame error
        // becomes ReaderGeneralError. In each logged case the given message is passed on with null
        // data.
        callback.onError(20, "Bluetooth channel disconnected");
        callback.onError(21, "cancelled");
        callback.onError(UsbManager_HID.FRAME_LRC_ERROR, "protocol lrc error");
        assertEquals(List.of(
                "error CardReaderNotConnected Bluetooth channel disconnected null",
                "error ReaderGeneralError protocol lrc error null"), recorder.calls);
    }
}

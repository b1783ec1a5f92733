/*
 * Feeds reader utilities callbacks to ReaderEventHandler and reads the results from the
 * ValvoNixCardReaderService it was built with. Connection events set the connection state. On
 * connect they also set the selected and default reader, name, battery status and level, and
 * disconnect empties the selected reader. Reader list updates, provisioning start, progress and
 * result, and firmware results each go to their own observable field. Session open or closed sets
 * a static flag.
 */
package cardreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.cardreader.ProvisioningState;
import app.cardreader.ValvoNixCardReaderService;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.BatteryStatus;
import com.valvonix.sdk.core.enums.CardReaderEvent;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.enums.CardReaderType;
import com.valvonix.sdk.core.enums.ReaderUtilitiesState;
import com.valvonix.sdk.internal.base.BaseCardReaderInfo;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

/**
 * The reader utilities session callbacks as the settings screens see them: connection, battery,
 * reader list, provisioning, firmware update and the session flag.
 */
public class ReaderEventHandlerTest {

    private ValvoNixCardReaderService readerState;
    private ReaderEventHandler handler;
    /**
     * The reader info carries a battery percentage of 80 in its map and a nominal battery status;
     * the first CardReaderModel is used because no test here checks the model.
     */
    private final CardReaderInfo reader = new BaseCardReaderInfo("WisePad 3", CardReaderType.BLUETOOTH, CardReaderModel.values()[0],
            Collections.singletonMap("batteryPercentage", 80), BatteryStatus.NOMINAL, null, "1.2.3", null, null, "SN1");

    @Before
    public void setUp() {
        // A fresh service per test keeps instance state from carrying over between tests; the
        // static session flag is not reset here.
        readerState = new ValvoNixCardReaderService();
        handler = new ReaderEventHandler(readerState);
    }

    @Test
    public void connectingThenConnectedPublishesTheReader() {
        // A connecting event on its own already publishes the CONNECTING state.
        handler.onReceiveCardReaderEvent(reader, CardReaderEvent.CONNECTING);
        assertEquals(ValvoNixCardReaderService.ConnectionState.CONNECTING, readerState.connectionState.getValue());

        handler.onReceiveCardReaderEvent(reader, CardReaderEvent.CONNECTED);

        assertEquals(ValvoNixCardReaderService.ConnectionState.CONNECTED, readerState.connectionState.getValue());
        // The selected and default reader are held in wrappers whose value field is read here;
        // both hold the same instance that was passed in.
        assertSame(reader, readerState.selectedReader.getValue().value);
        assertSame(reader, readerState.defaultCardReader.getValue().value);
        assertEquals("WisePad 3", readerState.readerName.getValue());
        assertEquals(BatteryStatus.NOMINAL, readerState.batteryStatus.getValue());
        // The level 80 matches the batteryPercentage entry in the reader's map.
        assertEquals(Integer.valueOf(80), readerState.batteryLevel.getValue());
    }

    @Test
    public void disconnectClearsTheSelectedReader() {
        handler.onReceiveCardReaderEvent(reader, CardReaderEvent.CONNECTED);
        handler.onReceiveCardReaderEvent(reader, CardReaderEvent.DISCONNECTED);

        assertEquals(ValvoNixCardReaderService.ConnectionState.DISCONNECTED, readerState.connectionState.getValue());
        // The wrapper is still there, but its value is now null.
        assertNull(readerState.selectedReader.getValue().value);
    }

    @Test
    public void readerListProvisioningAndFirmwareResults() {
        handler.onUpdateCardReaders(new CardReaderInfo[]{reader});
        // The one-element array is published to listenerChannel as an equal list.
        assertEquals(Collections.singletonList(reader), readerState.listenerChannel.getValue());

        handler.onReceiveCardReaderEvent(reader, CardReaderEvent.PROVISIONING_STARTED);
        // Provisioning moves through Started, then Progress carrying the percentage 40, then
        // Complete after a successful result.
        assertSame(ProvisioningState.Started.INSTANCE, readerState.provisioningState.getValue());
        handler.onReceiveProvisioningProgress(40);
        assertEquals(40, ((ProvisioningState.Progress) readerState.provisioningState.getValue()).progress);
        handler.onReceiveProvisioningResult(reader, true, null);
        assertSame(ProvisioningState.Complete.INSTANCE, readerState.provisioningState.getValue());

        handler.onReceiveFirmwareUpdateResult(reader, false, null);
        // A failed firmware update publishes FALSE in the updateFinished wrapper.
        assertEquals(Boolean.FALSE, readerState.updateFinished.getValue().value);
    }

    @Test
    public void sessionStateSetsTheSharedFlag() {
        // isSessionOpen is static, so ending on CLOSED leaves it false for whatever runs next.
        handler.onSessionStateUpdate(ReaderUtilitiesState.OPEN, null);
        assertTrue(ValvoNixCardReaderService.isSessionOpen.get());
        handler.onSessionStateUpdate(ReaderUtilitiesState.CLOSED, null);
        assertFalse(ValvoNixCardReaderService.isSessionOpen.get());
    }
}

/*
 * Runs the reader API's MOBY5500 device manager through its connection steps under Robolectric:
 * search, activate the found device, set a command timeout, initialize, then poll until the status
 * handler reports. A second test sends a USB attach broadcast for a device of another vendor to
 * USBAutoDetectDeviceManager, drains the shared reader worker and the main looper, and expects no
 * status event. A third cancels a MOBYTAP search before any search has started. Status handlers
 * built by recordingInto turn every event into a string, so each outcome is checked with one list
 * comparison.
 */
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.valnetia.roamreaderunifiedapi.DeviceManager;
import com.valnetia.roamreaderunifiedapi.RoamReaderUnifiedAPI;
import com.valnetia.roamreaderunifiedapi.callback.DeviceStatusHandler;
import com.valnetia.roamreaderunifiedapi.callback.SearchListener;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.data.Device;
import com.valnetia.roamreaderunifiedapi.utils.Runner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Connecting the SDK's Landi reader (MOBY5500) the way BaseIngenicoDeviceManager does it: find the
 * reader, activate it, initialize; the link opens through the reader API's Landi communication
 * manager and adapter over Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Moby5500ConnectJobTest {
    /**
     * Kept in a field so releaseReader can free the reader even when an assertion fails; it stays
     * null in tests that create no manager.
     */
    private DeviceManager manager;

    @After
    public void releaseReader() {
        // The null check covers tests that never assign manager.
        if (manager != null) {
            manager.release();
        }
    }

    @Test
    public void foundReaderConnectsOverBluetooth() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        manager = RoamReaderUnifiedAPI.getDeviceManager(DeviceType.MOBY5500);

        final List<Device> found = new ArrayList<>();
        manager.searchDevices(context, false, new SearchListener() {
            @Override
            public void onDeviceDiscovered(Device device) {
                found.add(device);
            }

            @Override
            public void onDiscoveryComplete() {
            }
        });
        // Idling the main looper runs whatever the search posted there before found is counted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Exactly one device must be found, and it must be reachable over Bluetooth.
        assertEquals(1, found.size());
        assertEquals(CommunicationType.Bluetooth, found.get(0).getConnectionType());

        final List<String> status = new ArrayList<>();
        // Activation and the timeout go to the configuration manager before initialize is called.
        manager.getConfigurationManager().activateDevice(found.get(0));
        manager.getConfigurationManager().setCommandTimeout(60);
        // initialize only starts the connection; its result arrives later through the status
        // handler, as the polling below needs.
        assertTrue(manager.initialize(context, true, recordingInto(status)));

        // Polls up to 100 times, 20 ms apart (about 2 s), idling the main looper each time so
        // handler events posted there can run, and stops at the first event.
        for (int i = 0; i < 100 && status.isEmpty(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // A single "connected" event, with no error or disconnect before it.
        assertEquals(List.of("connected"), status);
        assertTrue(manager.isReady());
        assertEquals(CommunicationType.Bluetooth, manager.getActiveCommunicationType());
        assertNotNull(manager.getTransactionManager());
    }

    @Test
    public void usbDeviceOfAnotherVendorStartsNoDetection() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The detector is limited to MOBY5500 readers.
        USBAutoDetectDeviceManager detector = new USBAutoDetectDeviceManager(List.of(DeviceType.MOBY5500));
        final List<String> status = new ArrayList<>();
        // The handler is attached before the broadcast, so any event the attach causes would be
        // logged.
        detector.initialize(context, recordingInto(status));
        // A USB device with vendor 0x046D, built with the platform builder, so the detector sees a
        // real UsbDevice in the intent.
        UsbDevice keyboard = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x046D, 0xC31C, 0, 0, 0, "Logitech",
                "USB Keyboard", "1.0", new UsbConfiguration[0], "1", false, false, false, false, false).build(new IUsbSerialReader.Default());
        // The device travels in EXTRA_DEVICE, the extra that a receiver of
        // ACTION_USB_DEVICE_ATTACHED reads it from.
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, keyboard));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Whatever the attach queued on the reader worker has run once this task has.
        CountDownLatch worked = new CountDownLatch(1);
        Runner.getInstance().run(worked::countDown);
        worked.await();
        // A second idle delivers any status callback the worker posted back to the main looper.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // No connected, disconnected or error event came from the foreign device.
        assertEquals(List.of(), status);
        detector.release();
    }

    @Test
    public void mobyTapCancelSearchBeforeAnySearch() {
        // No listener has been given yet; cancelling has nothing to report to.
        RoamReaderUnifiedAPI.getDeviceManager(DeviceType.MOBYTAP).cancelSearch();
    }

    /** A status handler that adds each event to {@code status} as "connected", "disconnected" or "error <message>". */
    private static DeviceStatusHandler recordingInto(final List<String> status) {
        return new DeviceStatusHandler() {
            @Override
            public void onConnected() {
                status.add("connected");
            }

            @Override
            public void onDisconnected() {
                status.add("disconnected");
            }

            @Override
            public void onError(String message) {
                status.add("error " + message);
            }
        };
    }
}

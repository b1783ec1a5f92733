package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.valnetia.roamreaderunifiedapi.DeviceManager;
import com.valnetia.roamreaderunifiedapi.RoamReaderUnifiedAPI;
import com.valnetia.roamreaderunifiedapi.callback.DeviceStatusHandler;
import com.valnetia.roamreaderunifiedapi.callback.SearchListener;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.data.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Connecting the SDK's Landi reader (MOBY5500) the way BaseIngenicoDeviceManager does it: find the
 * reader, activate it, initialize; the link opens through the reader API's Landi communication
 * manager and adapter over Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Moby5500ConnectJobTest {
    private DeviceManager manager;

    @After
    public void releaseReader() {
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
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found.size());
        assertEquals(CommunicationType.Bluetooth, found.get(0).getConnectionType());

        final List<String> status = new ArrayList<>();
        manager.getConfigurationManager().activateDevice(found.get(0));
        manager.getConfigurationManager().setCommandTimeout(60);
        assertTrue(manager.initialize(context, true, new DeviceStatusHandler() {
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
        }));

        for (int i = 0; i < 100 && status.isEmpty(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("connected"), status);
        assertTrue(manager.isReady());
        assertEquals(CommunicationType.Bluetooth, manager.getActiveCommunicationType());
        assertNotNull(manager.getTransactionManager());
    }
}

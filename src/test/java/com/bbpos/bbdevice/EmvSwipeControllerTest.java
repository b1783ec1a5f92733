/*
 * Drives EmvSwipeController on the audio connection through a listener proxy that records only the
 * arguments of onReturnErrorCode into errors. Each test sets up its input, idles the main looper
 * so any callbacks the controller posted can run, then compares the recorded error codes and the
 * controller's state. Two tests expect INPUT_INVALID for transaction tags that cannot be used. The
 * third sets the static external mode and card check request, sends a headset-unplug broadcast,
 * and expects the connection to stay AUDIO with no error.
 */
package com.bbpos.bbdevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * EmvSwipeController on the audio link: amount checks and the headset unplug of an external reader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmvSwipeControllerTest {

    /**
     * Filled by the proxy in setUp; it is created fresh per test instance, so each test starts
     * with an empty list.
     */
    private final List<Object> errors = new ArrayList<>();
    private EmvSwipeController controller;

    @Before
    public void setUp() {
        // A dynamic proxy implements the whole listener interface with one handler, so no callback
        // has to be written out. Only onReturnErrorCode leaves a trace, and the handler returns
        // null for every method.
        EmvSwipeController2.EmvSwipeControllerListener listener =
                (EmvSwipeController2.EmvSwipeControllerListener) Proxy.newProxyInstance(
                        getClass().getClassLoader(),
                        new Class<?>[] {EmvSwipeController2.EmvSwipeControllerListener.class},
                        (proxy, method, args) -> {
                            if (method.getName().equals("onReturnErrorCode")) {
                                errors.add(args[0]);
                            }
                            return null;
                        });
        // The listener receives the errors; the connection is set to AUDIO before any test calls
        // into the controller.
        controller = new EmvSwipeController(RuntimeEnvironment.getApplication(), listener, new CommandState2());
        controller.setConnectionState(EmvSwipeController2.ConnectionType.AUDIO);
    }

    @Test
    public void aTransactionWithoutACurrencyCodeIsRejectedAsInvalidInput() {
        Hashtable<String, Object> tags = new Hashtable<>();
        tags.put("amount", "1.00");
        tags.put("transactionType", EmvSwipeController2.TransactionType2.GOODS);

        // The tags carry an amount and a type but no currencyCode, so processTransaction returns
        // false.
        assertFalse(controller.processTransaction(tags));
        // Callbacks posted to the main looper run only when it is idled, so errors is complete
        // only after this call.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(EmvSwipeController2.ErrorCode2.INPUT_INVALID), errors);
    }

    @Test
    public void aRejectedZeroGoodsAmountIsNotLeftStagedForTheAmountRequest() {
        Hashtable<String, Object> tags = new Hashtable<>();
        tags.put("amount", "0");
        tags.put("cashbackAmount", "0");
        tags.put("currencyCode", "840");
        tags.put("transactionType", EmvSwipeController2.TransactionType2.GOODS);

        // An amount of 0 for a GOODS sale is what gets rejected, even with a currency code
        // present.
        controller.startTransaction2(tags);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(EmvSwipeController2.ErrorCode2.INPUT_INVALID), errors);
        // An empty array from buildAmountData shows that no amount from the rejected request is
        // still held for the later amount request.
        assertArrayEquals(new byte[0], controller.buildAmountData());
    }

    @Test
    public void unpluggingTheHeadsetOfAnExternalAudioReaderKeepsTheAudioLinkStarted() {
        // Both fields are static: external mode is switched on, and a card check request for an
        // audio connection is installed before the broadcast.
        EmvSwipeController.externalMode = true;
        EmvSwipeController.cardCheckRequest = new CardReaderListener(RuntimeEnvironment.getApplication(),
                null, CardReaderListener.ConnectionType.AUDIO);

        // In ACTION_HEADSET_PLUG a state extra of 0 means unplugged, and a microphone extra of 0
        // means the headset had no microphone.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0).putExtra("microphone", 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The unplug must neither change the connection nor report an error.
        assertEquals(EmvSwipeController2.ConnectionType.AUDIO, controller.getConnectionState());
        assertEquals(List.of(), errors);
    }
}

/*
 * Registers a LoggerHandler that records each message it receives with the Logger singleton, logs
 * text containing card numbers, and compares what the handler received. The handler is removed
 * after each test because Logger.INSTANCE lives on across tests. A separate test gives
 * TransactionLogSessionManager a factory that always returns one fake collector. It then checks
 * that each session's saveLogs flag arrives at stopRecording in order.
 */
package com.valvonix.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valvonix.sdk.common.enums.LoggerLevel;
import com.valvonix.sdk.common.interfaces.LogCollector;
import com.valvonix.sdk.common.interfaces.LoggerHandler;
import com.valvonix.sdk.core.interfaces.LogDataSource;
import com.valvonix.sdk.core.internal.interfaces.ClientStorageLogUploader;
import com.valvonix.sdk.core.internal.interfaces.LogCollectorFactory;
import com.valvonix.sdk.core.utils.TransactionLogSessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Card numbers never reach a log handler in full: a Luhn-valid number keeps only its first six
 * and last four digits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoggerTest {
    /**
     * Holds each received line as level plus message in arrival order, so the tests can check both
     * the count and the sequence.
     */
    private final List<String> messages = new ArrayList<>();
    private final LoggerHandler handler = new LoggerHandler() {
        @Override
        public String getApplicationId() {
            return "test";
        }

        @Override
        public void onLog(LoggerLevel loggerLevel, String message) {
            messages.add(loggerLevel + " " + message);
        }
    };

    @After
    public void removeHandler() {
        // Without this step, a handler added by an earlier test would go on collecting messages
        // logged by later tests in the same run.
        Logger.INSTANCE.removeLoggerHandler(handler);
    }

    @Test
    public void cardNumbersAreMaskedOnlyWhenLuhnValid() {
        Logger.INSTANCE.addLoggerHandler(handler);

        // The expected text shows the newline turned into a space and the valid 16-digit number
        // cut to 411111******1111: the first six digits, six asterisks, then the last four.
        Logger.INSTANCE.e("pan 4111111111111111\nread", null, null);
        // This number differs from the valid one only in its last digit, so it fails the Luhn
        // check and passes through unchanged.
        Logger.INSTANCE.i("order 4111111111111112", null, null);

        assertEquals(2, messages.size());
        assertEquals("ERROR pan 411111******1111 read", messages.get(0));
        assertEquals("INFO order 4111111111111112", messages.get(1));
    }

    @Test
    public void aCardNumberAfterAnotherDigitRunIsStillMasked() {
        Logger.INSTANCE.addLoggerHandler(handler);

        // The first number fails Luhn. Masking must keep scanning past that run of digits and
        // still catch the valid number after it.
        Logger.INSTANCE.e("order 4111111111111112 pan 4111111111111111", null, null);

        assertEquals(1, messages.size());
        // The actual message is passed as the assertion text, so a failure shows what was logged.
        assertTrue(messages.get(0), messages.get(0).endsWith(" pan 411111******1111"));
    }

    /** A transaction log session ended with saveLogs false has its collector stop without uploading. */
    @Test
    public void aTransactionLogSessionUploadsOnlyWhenSaved() {
        // Records the uploadLogs flag of every stopRecording call in order, which is the only
        // effect the test observes.
        List<Boolean> uploads = new ArrayList<>();
        LogCollector collector = new LogCollector() {
            public String getScope() { return ""; }
            public void setScope(String scope) { }
            public void startRecording() { }
            public void stopRecording(boolean uploadLogs) { uploads.add(uploadLogs); }
            public void onEvent(String type, String data) { }
            public void updateScope(String scope) { }
        };
        LogCollectorFactory factory = new LogCollectorFactory() {
            // Ignores its arguments and always hands back the same collector, so both log sessions
            // report to one list.
            public LogCollector create(Context context, DeviceInfo deviceInfo, String subject, String scope) { return collector; }
            public void flushOldLogs(Context context, ClientStorageLogUploader uploader, DeviceInfo deviceInfo, LogDataSource logDataSource) { }
        };
        TransactionLogSessionManager sessions = TransactionLogSessionManager.INSTANCE;
        DeviceInfo device = new ByodDeviceInfo("model", "serial");

        sessions.startLogSession(RuntimeEnvironment.getApplication(), device, factory, UUID.randomUUID());
        // A stop with false and then a stop with true must yield [false, true]. This shows the
        // flag is passed through separately for each session and not remembered between them.
        sessions.stopLogSession(null, false);
        sessions.startLogSession(RuntimeEnvironment.getApplication(), device, factory, UUID.randomUUID());
        sessions.stopLogSession(null, true);

        assertEquals(Arrays.asList(false, true), uploads);
    }
}

package com.valvonix.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvonix.sdk.common.enums.LoggerLevel;
import com.valvonix.sdk.common.interfaces.LoggerHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Card numbers never reach a log handler in full: a Luhn-valid number keeps only its first six
 * and last four digits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoggerTest {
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
        Logger.INSTANCE.removeLoggerHandler(handler);
    }

    @Test
    public void cardNumbersAreMaskedOnlyWhenLuhnValid() {
        Logger.INSTANCE.addLoggerHandler(handler);

        Logger.INSTANCE.e("pan 4111111111111111\nread", null, null);
        Logger.INSTANCE.i("order 4111111111111112", null, null);

        assertEquals(2, messages.size());
        assertEquals("ERROR pan 411111******1111 read", messages.get(0));
        assertEquals("INFO order 4111111111111112", messages.get(1));
    }

    @Test
    public void aCardNumberAfterAnotherDigitRunIsStillMasked() {
        Logger.INSTANCE.addLoggerHandler(handler);

        Logger.INSTANCE.e("order 4111111111111112 pan 4111111111111111", null, null);

        assertEquals(1, messages.size());
        assertTrue(messages.get(0), messages.get(0).endsWith(" pan 411111******1111"));
    }
}

/*
 * Checks how CallbackParser turns JSON callback replies into CommandResult. Known callbacks with
 * code 0 succeed and carry parameter2 as data or, without it, the whole JSON text. A non-zero code
 * fails with the text and the code. An unknown callback or a missing code gives a failed result
 * with empty data.
 */
package com.bbpos.bbdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Replies of the WisePOS service: parameter1 is the result code (0 success), parameter2 the
 * payload or the error text.
 */
public class CallbackParserTest {

    private static CommandResult parse(String json) throws Exception {
        return new CallbackParser().parse(new JSONObject(json));
    }

    @Test
    public void successCarriesTheReplyOrItsPayload() throws Exception {
        JSONObject test = new JSONObject("{\"callback\":\"onReturnTestResult\",\"parameter1\":0}");
        CommandResult result = new CallbackParser().parse(test);
        assertTrue(result.success);
        // With no parameter2, the data is the reply's full JSON string and the error text is empty
        // rather than null.
        assertEquals(test.toString(), result.data);
        assertEquals("", result.errorMessage);

        CommandResult challenge = parse("{\"callback\":\"onReturnDukptGetChallengeResult\",\"parameter1\":0,\"parameter2\":\"0A1B2C\"}");
        assertTrue(challenge.success);
        assertEquals("0A1B2C", challenge.data);
    }

    @Test
    public void nonZeroCodeFailsWithTextAndCodeAndAnythingElseIsInvalid() throws Exception {
        CommandResult failed = parse("{\"callback\":\"onReturnDukptSetCtak8Result\",\"parameter1\":3,\"parameter2\":\"busy\"}");
        assertFalse(failed.success);
        // The failure text is parameter2 followed by the code in parentheses: busy and 3 give
        // "busy (3)".
        assertEquals("busy (3)", failed.errorMessage);

        // Code 0 is not enough on its own: an unrecognised callback name fails.
        CommandResult unknown = parse("{\"callback\":\"onReturnSomethingElse\",\"parameter1\":0}");
        assertFalse(unknown.success);
        assertEquals("", unknown.data);

        // Without parameter1, even a known callback fails.
        CommandResult noCode = parse("{\"callback\":\"onReturnTestResult\"}");
        assertFalse(noCode.success);
        assertEquals("", noCode.data);
    }
}

/*
 * Checks SinglePostBody, the JSON body of a one-request upload, in two ways. The first posts the
 * body through a SessionApi built by SessionApiFactory against a StubServer and expects 201 with a
 * session id. The second writes the body into an in-memory buffer and inspects the JSON object
 * directly.
 */
package com.valvonix.sdk.clientstorage.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;

import okhttp3.HttpUrl;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Response;

import stubserver.StubServer;

/**
 * The one-request upload the app's upload workers send: the session fields and the data written
 * as one JSON object, posted through the SDK's session API to the stand-in server.
 */
public class SinglePostBodyTest {

    /**
     * Serialises the body the way an HTTP client would, through writeTo into an okio Buffer, then
     * parses the UTF-8 text back into a JsonObject for field checks.
     */
    private static JsonObject written(SinglePostBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
    }

    @Test
    public void singlePostIsAcceptedByTheServer() throws Exception {
        StubServer server = StubServer.start(0);
        // The server is started before the try block so that finally stops it even when a call or
        // an assertion throws.
        try {
            SessionApi api = SessionApiFactory.INSTANCE.newCustomInstance(
                    HttpUrl.get("http://127.0.0.1:" + server.port() + "/clientstorage/"), null, null);
            SessionData data = new SessionData("deferred", "client-1", "SwipeSimple", "4.2.0", "Android", "14",
                    "mPOP", "SN-1");
            Response<SessionResponse> response = api.createSinglePostSession("application/json", "deferred.json",
                    SinglePostBody.Companion.create(data, "[{\"id\":\"t-1\"}]")).execute();
            // 201 is the status the server returns for a created session. Any other code fails
            // here before the body is read.
            assertEquals(201, response.code());
            assertNotNull(response.body().getSessionId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void missingOptionalFieldsAreLeftOutAndDataStaysAString() throws Exception {
        SessionData data = new SessionData("diagnostic", "client-1", "SwipeSimple", "4.2.0", "Android", null, null,
                null);
        // A map with a null value checks that createFromGson keeps Gson's null members inside the
        // data string.
        JsonObject json = written(SinglePostBody.Companion.createFromGson(data, Collections.singletonMap("note", null)));

        assertEquals("diagnostic", json.get("useCase").getAsString());
        assertEquals("Android", json.get("applicationPlatform").getAsString());
        // Fields that are null in SessionData are left out of the object entirely rather than
        // written as JSON null.
        assertFalse(json.has("platformVersion"));
        assertFalse(json.has("deviceType"));
        assertFalse(json.has("deviceId"));
        // Gson's output is sent as an escaped string, with its null members kept.
        assertTrue(json.get("data").isJsonPrimitive());
        assertTrue(JsonParser.parseString(json.get("data").getAsString()).getAsJsonObject().has("note"));
    }
}

/*
 * Drives ClientStorageManager's upload session through open, add content, close and single post
 * against a StubServer that each test starts on a free port and stops afterwards. Each test opens
 * or builds a session, then polls its observable state or added-content list until the expected
 * value appears. Between checks the polling runs tasks queued on Robolectric's main looper, so
 * state changes posted there become visible to getValue. The refusal cases use a path the server
 * answers with 404, a second close, a session with no id, and a single post without a client id.
 */
package com.valvonix.sdk.clientstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import com.valvonix.sdk.clientstorage.internal.base.BaseSession;

import java.util.List;

import stubserver.StubServer;

/**
 * The SDK's log upload session (open, add content, close, single post) against the stand-in
 * server, through ClientStorageManager and its network request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClientStorageManagerTest {
    private StubServer server;
    private String baseUrl;

    @Before
    public void setUp() {
        // Port 0 lets the server pick any free port, so the base URL must be built from the port
        // it reports rather than from a fixed number.
        server = StubServer.start(0);
        baseUrl = "http://127.0.0.1:" + server.port() + "/clientstorage/sessions/";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls every 10 ms for up to 10 seconds, then asserts once. If the deadline passes, the
     * failure shows the last state seen instead of hanging the test.
     */
    private static void awaitState(Session session, Session.State expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (session.getState().getValue() != expected && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Runs whatever is queued on the main looper. Without this step, state updates posted
            // there would never reach getValue and the loop would run until the deadline.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, session.getState().getValue());
    }

    /**
     * Every argument but the URL is fixed, so a test can point the same open call at a path the
     * server rejects.
     */
    private Session open(String url) {
        return ClientStorageManager.INSTANCE.openSession("com.valvonix.sdk.core", "7.3.1", url, "client-1",
                "{}", "SN-1", "mPOP", "Android", "14", "transaction");
    }

    @Test
    public void sessionOpensTakesContentAndCloses() throws Exception {
        Session session = open(baseUrl);
        awaitState(session, Session.State.OPEN);
        assertNotNull(session.getSessionId());

        Content content = new Content("line one\nline two", "text/plain", "transaction.log");
        ClientStorageManager.INSTANCE.addContent(session, content);
        // Uses the same polling as awaitState, but waits for the added-content list to fill,
        // because addContent finishes asynchronously and has no state of its own to await.
        long end = System.currentTimeMillis() + 10_000;
        while (session.getAddedContent().getValue().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        List<Content> added = session.getAddedContent().getValue();
        // Exactly one entry means the content was recorded once and under the filename it was
        // given.
        assertEquals(1, added.size());
        assertEquals("transaction.log", added.get(0).getFilename());

        ClientStorageManager.INSTANCE.closeSession(session);
        awaitState(session, Session.State.CLOSED);
    }

    @Test
    public void refusedOpenAndCloseOfUnknownSessionEndErrored() throws Exception {
        // The server answers 404 for this path, so no session id comes back.
        Session refused = open("http://127.0.0.1:" + server.port() + "/clientstorage/none/here/");
        awaitState(refused, Session.State.ERRORED);

        Session session = open(baseUrl);
        awaitState(session, Session.State.OPEN);
        ClientStorageManager.INSTANCE.closeSession(session);
        awaitState(session, Session.State.CLOSED);
        // A second close finds the session already closed: 400 is not 410, so it ends ERRORED.
        ClientStorageManager.INSTANCE.closeSession(session);
        awaitState(session, Session.State.ERRORED);
    }

    @Test
    public void closingASessionWithoutAnIdEndsErrored() throws Exception {
        // Never opened, so there is no session id to close.
        BaseSession session = new BaseSession("com.valvonix.sdk.core", "7.3.1", baseUrl, "client-1", "{}", "SN-1",
                "mPOP", "Android", "14", "transaction");
        ClientStorageManager.INSTANCE.closeSession(session);
        awaitState(session, Session.State.ERRORED);
    }

    @Test
    public void contentAddedToAClosedSessionIsNotKept() throws Exception {
        Session session = open(baseUrl);
        awaitState(session, Session.State.OPEN);
        ClientStorageManager.INSTANCE.closeSession(session);
        awaitState(session, Session.State.CLOSED);

        // A closed session has no state change left to wait for. The test therefore sleeps 300 ms,
        // drains the looper once, and then expects the list to be still empty.
        ClientStorageManager.INSTANCE.addContent(session, new Content("late", "text/plain", "late.log"));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(session.getAddedContent().getValue().isEmpty());
    }

    @Test
    public void singleContentIsPostedAndClosedInOneRequest() throws Exception {
        // addSingleContent returns its session at once, and the single request both posts and
        // closes. The test therefore awaits CLOSED directly without passing through OPEN.
        Session session = ClientStorageManager.INSTANCE.addSingleContent("com.valvonix.sdk.core", "7.3.1", baseUrl,
                "client-1", "[{\"message\":\"hello\"}]", "SN-1", "mPOP", "transaction.log", "Android", "14",
                "transaction");
        awaitState(session, Session.State.CLOSED);

        // Without a client id the server refuses the upload (400, not 201).
        Session refused = ClientStorageManager.INSTANCE.addSingleContent("com.valvonix.sdk.core", "7.3.1", baseUrl,
                null, "[]", "SN-1", "mPOP", "transaction.log", "Android", "14", "transaction");
        awaitState(refused, Session.State.ERRORED);
    }
}

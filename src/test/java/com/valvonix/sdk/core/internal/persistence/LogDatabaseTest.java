/*
 * Works on the LogMessageDao from LogDatabase with the Robolectric application context. It inserts
 * messages for two scopes, reads one scope back in order, moves that scope to a new name, deletes
 * the other scope, and lists the scopes left. Each group of DAO calls runs on a worker thread
 * through the off helper. A second test round-trips dates through Converters and checks that text
 * in the wrong format is refused.
 */
package com.valvonix.sdk.core.internal.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's stored log messages: written and read back per scope through the Room database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogDatabaseTest {

    /** Room refuses queries on the main thread, so the work runs on another one. */
    private static <T> T off(java.util.concurrent.Callable<T> work) throws Exception {
        // Uses a new single-thread executor per call. get blocks until the work finishes and
        // rethrows its failure wrapped in ExecutionException, and finally shuts the thread down.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void messagesAreKeptPerScopeInOrderAndMovedAndDeletedByScope() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        LogMessageDao dao = LogDatabase.Companion.getDbInstance(context);
        // Both dates carry milliseconds, so the stored date text must keep them for the equality
        // checks below to pass.
        Date first = new Date(1_700_000_000_123L);
        Date second = new Date(1_700_000_060_456L);

        List<LogMessage> stored = off(() -> {
            dao.insert(new LogMessage(first, "txn-1", "transaction", "started"));
            // A txn-2 row is inserted between the two txn-1 rows, so the fetch must filter by
            // scope rather than return everything.
            dao.insert(new LogMessage(new Date(), "txn-2", "transaction", "other"));
            dao.insert(new LogMessage(second, "txn-1", "transaction", "approved"));
            return dao.fetchAllLogMessages("txn-1");
        });
        assertEquals(Arrays.asList("started", "approved"), Arrays.asList(stored.get(0).getMessage(), stored.get(1).getMessage()));
        assertEquals(first, stored.get(0).getDate());
        assertEquals(second, stored.get(1).getDate());
        // Ids rising in insert order show the rows came back in the order they were written.
        assertTrue(stored.get(0).getId() < stored.get(1).getId());

        List<String> scopes = off(() -> {
            // Moves both txn-1 rows to the "uploaded" scope. Once txn-2 is deleted, "uploaded" is
            // the only scope left.
            dao.updateLogMessages("txn-1", "uploaded");
            dao.deleteAll("txn-2");
            return dao.fetchDistinctScopes();
        });
        assertEquals(Arrays.asList("uploaded"), scopes);
        // Both moved rows are found under their new scope.
        assertEquals(2, off(() -> dao.fetchAllLogMessages("uploaded")).size());
    }

    @Test
    public void storedDateTextMustMatchTheFormat() {
        Converters converters = new Converters();
        // Null text gives a null date rather than an error.
        assertNull(converters.stringToDate(null));
        assertEquals(new Date(1_700_000_000_123L), converters.stringToDate(converters.dateToString(new Date(1_700_000_000_123L))));
        try {
            // Text without the stored format's full shape must throw a ParseException instead of
            // yielding a guessed date.
            converters.stringToDate("2024-01-01 10:00:00");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ParseException);
        }
    }
}

/*
 * Checks that PendingTransactionViewModel, fed by a DeferredTransactionManager over an in-memory
 * Room database, lists only retryable deferred sales, newest first. It also checks that the list
 * updates when a row is added while the model is live. Each test gets a fresh database from
 * openDatabase, and closeDatabase closes it, so rows never carry over between tests. The deferred
 * helper dates each row relative to the current clock, and awaitValue drives the main looper until
 * the model's list reaches an expected size.
 */
package com.valvonix.swipesimple.ui.pending_transaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.room.Room;

import app.deferred.DeferredTransactionManager;
import app.transactions.DeferredTransaction;
import app.transactions.DeferredTransactionDao;
import com.valvonix.swipesimple.db.SwipeSimpleDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job D, pending (deferred) transactions: the list PendingTransactionFragment shows, read from the
 * app's database through DeferredTransactionManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PendingTransactionViewModelTest {
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private SwipeSimpleDatabase database;
    private DeferredTransactionDao dao;

    @Before
    public void openDatabase() {
        // allowMainThreadQueries lets dao.insert run directly on the test thread; Room otherwise
        // rejects database access from the main thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SwipeSimpleDatabase.class)
                .allowMainThreadQueries().build();
        dao = database.getItemDao();
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    private static DeferredTransaction deferred(String id, long ageMillis, int attempts) {
        // Only the id, the date and the attempt count vary between rows. The date is now minus
        // ageMillis, so an age of 2 * DAY gives a row dated two days back.
        return new DeferredTransaction(id, new Date(System.currentTimeMillis() - ageMillis), 1250, "4242", null,
                new byte[]{1, 2, 3}, attempts, null);
    }

    private static List<String> ids(List<DeferredTransaction> transactions) {
        List<String> out = new ArrayList<>();
        for (DeferredTransaction t : transactions) {
            out.add(t.id);
        }
        return out;
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds, idling the main looper each
     * round so posted LiveData values are delivered. It returns silently on timeout, so the
     * assertEquals that follows reports the failure.
     */
    private static void awaitValue(PendingTransactionViewModel model, int size) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<DeferredTransaction> value = model.transactions.getValue();
            if (value != null && value.size() == size) {
                return;
            }
            Thread.sleep(50);
        }
    }

    @Test
    public void retryableSalesAreListedNewestFirstAndFollowTheDatabase() throws Exception {
        dao.insert(deferred("older", 2 * DAY, 0));
        dao.insert(deferred("newer", DAY, 3));
        // Four attempts or older than 30 days: no longer retried, so not listed.
        dao.insert(deferred("given-up", DAY / 2, 4));
        dao.insert(deferred("stale", 31 * DAY, 0));

        PendingTransactionViewModel model = new PendingTransactionViewModel(RuntimeEnvironment.getApplication(),
                new DeferredTransactionManager(RuntimeEnvironment.getApplication(), null, dao));
        model.onFirstLoad();
        // Two of the four rows qualify: older (two days, 0 attempts) and newer (one day, 3
        // attempts). That is why the list is awaited at size 2.
        awaitValue(model, 2);
        assertEquals(List.of("newer", "older"), ids(model.transactions.getValue()));
        assertEquals(Boolean.FALSE, model.listEmpty.getValue());

        // A sale deferred while the screen is open shows up at the top.
        dao.insert(deferred("latest", 0, 0));
        // A size of 3 shows the list follows later inserts. latest has age 0, so it sorts ahead of
        // newer.
        awaitValue(model, 3);
        assertEquals(List.of("latest", "newer", "older"), ids(model.transactions.getValue()));
    }
}

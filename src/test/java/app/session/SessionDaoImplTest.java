/*
 * Tests SessionDaoImpl on an in-memory Room database built from SessionTestDatabase, opened fresh
 * before each test and closed after it. The session helper builds entities with fixed fields apart
 * from id, token and role. stored reads them back by taking the first emission of observeAll under
 * runBlocking. The tests cover a full round trip, replacing a row by id, clearing the table, and
 * how stored role strings map to UserRole.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import app.model.UserRole;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stored log-in session through SessionDaoImpl's own SQL on Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionDaoImplTest {
    private SessionTestDatabase database;
    private SessionDaoImpl dao;

    @Before
    public void openDatabase() {
        // Main-thread queries are allowed because the DAO is called directly on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SessionTestDatabase.class)
                .allowMainThreadQueries().build();
        dao = new SessionDaoImpl(database);
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    private static SessionEntity session(long id, String token, UserRole role) {
        return new SessionEntity(id, "user-1", "demo@merchant.example", role, "company-1", "reseller-1",
                new Date(1_800_000_000_000L), token, "api-key", "public-key", "https://gateway.example/",
                "https://callback.example/");
    }

    private List<SessionEntity> stored() throws InterruptedException {
        // Blocks on the first list that observeAll emits, so the result reflects the table as of
        // that read.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(dao.observeAll(), continuation));
    }

    @Test
    public void savedSessionIsReadBackWhole() throws Exception {
        // The entity is saved with id 0 but reads back with a positive id, so the equality check
        // compares against a copy built with the read id.
        SessionEntity saved = session(0, "token-1", UserRole.ADMIN);
        dao.insert(saved);

        List<SessionEntity> sessions = stored();
        assertEquals(1, sessions.size());
        SessionEntity read = sessions.get(0);
        assertTrue(read.id > 0);
        assertEquals(session(read.id, "token-1", UserRole.ADMIN), read);
    }

    @Test
    public void sameIdReplacesAndClearEmptiesTheTable() throws Exception {
        dao.insert(session(7, "old-token", UserRole.USER));
        // Inserting id 7 again replaces the earlier row rather than adding one, which leaves two
        // rows in total.
        dao.insert(session(7, "new-token", UserRole.USER), session(8, "other", UserRole.DEMO));

        List<SessionEntity> sessions = stored();
        assertEquals(2, sessions.size());
        assertEquals("new-token", sessions.get(0).authToken);

        dao.clear();
        assertEquals(0, stored().size());
    }

    @Test
    public void rolesAreMatchedByNameIgnoringCaseAndUnknownNamesReadAsUnknown() throws Exception {
        // Raw SQL skips the DAO's converters, so the stored role strings can be chosen directly.
        // charge_only matches CHARGE_ONLY regardless of case, and merchant_owner matches no role
        // and reads as UNKNOWN.
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO `_session_table_` (`id`,`userId`,`emailAddress`,`role`,`companyId`,`resellerId`,`expirationDate`,`authToken`,`apiKey`,`publicKey`,`gatewayBaseUrl`,`callbackUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?), (?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{1, "u", "e", "charge_only", "c", "r", 0L, "t", "a", "p", "g", "cb",
                        2, "u", "e", "merchant_owner", "c", "r", 0L, "t", "a", "p", "g", "cb"});

        List<SessionEntity> sessions = stored();
        assertEquals(UserRole.CHARGE_ONLY, sessions.get(0).role);
        assertEquals(UserRole.UNKNOWN, sessions.get(1).role);
    }
}

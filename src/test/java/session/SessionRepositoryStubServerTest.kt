/*
 * Runs SessionRepository against an in-process StubServer, using a Retrofit SessionApi from
 * StubServerClient and an in-memory Room SessionTestDatabase behind SessionDaoImpl. The tests
 * check logging in, resuming a cached session, the demo-account login and ending the server
 * session. The server starts once for the whole class, while each test gets a fresh client,
 * database and repository, and its database is closed afterwards. Assertions read the auth token
 * straight from the client's preferences and compare it with what the repository and the server
 * return.
 */
package session

import android.app.Application
import androidx.room.Room
import app.injection.PreferencesHolder
import app.session.SessionDaoImpl
import app.session.SessionTestDatabase
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.StubServerClient
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.CompanyApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.DemoUser
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Jobs A (log in, resume the cached session, demo account, log out) through SessionRepository, the
 * class the login flow (LoginRequestSupplier, SessionLoadAction, DemoLoginFlow, the PURGE branch)
 * calls after the signature check, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionRepositoryStubServerTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
        }
    }

    private lateinit var client: StubServerClient
    private lateinit var database: SessionTestDatabase
    private lateinit var sessionApi: SessionApi
    private lateinit var repository: SessionRepository

    @Before
    fun setUp() {
        client = StubServerClient(server)
        // The database is in memory, so each test starts with nothing cached.
        // allowMainThreadQueries lets blockingGet run the DAO queries on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SessionTestDatabase::class.java)
            .allowMainThreadQueries().build()
        sessionApi = client.retrofit.create(SessionApi::class.java)
        // The repository gets the client's preferences, the same SessionApi that the tests also
        // call directly, and a DAO over the fresh database.
        repository = SessionRepository(PreferencesHolder(client.prefs), sessionApi, SessionDaoImpl(database))
    }

    @After
    fun tearDown() {
        database.close()
    }

    /**
     * Gives null when the repository has saved no token under this key.
     */
    private fun storedToken(): String? = client.prefs.getString("_current_auth_token_pref_", null)

    @Test
    fun rememberedLogInIsResumedFromTheCacheAndTheServerKnowsIt() {
        // Logging in with the third argument true must both store the token in preferences and
        // cache the session.
        val session = repository.logIn("demo@merchant.example", "demo1234", true).blockingGet() as Session
        assertEquals(session.authToken, storedToken())

        // What SessionLoadAction reads on the next start.
        val cached = repository.observeCurrentSession().blockingGet() as Session
        assertEquals(session.authToken, cached.authToken)
        assertEquals(session.company.id, cached.company.id)
        assertEquals("demo@merchant.example", cached.emailAddress)
        // The refresh that follows goes out with the stored token.
        val refreshed = SwipeSimpleApiV4ErrorUtilKt.validateResponse(sessionApi.session.blockingGet()).blockingGet()
        // validateResponse turns the raw response into a Single, and a matching userId ties the
        // refreshed session to the user who logged in.
        assertEquals(session.userId, refreshed.userId)
    }

    @Test
    fun sessionNotRememberedLeavesNothingToResumeAndAFailedLogInSavesNothing() {
        repository.logIn("demo@merchant.example", "demo1234", true).blockingGet()
        // A second login without remembering drops the session cached by the first one, so
        // observeCurrentSession then completes with nothing.
        repository.logIn("demo@merchant.example", "demo1234", false).blockingGet()
        assertNull(repository.observeCurrentSession().blockingGet())

        // Clearing the preferences removes the token from the earlier logins, so the null token
        // checked below can only come from the failed login writing nothing.
        client.prefs.edit().clear().commit()
        // runCatching turns the failed Single into its exception. orEmpty keeps a null message
        // from breaking the check, and the message is also the text assertTrue shows on failure.
        val error = runCatching { repository.logIn("demo@merchant.example", "wrong", true).blockingGet() }.exceptionOrNull()
        assertTrue(error?.message.orEmpty(), error?.message.orEmpty().contains("Invalid email or password."))
        assertNull(storedToken())
        // The cache was already empty before this point, so this checks that the failed login,
        // made with remembering on, cached nothing.
        assertNull(repository.observeCurrentSession().blockingGet())
    }

    @Test
    fun demoAccountSignsInWithItsTemporaryPassword() {
        // DemoLoginFlow: fetch a demo user, then DemoUserLoginMapper logs in without remembering.
        val demoUser = ResponseValidator.INSTANCE.invoke(client.retrofit.create(CompanyApi::class.java).demoUser.blockingGet())
            .let { (it as io.reactivex.Single<*>).blockingGet() as DemoUser }
        val session = repository.logIn(demoUser.user.emailAddress, demoUser.user.tempPassword, false).blockingGet() as Session
        assertEquals(demoUser.user.emailAddress, session.emailAddress)
        // The demo account is a different user from the fixed test login, so this session is not
        // the one the other tests create.
        assertNotEquals("demo@merchant.example", session.emailAddress)
        // Even with remembering off, the token still goes into preferences, where the rest of the
        // running app reads it.
        assertEquals(session.authToken, storedToken())
    }

    @Test
    fun logOutEndsTheServerSession() {
        repository.logIn("demo@merchant.example", "demo1234", true).blockingGet()
        // The PURGE branch of LoginViewModel.onFirstLoad deletes the server session.
        assertTrue(repository.sessionApi.deleteSession().blockingGet().isSuccessful)
        // After the delete, the server no longer knows the stored token and answers 401 to a
        // session fetch.
        assertEquals(401, sessionApi.session.blockingGet().code())
    }
}

/*
 * Drives PasswordViewModel against a StubServer. A confirmation that does not match yields a 422
 * ServerError, a matching one yields Success, and afterwards only the new password opens a
 * session. A second test turns on the ThresholdCounter's active flag and expects the fields to be
 * read-only. submit sets both fields, resets sessionResult to Idle and launches the update, then
 * idles the main looper until the result leaves Idle.
 */
package app.passwordchange

import android.app.Application
import android.os.Looper
import app.di.RemoteLogger
import app.password.PasswordApiPair
import app.result.ApiResult
import app.samples.ThresholdCounter
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.StubServerClient
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordCFResponseApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SessionRepository
import stubserver.StubServer

/**
 * Changing the password through PasswordViewModel against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordViewModelTest {

    @Test
    fun passwordIsChangedOnlyWhenTheServerAcceptsIt() {
        val client = StubServerClient(StubServer.start(0))
        client.logIn()
        val services = PasswordApiPair(
            client.retrofit.create(PasswordApi::class.java),
            client.resultRetrofit.create(PasswordCFResponseApi::class.java)
        )
        // The counter's active flag is not set here, unlike in the read-only test, which is why
        // isEditable starts true. The SessionRepository gets null for all three arguments.
        val viewModel = PasswordViewModel(ThresholdCounter(3), RemoteLogger(null, null, null, null), services, SessionRepository(null, null, null))
        assertEquals(true, viewModel.isEditable.value)

        // Confirmation that does not match is refused by the server and nothing changes.
        submit(viewModel, "newpass99", "newpass98")
        assertEquals(422, (viewModel.sessionResult.value as ApiResult.ServerError<*>).code)
        submit(viewModel, "newpass99", "newpass99")
        assertTrue(viewModel.sessionResult.value is ApiResult.Success<*>)

        val sessions = client.retrofit.create(SessionApi::class.java)
        // Creates a session through the raw SessionApi for the demo user with the given password.
        // test().await() collects the outcome, so callers count errors instead of catching them.
        fun logInWith(password: String) = SwipeSimpleApiV4ErrorUtilKt.validateResponse(
            sessions.createSession(SessionRequest(SessionRequest.User("demo@merchant.example", password, emptyList()))).blockingGet()
        ).test().await()
        logInWith("newpass99").assertNoErrors()
        // The old password now fails with exactly one error.
        assertEquals(1, logInWith("demo1234").errorCount())
    }

    @Test
    fun fieldsAreReadOnlyInDemoMode() {
        val demo = ThresholdCounter(3)
        demo.active.set(true)
        // PasswordApiPair gets nulls because this test reads only isEditable.
        val viewModel = PasswordViewModel(demo, RemoteLogger(null, null, null, null), PasswordApiPair(null, null), SessionRepository(null, null, null))
        assertFalse(viewModel.isEditable.value as Boolean)
    }

    private fun submit(viewModel: PasswordViewModel, password: String, confirmation: String) {
        viewModel.newPassword.value = password
        viewModel.confirmPassword.value = confirmation
        // Resetting to Idle first is what lets the loop below tell the new result from the
        // previous submit's result.
        viewModel.setSessionResult(ApiResult.Idle)
        viewModel.launchUpdatePassword()
        // Waits at most 5000 ms. A timeout just returns, and the caller's cast or check then
        // reports it.
        val end = System.currentTimeMillis() + 5000
        while (viewModel.sessionResult.value == ApiResult.Idle && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}

/*
 * Runs ErrorMessageEffect once in the test's coroutine with an UnauthorizedException and checks
 * that both the log-out callback and the handled callback ran. runBlocking waits for the effect to
 * finish before the assertions.
 */
package app.payment

import androidx.compose.material3.SnackbarHostState
import auth.UnauthorizedException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A refused session logs out, and the error is marked handled afterwards.
 */
class ErrorMessageEffectTest {

    @Test
    fun unauthorizedErrorLogsOutAndIsHandled() = runBlocking {
        var loggedOut = false
        var handled = false
        val effect = ErrorMessageEffect(UnauthorizedException("expired"), { loggedOut = true }, SnackbarHostState(), "Close", { handled = true })
        effect.invoke(this)
        assertTrue(loggedOut)
        assertTrue(handled)
    }
}

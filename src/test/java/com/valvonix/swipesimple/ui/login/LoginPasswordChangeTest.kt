package com.valvonix.swipesimple.ui.login

import android.content.Intent
import android.net.ConnectivityManager
import app.login.flow.LoginRequestSupplier
import app.login.flow.PasswordUpdateRequest
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.ui.main.MainActivity
import com.valvonix.swipesimple.ui.main.waitFor
import io.reactivex.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The log-in of the stand-in user who must change the password, behind the log-in screen's signature check: the
 * password dialog, the server's refusal of a mismatched pair, and the main screen after a matching pair.
 */
@RunWith(AppStart.HostRunner::class)
class LoginPasswordChangeTest {

    @Test
    fun aForcedPasswordChangeLeadsToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // On a device the log-in screen is up and the sticky connectivity broadcast reaches the app's receiver.
        RunningApp.component().networkConnectionServiceProvider.get().networkConnectionBroadcastReceiver
            .onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val login = RunningApp.viewModel(LoginViewModel::class.java)
        run(login, LoginRequestSupplier(login, "owner@bakery.example", "temp1234", true))
        // The log-in screen raises the change-password dialog on this event; its OK button sends the pair.
        waitFor { login.refreshEvent.pending.get() }

        run(login, PasswordUpdateRequest(login, "bakery123", "bakery124"))
        waitFor { login.errorEvent.value != null }
        assertEquals("Password confirmation doesn't match Password.", login.errorEvent.value!!.second)

        run(login, PasswordUpdateRequest(login, "bakery123", "bakery123"))
        waitFor { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    /** A step of the log-in screen, held by its view model as the screen holds it. */
    private fun run(login: LoginViewModel, step: Function0<*>) = login.addDisposable { step.invoke() as Disposable }
}

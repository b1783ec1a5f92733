/*
 * Opens Settings through its drawer row and taps the reset password layout. It types the same new
 * password into every field that accepts text and submits. Once the success message appears, it
 * logs in with the new password through the app's session repository. The finally block sets the
 * password back through the password API and tears the activity down, whatever the outcome.
 */
package app.passwordchange

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.navdrawer.DrawerItem
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordUpdate
import com.valvonix.swipesimple.ui.main.clickRow
import com.valvonix.swipesimple.ui.main.clickText
import com.valvonix.swipesimple.ui.main.composeNodes
import com.valvonix.swipesimple.ui.main.composeTexts
import com.valvonix.swipesimple.ui.main.settle
import com.valvonix.swipesimple.ui.main.startMain
import com.valvonix.swipesimple.ui.settings.SettingsFragment
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Settings, Reset Password: the new password typed twice and submitted; the screen shows the result, and the
 * stand-in takes the new password at the next log-in.
 */
@RunWith(AppStart.HostRunner::class)
class ResetPasswordScreenTest {

    @Test
    fun submitShowsTheResult() {
        val main = startMain()
        val activity = main.get()
        // The row index is looked up in the adapter's items, so it follows whichever entries the
        // drawer shows.
        clickRow(activity, activity.drawerItemAdapter.items.indexOf(DrawerItem.SETTINGS))
        (activity.supportFragmentManager.findFragmentByTag(DrawerItem.SETTINGS.tag) as SettingsFragment)
            .binding.settingsResetPasswordLayout.layout.performClick()
        settle()
        val screen = activity.window.decorView
        val sessions = RunningApp.component().sessionRepositoryProvider.get()
        try {
            composeTexts(screen) { "CHANGE PASSWORD" in it }
            // Every node that exposes SetText gets the same text, so fields that must match do
            // match.
            composeNodes(screen).filter { SemanticsActions.SetText in it.config }
                .forEach { it.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("newpass99")) }
            clickText(screen, "CHANGE PASSWORD")
            val texts = composeTexts(screen) { "Password updated successfully." in it }
            // The collected texts are the failure message, so a miss shows what the screen
            // displayed.
            assertTrue(texts.toString(), "Password updated successfully." in texts)
            // blockingGet throws if the log-in with the new password is refused, which fails the
            // test.
            sessions.logIn("demo@merchant.example", "newpass99", true).subscribeOn(Schedulers.io()).blockingGet()
        } finally {
            // The stand-in lives for the whole test run: the demo user gets its password back.
            RunningApp.component().passwordRepositoryProvider.get().passwordApi
                .updateUserPassword(PasswordUpdate(PasswordUpdate.User("demo1234", "demo1234"))).subscribeOn(Schedulers.io()).blockingGet()
            // The activity is paused, stopped and destroyed in lifecycle order, after the password
            // has been set back.
            main.pause().stop().destroy()
        }
    }
}

/*
 * Opens settings screens of the running app with Robolectric and checks the text they render. The
 * reseller support screen is checked twice: once under the current default locale, and once with
 * the default forced to plain English. Both runs expect the same contact block. The printer detail
 * screen is opened for a printer name passed in its intent extra and must end up showing the
 * not-found snackbar.
 */
package com.valvonix.swipesimple.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailActivity
import com.valvonix.swipesimple.ui.settings.support_info.ResellerSupportInfoActivity
import com.valvonix.swipesimple.ui.transaction.cash_processing.await
import com.valvonix.swipesimple.ui.transaction.cash_processing.finishLogIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/**
 * Settings screens in the running app against the stand-in: the local reseller's support info, and the
 * detail screen of a printer that is no longer found.
 */
@RunWith(AppStart.HostRunner::class)
class ResellerAndPrinterScreensTest {

    /**
     * Returns null when the screen has no view with that id, so a missing view fails the string
     * assertions instead of throwing.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    @Test
    fun localResellerShowsTheResellersContactAndNote() {
        RunningApp.signedIn()
        finishLogIn()
        val screen = Robolectric.buildActivity(ResellerSupportInfoActivity::class.java).setup().get()
        // Waits until the contact text differs from the empty string before the fields are read.
        await { screen.text(R.id.reseller_contact_info) != "" }
        assertEquals("Local Reseller\nPhone: 555-0199\nEmail: support@reseller.example", screen.text(R.id.reseller_contact_info))
        assertEquals("Local Reseller Support", screen.text(R.id.reseller_support_title))
        assertEquals("Call us any time.", screen.text(R.id.reseller_message))
    }

    @Test
    fun onADeviceWhoseLanguageNamesNoRegionTheResellersNumberIsShownAsGiven() {
        // The previous default is kept so the finally block restores it even when an assertion
        // fails. Locale.setDefault is JVM-wide and would otherwise carry into later tests.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.ENGLISH)
        try {
            RunningApp.signedIn()
            finishLogIn()
            val screen = Robolectric.buildActivity(ResellerSupportInfoActivity::class.java).setup().get()
            await { screen.text(R.id.reseller_contact_info) != "" }
            assertEquals("Local Reseller\nPhone: 555-0199\nEmail: support@reseller.example", screen.text(R.id.reseller_contact_info))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aStalePrintersScreenSaysItIsNotFound() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PrinterDetailActivity::class.java)
            .putExtra("_printer_name_extra_", "TSP100-0000")
        val screen = Robolectric.buildActivity(PrinterDetailActivity::class.java, intent).setup().get()
        // The looper's clock moves on while waiting: a snackbar an earlier test left current is dismissed
        // with an animation on that clock before the next one shows.
        await {
            // Advances the looper clock 50 ms on each poll, so timed work such as a snackbar's
            // dismiss animation can complete between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            screen.text(com.google.android.material.R.id.snackbar_text) == "Printer not found."
        }
    }
}

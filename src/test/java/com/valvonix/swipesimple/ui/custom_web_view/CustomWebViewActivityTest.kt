/*
 * Builds the in-app web screen through Robolectric with a page address under the
 * `_web_view_url_extra_` extra, takes it through create, start and resume, and checks that a back
 * press with no earlier page finishes the activity.
 */
package com.valvonix.swipesimple.ui.custom_web_view

import android.content.Intent
import com.valvonix.swipesimple.AppStart
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The in-app web page: back with no page to go back to leaves the screen. */
@RunWith(AppStart.HostRunner::class)
class CustomWebViewActivityTest {

    @Test
    fun backOnTheFirstPageClosesTheScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomWebViewActivity::class.java)
            .putExtra("_web_view_url_extra_", "https://help.example/")
        val page = Robolectric.buildActivity(CustomWebViewActivity::class.java, intent).setup().get()
        assertFalse(page.isFinishing)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }
}

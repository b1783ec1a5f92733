package com.valvonix.swipesimple.ui.main

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import app.login.flow.SessionLoadAction
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.ui.login.LoginViewModel
import io.reactivex.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Logs in, then runs the log-in screen's steps after its signature check (the cached session is loaded and
 * refreshed, the merchant accounts set up) until its AppNavigator starts the main screen.
 */
fun startMain(): ActivityController<MainActivity> {
    val component = RunningApp.signedIn()
    // On a device the log-in screen is up and the sticky connectivity broadcast reaches the app's receiver.
    component.networkConnectionServiceProvider.get().networkConnectionBroadcastReceiver
        .onReceive(RuntimeEnvironment.getApplication(), Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    val login = RunningApp.viewModel(LoginViewModel::class.java)
    login.addDisposable { SessionLoadAction(login).invoke() as Disposable }
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    val end = System.currentTimeMillis() + 10000
    while (intent == null && System.currentTimeMillis() < end) {
        settle()
        intent = app.nextStartedActivity
    }
    assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    settle()
    // A demo log-in first shows the demo-mode notice; the user closes it.
    ShadowDialog.getLatestDialog()?.dismiss()
    settle()
    return controller
}

/** Clicks the drawer row at [position] as the user does. */
fun clickRow(activity: MainActivity, position: Int) {
    val list: RecyclerView = activity.binding.contentNavDrawer.drawerItems
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 480, 4000)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    settle()
}

/** Idles the main looper while background work (io scheduler, Room, the stand-in server) finishes. */
fun settle() {
    repeat(15) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(40)
    }
    ShadowLooper.idleMainLooper()
}

/** Settles until [done] holds, for at most ten seconds. */
fun settleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!done() && System.currentTimeMillis() < end) {
        settle()
    }
}

/** Idles the main looper until [condition] holds; fails after [timeoutMillis] (ten seconds unless given). */
fun waitFor(timeoutMillis: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Every text on the screen of [activity], fields included. */
fun texts(activity: Activity): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    walk(activity.window.decorView)
    return out
}

/** The texts shown once [shown] holds for them (or after ten seconds, for the caller's assertion to report). */
fun composeTexts(root: View, shown: (List<String>) -> Boolean): List<String> {
    val end = System.currentTimeMillis() + 10000
    var texts = composeTexts(root)
    while (!shown(texts) && System.currentTimeMillis() < end) {
        texts = composeTexts(root)
    }
    return texts
}

/** The Compose nodes the user sees: those of the screen under [root] and of the dialog on top, if one shows. */
fun composeNodes(root: View): List<SemanticsNode> {
    val roots = listOfNotNull(root, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
    fun owners(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { owners(v.getChildAt(it)) }
        else -> emptyList()
    }
    // A device lays the screen out again when it draws the next frame; the host draws nothing, so it is done here.
    repeat(2) {
        roots.flatMap(::owners).forEach { it.measureAndLayoutForTest() }
        settle()
    }
    return roots.flatMap(::owners).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
}

/** The texts shown (texts and text field contents). */
fun composeTexts(root: View): List<String> = composeNodes(root).flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
}

/** Taps the text [text]: the nearest node around it that takes a click gets it. */
fun clickText(root: View, text: String) {
    val node = composeNodes(root).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        .config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

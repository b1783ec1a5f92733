package app.invoice.detail

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspends 300 ms, then calls onDone; if the coroutine is cancelled during the wait, onDone never
 * runs.
 */
internal suspend fun resendDialogDelay(onDone: () -> Unit) {
  delay(300)
  onDone()
}

/**
 * The input dialog's focus effect (a LaunchedEffect block): after resendDialogDelay, moves focus to
 * the field behind requester.
 */
fun focusRequestEffect(requester: FocusRequester): suspend CoroutineScope.() -> Unit = {
  resendDialogDelay { requester.requestFocus() }
}

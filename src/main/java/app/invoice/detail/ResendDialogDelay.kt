package app.invoice.detail

import kotlinx.coroutines.delay

/**
 * Suspends 300 ms, then calls onDone; if the coroutine is cancelled during the wait, onDone never
 * runs.
 */
internal suspend fun resendDialogDelay(onDone: () -> Unit) {
  delay(300)
  onDone()
}

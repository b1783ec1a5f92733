/*
 * Waits 300 ms, then requests focus; cancellation during the wait skips the request.
 */
package app.customersearch

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.SearchDebounceEffect(focusManager: FocusRequester) {
    delay(300L)
    focusManager.requestFocus()
}

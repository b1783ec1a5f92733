/*
 * Pointer-input handler that loops over gestures in the Initial pass, so it sees each event before
 * descendant handlers, and it never consumes them.
 */
package app.customersearch

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController

// Clears focus and hides the keyboard once a tap completes without being cancelled.
internal suspend fun PointerInputScope.SearchTextFieldEffect(searchState: FocusManager, keyboardController: SoftwareKeyboardController?) {
    awaitEachGesture {
        awaitFirstDown(pass = PointerEventPass.Initial)
        // Null means the gesture was cancelled, so focus is kept.
        if (waitForUpOrCancellation(pass = PointerEventPass.Initial) != null) {
            // With force = false, a focused element that refuses to release focus keeps it.
            searchState.clearFocus(force = false)
            keyboardController?.hide()
        }
    }
}

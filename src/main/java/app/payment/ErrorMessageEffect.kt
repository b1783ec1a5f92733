package app.payment

import androidx.compose.material3.SnackbarHostState
import auth.UnauthorizedException
import kotlinx.coroutines.CoroutineScope

/**
 * Effect run by the payment methods screen while it has an error: an expired or refused session
 * logs out, any other error is shown in the snackbar with the close label. Either way the error is
 * then marked handled.
 */
class ErrorMessageEffect(
    @JvmField val error: Throwable,
    @JvmField val onLogout: () -> Unit,
    @JvmField val state: SnackbarHostState,
    @JvmField val closeLabel: String,
    @JvmField val onErrorHandled: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (error is UnauthorizedException) {
            onLogout()
        } else {
            state.showSnackbar(error.message ?: error.toString(), closeLabel)
        }
        onErrorHandled()
    }
}

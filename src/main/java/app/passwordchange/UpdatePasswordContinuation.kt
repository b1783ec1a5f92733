package app.passwordchange

import androidx.lifecycle.viewModelScope
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordUpdate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The two values are not compared here. Whatever result the API returns, success or error, is
 * stored as it is.
 */
internal suspend fun PasswordViewModel.updatePassword() {

    val newPassword = newPassword.value as String
    val confirmPassword = confirmPassword.value as String

    val update = PasswordUpdate(
        user = PasswordUpdate.User(
            password = newPassword,
            passwordConfirmation = confirmPassword
        )
    )

    val result = passwordService.passwordCFResponseApi.resetUserPassword(
        update
    )

    // This result decides which state ResetPasswordFragment renders.
    setSessionResult(result)
}

/**
 * Starts updatePassword in the view model's scope; SubmitPasswordAction calls this when the change
 * password button is pressed.
 */
fun PasswordViewModel.launchUpdatePassword(): Job = viewModelScope.launch { updatePassword() }

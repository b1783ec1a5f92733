package app.passwordchange

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.password.PasswordUpdate

/**
 * The two values are not compared here. Whatever result the API returns, success or error, is
 * stored as it is.
 */
internal suspend fun PasswordViewModel.updatePassword() {

    val newPassword = newPassword.value
    val confirmPassword = confirmPassword.value

    val update = PasswordUpdate(
        user = PasswordUpdate.User(
            newPassword = newPassword,
            newPasswordConfirmation = confirmPassword
        )
    )

    val result = passwordService.passwordCFResponseApi.resetUserPassword(
        update
    )

    // This result decides which state ResetPasswordFragment renders.
    setSessionResult(result)
}

/*
 * Shows the reset password screen as a Compose view inside a fragment and draws UI from the view
 * model's session result. onCreateView registers a back callback and hosts renderContent.
 * showUpdateState maps the current ApiResult to a loading indicator or an alert. Closing an alert
 * in either way sets the result to Loading, which clears the screen. After a success, the alert's
 * OK action runs the back callback, which removes this fragment.
 */
package app.passwordchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors
import com.valvonix.swipesimple.core.ui.BaseActivity
import com.valvonix.swipesimple.core.ui.BaseFragment
import androidx.compose.ui.res.stringResource
import app.result.ApiResult
import app.ui2.AppAlertDialogKt.AppAlertDialog
import app.ui2.LoadingIndicatorKt.showLoadingIndicator

public class ResetPasswordFragment : BaseFragment() {


    /**
     * The factory comes from the host activity, so the fragment must be attached to a
     * BaseActivity, or the cast throws when the view model is first used.
     */
    private val viewModelLazy by viewModels<PasswordViewModel>(
        factoryProducer = {
            (activity as BaseActivity).viewModelFactory
        }
    )

    val viewModel: PasswordViewModel
        get() = viewModelLazy


    @JvmField
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The callback is disabled before the removal, so later back presses reach the
            // dispatcher's other callbacks and do not repeat the removal.
            this.isEnabled = false
            parentFragmentManager.beginTransaction().remove(this@ResetPasswordFragment).commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val view = ComposeView(requireContext(), null, 0).apply {
            // The callback is tied to the view lifecycle owner, so it is dropped when this view is
            // destroyed and added again for each new view.
            requireActivity().onBackPressedDispatcher.addCallback( viewLifecycleOwner, backCallback )
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than the ComposeView's window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                renderContent()
            }
        }
        return view
    }

    @Composable
    fun renderContent() {
        // Scaffold with the reset password top bar and the screen content. The content lambda
        // draws the password fields and then showUpdateState.
        Scaffold(
            topBar = {
                ResetPasswordButton(this).invoke(currentComposer, 0)
            },
            content = { paddingValues ->
                PasswordScaffoldContent(this).invoke(paddingValues, currentComposer, 0)
            }
        )
    }

    @Composable
    private fun showAlert(text: String, onOk: (() -> Unit)? = null) {
        AppAlertDialog(
            {
                // Both the dismiss and the confirm actions set Loading, which showUpdateState
                // draws as nothing, so the dialog goes away.
                viewModel.setSessionResult(ApiResult.Loading)
            },
            null,
            {
                viewModel.setSessionResult(ApiResult.Loading)
                onOk?.invoke()
            },
            null,
            text,
            stringResource(R.string.lbl_ok),
            null,
            0L,
            currentComposer,
            0,
            0xC0
        )
    }

    @Composable
    fun showUpdateState() {
        when (val status = viewModel.sessionResult.value) {
            is ApiResult.Idle -> {
                val message = stringResource(R.string.lbl_changing_your_password)
                showLoadingIndicator(message, 0L, currentComposer, 0, 2)

            }
            is ApiResult.Success<*> -> {
                // On success, OK both resets the result and removes this fragment through the back
                // callback.
                showAlert(stringResource(R.string.lbl_password_updated_successfully)) {
                    backCallback.handleOnBackPressed()
                }
            }
            is ApiResult.ServerError<*> -> {
                // The server body is cast to ApiErrors, and its first message is shown; an empty
                // list falls back to the generic failure string.
                val error = (status.body as ApiErrors).errors.firstOrNull()
                    ?: stringResource(R.string.error_failed_to_update_password)
                showAlert(
                    text = error,
                    onOk = null
                )
                viewModel.loggingService.info(
                    "Failed to update user password: Email address: ${viewModel.loggedInUser.value} Error: $error"
                )
            }
            is ApiResult.NetworkError,
            is ApiResult.UnknownError -> {
                // Network and unknown errors are not inspected, and both show the generic failure
                // string.
                val error = stringResource(R.string.error_failed_to_update_password)
                showAlert(
                    text = error,
                    onOk = null
                )
                viewModel.loggingService.info(
                    "Failed to update user password: Email address: ${viewModel.loggedInUser.value} Error: $error"
                )
            }
            else -> Unit
        }

    }

    public companion object {
        public const val INDEX: Int = 0
    }
}

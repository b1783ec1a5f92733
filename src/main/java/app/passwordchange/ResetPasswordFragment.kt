package app.passwordchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.compose.ui.platform.l3_2
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors
import com.valvonix.swipesimple.core.ui.BaseActivity
import com.valvonix.swipesimple.core.ui.BaseFragment
import bl.R0
import h8.ApiResult
import o0.b
import app.ui2.ValvoNixAlertDialog
import app.ui2.showLoadingIndicator
import yg.X

public class ResetPasswordFragment : BaseFragment() {


    /**
     * The factory comes from the hosting activity, so the host must be a BaseActivity. Any other
     * host throws ClassCastException on first access.
     */
    private val viewModelLazy by viewModels<PasswordViewModel>(
        factoryProducer = {
            (activity as BaseActivity).viewModelFactory
        }
    )

    private val viewModel: PasswordViewModel
        get() = viewModelLazy


    /**
     * Enabled from creation, so back presses remove this fragment while it is shown.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabled first, so a later back press goes to other handlers instead of removing
            // this fragment a second time.
            this.isEnabled = false
            parentFragmentManager.beginTransaction().remove(this@ResetPasswordFragment).commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val view = ComposeView(requireContext(), null, 0).apply {
            // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback( viewLifecycleOwner, backCallback )
            setViewCompositionStrategy(l3_2.a_2.a)
            setContent {
                renderContent()
            }
        }
        return view
    }

    @Composable
    private fun renderContent() {
        // Scaffold with a top bar slot and the screen content
        b(
            topBar = { },
            content = {
                showUpdateState()
            }
        )
    }

    @Composable
    private fun showAlert(text: String, onOk: (() -> Unit)? = null) {
        ValvoNixAlertDialog(
            {
                // Dismissing resets the state to Loading. Loading renders nothing, so the alert
                // does not come back on the next composition.
                viewModel.setSessionResult(ApiResult.Loading)
            },
            null,
            {
                // Resets the state before running onOk, for the same reason as dismissing.
                viewModel.setSessionResult(ApiResult.Loading)
                onOk?.invoke()
            },
            null,
            text,
            X(R.string.lbl_ok)
        )
    }

    @Composable
    private fun showUpdateState() {
        when (val status = viewModel.sessionResult.value) {
            is ApiResult.Idle -> {
                val message = X(R.string.lbl_changing_your_password)
                showLoadingIndicator(message = message)

            }
            is ApiResult.Success -> {
                showAlert(X(R.string.lbl_password_updated_successfully)) {
                    // On success, OK removes the fragment through the same path as a back press.
                    backCallback.handleOnBackPressed()
                }
            }
            is ApiResult.ServerError -> {
                // The server error body must be ApiErrors. When R0 yields null, the generic
                // failure text is used.
                val error = (status.body as ApiErrors).errors.R0()
                    ?: X(R.string.error_failed_to_update_password)
                showAlert(
                    text = error,
                    onOk = null
                )
                viewModel.loggingService.log(
                    "Failed to update user password: Email address: ${viewModel.loggedInUser.value} Error: $error"
                )
            }
            is ApiResult.NetworkError,
            is ApiResult.UnknownError -> {
                val error = X(R.string.error_failed_to_update_password)
                showAlert(
                    text = error,
                    onOk = null
                )
                viewModel.loggingService.log(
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

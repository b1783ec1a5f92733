/*
 * Shows the offline-mode information screen as a Compose UI hosted in a fragment. onCreateView
 * builds a ComposeView, registers the back handler against the view lifecycle and renders
 * OfflineModeScaffold. That scaffold fills its top bar and body through OfflineModeLabelComposable
 * and OfflineSettingsScreenComposable, each handed this fragment. The companion's static functions
 * expose the private composables, so other classes can draw the info text or the whole screen. The
 * view model comes from the host activity's factory, so the fragment must be attached to a
 * BaseActivity.
 */
package app.offlinemode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.ui.BaseActivity
import com.valvonix.swipesimple.core.ui.BaseFragment

class OfflineModeInfoFragment : BaseFragment() {
    /**
     * The cast throws if the host is not a BaseActivity; viewModels uses that activity's factory
     * to create the instance on first access.
     */
    val viewModel: OfflineModeViewModel by viewModels { (activity as BaseActivity).viewModelFactory }

    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabled before removal so this callback stops intercepting; a later back press
            // reaches the next enabled callback or the default handling.
            isEnabled = false

            // Removes only this fragment from the parent manager instead of popping a back stack
            // entry.
            parentFragmentManager.beginTransaction()
                .remove(this@OfflineModeInfoFragment)
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Registered with viewLifecycleOwner, so the dispatcher drops the callback when this
            // view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OfflineModeScaffold(this@OfflineModeInfoFragment)
            }
        }
    }

    @Composable
    private fun OfflineModeScaffold(fragment: OfflineModeInfoFragment) {
        // Both slots call invoke on the composable objects directly, passing the current composer
        // and 0; the body also receives the scaffold's content padding.
        Scaffold(
            topBar = { OfflineModeLabelComposable(fragment).invoke(currentComposer, 0) }
        ) { padding -> OfflineSettingsScreenComposable(fragment).invoke(padding, currentComposer, 0) }
    }

    @Composable
    private fun OfflineModeInfoText(fragment: OfflineModeInfoFragment) {
        // All six paragraphs share one 18sp line height, and each is followed by a blank line, the
        // last included.
        val text = buildAnnotatedString {
            withStyle(
                ParagraphStyle(
                    lineHeight = 18.sp,
                )
            ) {
                // Only the first paragraph is emphasized
                withStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(fragment.getString(R.string.offline_mode_info_paragraph_1) + "\n\n")
                }
                append(fragment.getString(R.string.offline_mode_info_paragraph_2) + "\n\n")
                append(fragment.getString(R.string.offline_mode_info_paragraph_3) + "\n\n")
                append(fragment.getString(R.string.offline_mode_info_paragraph_4) + "\n\n")
                append(fragment.getString(R.string.offline_mode_info_paragraph_5) + "\n\n")
                append(fragment.getString(R.string.offline_mode_info_paragraph_6) + "\n\n")
            }
        }

        Text(
            text = text
        )
    }

    companion object {
        /**
         * The info text above the settings list; OfflineSettingsItemComposable draws it as the
         * list's first item.
         */
        @JvmStatic
        @Composable
        fun OfflineSettingsHeader(fragment: OfflineModeInfoFragment) {
            // Reaches the private member through the passed fragment, so callers without an
            // instance context can draw it.
            fragment.OfflineModeInfoText(fragment)
        }

        @JvmStatic
        @Composable
        fun OfflineSettingsScreen(fragment: OfflineModeInfoFragment) {
            fragment.OfflineModeScaffold(fragment)
        }
    }
}

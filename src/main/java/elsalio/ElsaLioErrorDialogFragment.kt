/*
 * Shows an error dialog whose title and message come from the fragment arguments, then fills it
 * with reseller contact buttons from the view model's contact info. onAttach reads the arguments,
 * onCreateDialog builds the AlertDialog from the title, and onCreateView inflates the body,
 * attaches it to that dialog and subscribes to contactInfo and closeEvent. The email and phone
 * buttons dismiss the dialog and open an intent built from a formatted URI. Every dismissal posts
 * a fragment result to the caller.
 */
package elsalio

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.ui.common.ViewModelFragment
import app.ui.dialog2.GreenKeyDialogListener
import androidx.fragment.app.setFragmentResult
import app.viewmodel.OwnerType
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.ui.settings.support_info.ElsaLioErrorDialogViewModel
import com.valvonix.swipesimple.ui.settings.support_info.ResellerSupportInfoActivity

class ElsaLioErrorDialogFragment : ViewModelFragment() {
    /**
     * Set in onAttach only when the title argument exists; onCreateDialog reads it, so that
     * argument must be supplied or building the dialog fails.
     */
    lateinit var errorTitle: String
    /**
     * Read only when contactInfo emits, where it is formatted into the message text together with
     * the contact name.
     */
    lateinit var errorMessage: String

    /**
     * Dismisses first, then formats the number into a URI through a string resource and opens the
     * dialer with ACTION_DIAL, which shows the number without placing the call.
     */
    @JvmField
    val phoneClickHandler: (String) -> Unit = { phoneNumber ->
        dismiss()
        val intent = Intent(Intent.ACTION_DIAL)
        val urlString = getString(R.string.contact_reseller_error_phone_uri_format, phoneNumber)
        intent.data = Uri.parse(urlString)
        startActivity(intent)
    }

    /**
     * Same order as the phone handler: dismiss, format the address into a URI, then hand it to
     * ACTION_VIEW.
     */
    @JvmField
    val emailClickHandler: (String) -> Unit = { email ->
        dismiss()
        val intent = Intent(Intent.ACTION_VIEW)
        val urlString = getString(R.string.contact_reseller_error_email_uri_format, email)
        intent.data = Uri.parse(urlString)
        startActivity(intent)
    }

    lateinit var viewModel: ElsaLioErrorDialogViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Absent keys leave the lateinit fields unset rather than filling in a default.
        arguments?.getString("CONTACT_RESELLER_ERROR_TITLE")?.let {
            this.errorTitle = it
        }
        arguments?.getString("CONTACT_RESELLER_ERROR_MESSAGE")?.let {
            this.errorMessage = it
        }
    }

    /**
     * The title is fixed here; the body is attached later in onCreateView, which runs after this
     * method.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog
            .Builder(
                context,
                R.style.ElsaLioErrorDialogTheme
            )
            .setTitle(errorTitle)
            .setCancelable(true)
            .setOnKeyListener(GreenKeyDialogListener())
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Safe only because onCreateDialog always returns an AlertDialog.
        val alertDialog = (dialog as AlertDialog)
        // Scoped to this fragment, so onFirstLoad runs on each onCreateView.
        viewModel = getViewModel(ElsaLioErrorDialogViewModel::class.java, OwnerType.FRAGMENT)
        viewModel.onFirstLoad()

        val dialogView = LayoutInflater.from(context).inflate(R.layout.fragment_contact_reseller_error_dialog, container, false)
        // The inflated layout becomes the dialog's content, and onCreateView returns null, so the
        // fragment has no view of its own.
        alertDialog.setView(dialogView)

        val firstButton = dialogView.findViewById<AppCompatButton>(R.id.first_option)!!
        firstButton.text = getString(R.string.lbl_ok)
        firstButton.setOnClickListener {
            dismiss()
        }

        val buttonLayout = dialogView.findViewById<LinearLayout>(R.id.reseller_contact_buttons_layout)!!

        // Buttons are built per emission. For example, with an email set and an empty phone
        // number, only the email button is added; with both set, email comes before phone.
        viewModel.contactInfo.observe(this) { contactInfo ->
            val errorMessageTextView = dialogView.findViewById<TextView>(R.id.contact_reseller_error_message)!!
            errorMessageTextView.text = getString(R.string.contact_reseller_error_message_text, errorMessage, contactInfo.name)

            val phoneNumber = contactInfo.phoneNumber.orEmpty()
            val email = contactInfo.email.orEmpty()
            // Without any contact details only a generic contact button is shown
            if (phoneNumber.isEmpty() && email.isEmpty()) {
                val contactButton = Button(activity)
                styleButton(contactButton)
                contactButton.text = getString(R.string.contact_reseller_error_contact_text, contactInfo.name)
                contactButton.setOnClickListener {
                    dismiss()
                }
                buttonLayout.addView(contactButton)
            } else {
                if (!email.isEmpty()) {
                    val emailButton = Button(activity)
                    styleButton(emailButton)
                    emailButton.text = getString(R.string.contact_reseller_error_email, email)
                    emailButton.setOnClickListener { emailClickHandler (email) }
                    buttonLayout.addView(emailButton)
                }
                if (!phoneNumber.isEmpty()) {
                    val phoneButton = Button(activity)
                    styleButton(phoneButton)
                    phoneButton.text = getString(R.string.contact_reseller_error_phoneNumber, phoneNumber)
                    phoneButton.setOnClickListener { phoneClickHandler(phoneNumber) }
                    buttonLayout.addView(phoneButton)
                }
            }
        }
        // Opens the support info screen, finishes the hosting activity, then dismisses, which also
        // triggers the onDismiss result.
        viewModel.closeEvent.observe(this) {
            startActivity(Intent(context, ResellerSupportInfoActivity::class.java))
            activity?.finish()
            dismiss()
        }
        return null
    }

    /**
     * Runs on every dismissal: the OK button, a contact button, cancelling, or the close event.
     * The caller therefore always gets the "showElsaLio" result, with an empty bundle.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult("showElsaLio", Bundle(0))
    }

    /**
     * Gives runtime-built buttons one look: white background, blue single-line text aligned to the
     * end and centred vertically, zero padding, and no state list animator, so the default press
     * animation is dropped.
     */
    private fun styleButton(button: Button) {
        button.setBackgroundColor(
            ContextCompat.getColor(button.context, com.valvonix.sdk.R.color.valvonix_white))
        button.maxLines = 1
        button.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        button.setTextColor(ContextCompat.getColor(button.context, com.valvonix.sdk.R.color.valvonix_blue))
        button.setPadding(DEFAULT_FLAGS, DEFAULT_FLAGS, DEFAULT_FLAGS, DEFAULT_FLAGS)
        button.stateListAnimator = null
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

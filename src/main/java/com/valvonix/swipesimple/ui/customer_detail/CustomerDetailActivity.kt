/*
 * Hosts the customer detail screen. It takes the customer id from the launching intent, then turns
 * the view model's contact, navigation and error events into other apps, the edit screen, finish
 * and snackbars. onRestart calls start on the view model again. The delete menu item opens a
 * confirmation dialog whose positive button goes to DialogClickListener.
 */
package com.valvonix.swipesimple.ui.customer_detail

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.ui.BaseActivity
import com.valvonix.swipesimple.ui.customer_detail.modify.ModifyCustomerActivity
import com.google.android.material.snackbar.Snackbar
import app.databinding.CustomerDetailToolbarBinding
import app.request.LifecycleExtKt
import listeners.DialogClickListener

class CustomerDetailActivity:BaseActivity() {

    /**
     * Set first in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel:CustomerDetailViewModel

    lateinit var binding:CustomerDetailToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViewModel comes first because the customerId check below reads it; initBinding then
        // inflates the layout holding the toolbar and the snackbar anchor.
        viewModel = initViewModel()
        binding = initBinding(R.layout.activity_customer_detail)

        // The id must come from the intent extra, as for ModifyCustomerActivity.
        val initialCustomerId = intent?.extras?.getString("_initial_customer_id_") ?: throw RuntimeException("This activity must be started with the _initial_customer_id_ extra")
        // An id already held by the view model wins over the intent.
        if (viewModel.customerId == null) {
            viewModel.customerId = initialCustomerId
        }

        LifecycleExtKt.observeWithLifecycle(viewModel.contactEvents, this) { action ->
            // Each contact action opens the matching app: dialer, messages, mail or maps.
            val intent = when (action) {
                is CustomerDetailViewModel.ContactAction.PhoneCallAction -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + action.phone))
                is CustomerDetailViewModel.ContactAction.SmsAction -> Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + action.phone))
                is CustomerDetailViewModel.ContactAction.EmailAction -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + action.email))
                is CustomerDetailViewModel.ContactAction.AddressAction -> Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(action.address)))
                else -> null
            }
            // An action of any other type maps to null and starts nothing; startActivity throws
            // ActivityNotFoundException when no installed app handles the intent.
            intent?.let { startActivity(it) }
        }

        LifecycleExtKt.observeWithLifecycle(viewModel.navigationEvents, this) { event ->
            when (event) {
                is CustomerDetailViewModel.NavigationEvent.EditCustomerNavigation -> {
                    val editIntent = Intent(this, ModifyCustomerActivity::class.java)
                    // Uses the view model's id, not initialCustomerId, since the view model's
                    // value wins in onCreate.
                    editIntent.putExtra("_initial_customer_id_", viewModel.customerId)
                    startActivity(editIntent)
                }
                is CustomerDetailViewModel.NavigationEvent.CloseNavigation -> finish()
            }
        }

        // The event value is cast to String, so it must be a non-null String.
        LifecycleExtKt.observeWithLifecycle(viewModel.errorMessage, this) { msg ->
            Snackbar.make(binding.root, msg as String, Snackbar.LENGTH_LONG).show()
        }

        // The toolbar becomes the action bar, where the menu from onCreateOptionsMenu is shown.
        setSupportActionBar(binding.toolbar)
        enableHomeAsUp()
    }

    // Back from the edit screen the customer is fetched again, as on every start of the view model.
    override fun onRestart() {
        super.onRestart()
        // onRestart runs only when the activity comes back from being stopped, not on first
        // launch.
        viewModel.start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_customer_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_delete_customer) {
            return super.onOptionsItemSelected(item)
        }
        // The delete asks first; its button deletes the loaded customer and closes the screen.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.ask_delete_customer))
            .setPositiveButton(getString(R.string.delete), DialogClickListener(1, this))
            .setNegativeButton(getString(R.string.lbl_cancel), null)
            .show()
        // Returns true at once; the dialog does not block, so the delete happens later, if the
        // positive button is pressed.
        return true
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }
}

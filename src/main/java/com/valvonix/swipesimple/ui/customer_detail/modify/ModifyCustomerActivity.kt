/*
 * Lets the user edit an existing customer, whose id must come from the launching intent and is
 * handed to the view model only if it has none yet. The view model's finish events close the
 * screen, and its error messages appear as snackbars. The update action checks that the name is
 * not blank and needs the view state to be Loaded. It then copies the loaded customer with the
 * edited fields and sends them as a PUT through the customer API. The response is validated and
 * passed to a result handler, and the final success or error is delivered on the main thread
 * through the view model's subscribeSingle.
 */
package com.valvonix.swipesimple.ui.customer_detail.modify

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer
import com.valvonix.swipesimple.core.ui.BaseActivity
import com.google.android.material.snackbar.Snackbar
import alrilia.CustomerResultHandler
import alrilia.ValidateResponseFunction
import modifycustomer.databinding.CoordinatorToolbarBinding
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.request.LifecycleExtKt

class ModifyCustomerActivity:BaseActivity() {

    lateinit var viewModel:ModifyCustomerViewModel

    lateinit var binding:CoordinatorToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = initViewModel()
        binding = initBinding(R.layout.activity_modify_customer)

        // A missing extra throws after the view model and binding already exist, so the activity
        // cannot run without a customer id.
        val initialCustomerId = intent?.extras?.getString("_initial_customer_id_") ?: throw RuntimeException("This activity must be created via buildIntent()")
        // The intent only seeds an empty view model, so a view model that survives recreation
        // keeps the id it already holds.
        if (viewModel.customerId == null) {
            viewModel.customerId = initialCustomerId
        }

        // Only Finished events act here; any other event type is ignored.
        LifecycleExtKt.observeWithLifecycle(viewModel.events, this) { event ->
            if (event is ModifyCustomerViewModel.Event.Finished) {
                finish()
            }
        }

        // Each message becomes a long snackbar on the root view, and the cast requires every
        // emitted value to be a String.
        LifecycleExtKt.observeWithLifecycle(viewModel.errorMessage, this) { msg ->
            Snackbar.make(binding.root, msg as String, Snackbar.LENGTH_LONG).show()
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        enableHomeAsUp()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The keyboard is hidden before any item is handled, including items passed on to super.
        hideKeyboard()

        return when (item.itemId) {
            R.id.action_update_customer -> {
                // An empty or whitespace-only name such as "  " stops the update and shows an
                // error, and the click still counts as handled.
                if (viewModel.customerName.isBlank()) {
                    viewModel.showMessage(R.string.error_name_cannot_be_blank)
                    return true
                }

                // Unless the view state is Loaded, the click is consumed and nothing is sent.
                val customer = (viewModel.viewState as? ModifyCustomerViewModel.ViewState.Loaded)?.customer ?: return true
                // Blank optional fields are sent as null
                val updatedCustomer = customer.copy(
                    name = viewModel.customerName,
                    email = viewModel.email?.takeIf { it.isNotBlank() },
                    phone = viewModel.phone?.takeIf { it.isNotBlank() },
                    streetAddress = viewModel.streetAddress?.takeIf { it.isNotBlank() },
                    city = viewModel.city?.takeIf { it.isNotBlank() },
                    state = viewModel.state?.takeIf { it.isNotBlank() },
                    zip = viewModel.zip?.takeIf { it.isNotBlank() }
                )

                val repository = viewModel.customerService
                val id = updatedCustomer.id
                // The PUT body carries the seven edited fields in this order, while the id goes to
                // updateCustomer as a separate argument.
                val cmd = Customer.PUT(
                    Customer.CustomerUpdate(
                        updatedCustomer.name,
                        updatedCustomer.email,
                        updatedCustomer.phone,
                        updatedCustomer.streetAddress,
                        updatedCustomer.city,
                        updatedCustomer.state,
                        updatedCustomer.zip
                    )
                )
                // doOnSuccess runs before observeOn, so the result handler runs on the io thread.
                // doOnSubscribe comes after subscribeOn, so the switch to Unloaded runs on the thread that
                // subscribes here, not on io.
                val request = repository.customerApi.updateCustomer(id, cmd)
                    .flatMap { ValidateResponseFunction.INSTANCE.invoke(it) as Single<Customer> }
                    .doOnSuccess { CustomerResultHandler(repository).invoke(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { StateResetCallback(viewModel).invoke(it) }

                // Nothing runs until subscribeSingle subscribes to the request, and a successful
                // save then reaches SavedCallback on the main thread.
                viewModel.subscribeSingle(request, {
                    SavedCallback(viewModel).invoke(it)
                }, { error ->
                    // The form goes back to the customer as loaded before the edit, then shows
                    // the error.
                    UpdateErrorCallback(viewModel, customer).invoke(error)
                })
                // The method returns as soon as the request is subscribed, and the save finishes
                // asynchronously.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_modify_customer, menu)

        return true
    }
}

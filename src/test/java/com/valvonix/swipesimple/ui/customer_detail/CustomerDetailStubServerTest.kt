/*
 * Drives the customer detail and edit activities through Robolectric, with customers created and
 * read back over the signed-in component's CustomerApi. Each test makes its own customer through
 * create and opens the detail screen with detail, which waits until the screen shows the server's
 * name. It then acts through view clicks, menu items and the confirmation dialog. The edit test
 * feeds the intent the detail screen started to a freshly built ModifyCustomerActivity, then
 * resumes the detail screen and compares both its texts and the server's stored record.
 */
package com.valvonix.swipesimple.ui.customer_detail

import android.app.AlertDialog
import android.content.Intent
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.CustomerApi
import com.valvonix.swipesimple.ui.customer_detail.modify.ModifyCustomerActivity
import com.valvonix.swipesimple.ui.customer_detail.modify.ModifyCustomerFragment
import com.valvonix.swipesimple.ui.main.texts
import com.valvonix.swipesimple.ui.main.waitFor
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The customer detail screen against the stand-in: the edit it opens saves and comes back with the new values,
 * and its delete removes the customer after the user confirms.
 */
@RunWith(AppStart.HostRunner::class)
class CustomerDetailStubServerTest {

    /**
     * Set in setUp. create, fetch, detail and the 404 check all go through it.
     */
    private lateinit var api: CustomerApi

    @Before
    fun setUp() {
        // signedIn gives the component after a sign-in, so the API calls carry a session.
        api = RunningApp.signedIn().customerApiProvider.get()
    }

    @Test
    fun anEditIsSavedAndShownAndANoStateCustomerKeepsNone() {
        val ann = create("Ann Lee")
        val detail = detail(ann.id)
        // The address row of a customer with no address opens the edit screen.
        (detail.get().supportFragmentManager.fragments.single() as CustomerDetailFragment).binding.customerDetailContactDetailsName.performClick()
        // nextStartedActivity hands each started intent out once, so the loop keeps asking until
        // the click's intent has arrived.
        var intent: Intent? = null
        waitFor { intent = shadowOf(detail.get()).nextStartedActivity; intent != null }
        // Turning the device does not open the edit screen a second time.
        detail.recreate()
        assertNull(shadowOf(detail.get()).nextStartedActivity)
        detail.pause().stop()
        val modify = Robolectric.buildActivity(ModifyCustomerActivity::class.java, intent).setup().get()
        val form = (modify.supportFragmentManager.fragments.single() as ModifyCustomerFragment).binding
        // The form fills in asynchronously, so typing before the loaded name appears could be
        // overwritten by the load.
        waitFor { form.nameField.text.toString() == "Ann Lee" }
        form.nameField.setText("Ann Stone")
        form.emailField.setText("ann@shop.example")
        form.phoneField.setText("555-0123")
        form.cityField.setText("Springfield")
        shadowOf(modify).clickMenuItem(R.id.action_update_customer)
        // The edit activity finishes after the save, so the server record is read only after this.
        waitFor { modify.isFinishing }

        detail.restart().start().resume()
        waitFor { texts(detail.get()).containsAll(listOf("Ann Stone", "ann@shop.example", "555-0123")) }
        val saved = fetch(ann.id)
        // state was null at creation and the form never touched it, so it must still be null after
        // the save.
        assertEquals(listOf("Ann Stone", "ann@shop.example", "555-0123", "Springfield", null),
            listOf(saved.name, saved.email, saved.phone, saved.city, saved.state))
    }

    @Test
    fun aConfirmedDeleteRemovesTheCustomer() {
        val bob = create("Bob Stone")
        val detail = detail(bob.id).get()
        shadowOf(detail).clickMenuItem(R.id.action_delete_customer)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { detail.isFinishing }
        // blockingGet returns the raw response here without validateResponse, so a missing
        // customer shows up as status 404 rather than an error.
        assertEquals(404, api.getCustomerById(bob.id).subscribeOn(Schedulers.io()).blockingGet().code())
    }

    /**
     * The id is empty and every other field is null. The server assigns the id, and
     * validateResponse turns a failed answer into an error before blockingGet returns the
     * Customer.
     */
    private fun create(name: String): Customer = SwipeSimpleApiV4ErrorUtilKt.validateResponse(
        api.createCustomer(Customer("", name, null, null, null, null, null, null, null)).subscribeOn(Schedulers.io()).blockingGet()
    ).blockingGet()

    private fun fetch(id: String): Customer =
        SwipeSimpleApiV4ErrorUtilKt.validateResponse(api.getCustomerById(id).subscribeOn(Schedulers.io()).blockingGet()).blockingGet()

    /** The detail screen as a customer row opens it, once it shows the customer. */
    private fun detail(id: String): ActivityController<CustomerDetailActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity::class.java).putExtra("_initial_customer_id_", id)
        val controller = Robolectric.buildActivity(CustomerDetailActivity::class.java, intent).setup()
        // fetch is called on every pass of the wait, so each check is a fresh server read.
        waitFor { texts(controller.get()).contains(fetch(id).name) }
        return controller
    }
}

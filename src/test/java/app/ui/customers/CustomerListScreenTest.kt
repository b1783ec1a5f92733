package app.ui.customers

import app.config.Environment2
import app.navdrawer.DrawerItem
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer
import com.valvonix.swipesimple.ui.main.clickRow
import com.valvonix.swipesimple.ui.main.composeTexts
import com.valvonix.swipesimple.ui.main.startMain
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * In the staging environment (where the customers flag, whose client code is marked incomplete, is
 * evaluated) the drawer offers Customers, and the list shows the stand-in's customers.
 */
@RunWith(AppStart.HostRunner::class)
class CustomerListScreenTest {

    @Test
    fun stagingDrawerOpensTheCustomersList() {
        val component = RunningApp.component()
        // As the log-in screen's hidden environment switch does.
        component.appConfigProvider.get().environment.onNext(Environment2.STAGING)
        val main = startMain()
        val activity = main.get()
        assertTrue(component.customerApiProvider.get().createCustomer(Customer("", "Cara Lindqvist", "cara@shop.example", null,
            null, null, null, null, null)).subscribeOn(Schedulers.io()).blockingGet().isSuccessful)
        clickRow(activity, activity.drawerItemAdapter.items.indexOf(DrawerItem.CUSTOMERS))
        val texts = composeTexts(activity.window.decorView) { "Cara Lindqvist" in it }
        assertTrue(texts.toString(), "Cara Lindqvist" in texts)
        main.pause().stop().destroy()
    }
}

/*
 * Exercises the item catalog's screens through Robolectric against the test server's catalog,
 * reading the server's state back through the signed-in component's item and discount APIs.
 * section finds a section in the sections view model. open selects it through DialogClickListener
 * and builds the content activity. tap and started follow the intent a click leaves behind into a
 * freshly built activity that is waited on until it shows an expected text. rows and names lay a
 * RecyclerView out by hand so its child views exist to be read and clicked. The last three tests
 * build a single form or view directly instead of navigating.
 */
package com.valvonix.swipesimple.ui.item_catalog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.categories.databinding.CategorySelectionItemBinding
import app.di3.SwipeSimpleDaggerComponent
import app.itemcatalog.ui.DialogClickListener
import app.navdrawer.DrawerItem
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormActivity
import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentActivity
import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsFragment
import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsViewModel
import com.valvonix.swipesimple.ui.main.clickRow
import com.valvonix.swipesimple.ui.main.startMain
import com.valvonix.swipesimple.ui.main.texts
import com.valvonix.swipesimple.ui.main.waitFor
import com.valvonix.swipesimple.views.Toggle
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import itemcatalog.EditMode
import itemcatalog.ItemCatalogSection
import itemcatalog.ItemCatalogSections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The item catalog on a phone against the stand-in's catalog: a section's content with its search, and the forms
 * its rows and edit button open.
 */
@RunWith(AppStart.HostRunner::class)
class ItemCatalogStubServerTest {

    /**
     * Set in setUp. serverItems, serverDiscounts and the item creation use its providers.
     */
    private lateinit var component: SwipeSimpleDaggerComponent

    @Before
    fun setUp() {
        component = RunningApp.signedIn()
    }

    @Test
    fun aSectionListsItsRowsAndOpensItsForms() {
        val food = open("Food")
        assertEquals("Food", food.requireViewById<TextView>(R.id.item_catalog_section_content_title).text.toString())
        // containsAll rather than equality, since the server's catalog may hold more rows than
        // these two.
        assertTrue(rows(food).containsAll(listOf("Bagel", "Muffin")))
        food.requireViewById<EditText>(R.id.item_catalog_section_content_search_bar).setText("muf")
        // This is read with no wait, so the filter applies at once. The lower-case "muf" leaves
        // only "Muffin", so the match ignores case.
        assertEquals(listOf("Muffin"), rows(food))

        food.requireViewById<View>(R.id.item_catalog_section_content_edit_button).performClick()
        // The edit button starts an activity, and started waits until it shows the section's name.
        started(food, "Food")
        val discounts = open("Discounts")
        // tap fails through its own waits unless the first discount row opens a form showing that
        // discount's name.
        tap(discounts, rows(discounts).first())
    }

    @Test
    fun anItemIsChangedAndDeletedFromItsForm() {
        // The cast fails unless Food is a category section, and its id places the new item under
        // Food.
        val foodId = (section("Food").second as ItemCatalogSection.Category).categoryId
        val scone = SwipeSimpleApiV4ErrorUtilKt.validateResponse(component.itemApiProvider.get().createItem(Item.UPDATE(
            Item.CreateFields("Scone", "SCO-1", 275, true, Item.ItemStatus.ACTIVE, 0, false, listOf(Item.Category(foodId))))
        ).subscribeOn(Schedulers.io()).blockingGet()).blockingGet()
        // Opened after the item exists, so the first load of the list includes it.
        val food = open("Food")

        val form = tap(food, "Scone")
        // The form shows the second text given at creation, so it loaded the stored item and not
        // just the row's name.
        assertTrue("SCO-1" in texts(form))
        form.requireViewById<EditText>(R.id.item_form_name_text).setText("Scone XL")
        shadowOf(form).clickMenuItem(R.id.action_update)
        // The map is keyed by id, so this also shows the update kept the same item rather than
        // creating a new one.
        waitFor { form.isFinishing && serverItems()[scone.id] == "Scone XL" }

        // The content list reloads after the form closes, so the renamed row can be tapped.
        val again = tap(food, "Scone XL")
        shadowOf(again).clickMenuItem(R.id.action_delete)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Done only once the id is gone from the server's list.
        waitFor { again.isFinishing && scone.id !in serverItems() }
    }

    /** On a tablet (the drawer offers the catalog on large screens) the sections list and a section's content show side by side. */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    fun theDiscountsSectionListsItsDiscountsWhichTheirFormChangesAndDeletes() {
        val main = startMain()
        val activity = main.get()
        // The drawer row's position is taken from the adapter, so the click does not depend on the
        // drawer's order.
        clickRow(activity, activity.drawerItemAdapter.items.indexOf(DrawerItem.ITEM_CATALOG))
        // A new discount's amount starts as "$0.00": Create with no amount gets the stand-in's answer, not a crash.
        activity.requireViewById<View>(R.id.item_catalog_sections_create_discount_button).performClick()
        // started waits for "$0.00", the amount a new discount's form starts with.
        val create = started(activity, "$0.00")
        shadowOf(create).clickMenuItem(R.id.action_create)
        // The server refuses a nameless discount, and the form shows its message and stays open.
        waitFor { "Name can't be blank." in texts(create) }
        create.requireViewById<EditText>(R.id.discount_form_name_text).setText("Loyalty")
        shadowOf(create).clickMenuItem(R.id.action_create)
        waitFor { create.isFinishing }

        val sections = activity.requireViewById<RecyclerView>(R.id.item_catalog_sections_recycler_view)
        waitFor { "Discounts" in names(sections, R.id.section_name) }
        // names reads the children in order, so an index in its list is also the child's index.
        sections.getChildAt(names(sections, R.id.section_name).indexOf("Discounts")).performClick()
        waitFor { rows(activity).containsAll(listOf("Coupon", "Loyalty")) }
        // The progress view is gone once the rows are listed.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.item_catalog_section_content_progress).visibility)

        val form = tap(activity, "Loyalty")
        form.requireViewById<EditText>(R.id.discount_form_name_text).setText("Loyalty Plus")
        shadowOf(form).clickMenuItem(R.id.action_update)
        waitFor { form.isFinishing && "Loyalty Plus" in serverDiscounts() }
        val again = tap(activity, "Loyalty Plus")
        shadowOf(again).clickMenuItem(R.id.action_delete)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { again.isFinishing && "Loyalty Plus" !in serverDiscounts() }
        // Closes the main activity so it does not outlive the test.
        main.pause().stop().destroy()
    }

    /** A whole percent typed in the discount form is the amount the form sends: 53% is 53, not 52. */
    @Test
    fun aWholePercentIsTheDiscountAmount() {
        // The mode goes in as the enum's name string.
        val intent = Intent(RuntimeEnvironment.getApplication(), DiscountFormActivity::class.java).putExtra("discount.form.mode", EditMode.CREATE.name)
        val form = Robolectric.buildActivity(DiscountFormActivity::class.java, intent).setup().get()
        // The unit toggle is checked before the percent field is filled, and the amount is read
        // from that field.
        form.requireViewById<Toggle>(R.id.discount_form_unit_toggle).setChecked(true)
        form.requireViewById<EditText>(R.id.discount_form_amount_percent_text).setText("53%")
        assertEquals(53, form.currentAmount())
    }

    /** A category checkbox row keeps the name it shows when its binding runs. */
    @Test
    fun aCategoryRowKeepsItsNameThroughItsBinding() {
        val row = DataBindingUtil.inflate<CategorySelectionItemBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.view_item_category, null, false)
        row.nameText.text = "Drinks"
        // This runs the pending bindings now rather than on a later frame, which is what could
        // overwrite the text.
        row.executePendingBindings()
        assertEquals("Drinks", row.nameText.text.toString())
    }

    /** A toggle inflated checked ends its label animations on the active and inactive text colours. */
    @Test
    fun aToggleInflatedCheckedKeepsItsLabelColours() {
        val app = RuntimeEnvironment.getApplication()
        val toggle = Toggle(app, Robolectric.buildAttributeSet().addAttribute(R.attr.toggleChecked, "true").build())
        // Advances the main looper one second so the toggle's label animations run to their end
        // before the colours are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ContextCompat.getColor(app, R.color.valvonix_white), toggle.binding.rightText.currentTextColor)
        assertEquals(ContextCompat.getColor(app, R.color.valvonix_black), toggle.binding.leftText.currentTextColor)
    }

    /** Discount names at the stand-in. */
    private fun serverDiscounts(): List<String> =
        SwipeSimpleApiV4ErrorUtilKt.validateResponse(component.discountApiProvider.get().getAllDiscounts(5000).subscribeOn(Schedulers.io()).blockingGet())
            .blockingGet().listItems.map { it.name }

    /** Item names by id at the stand-in. */
    private fun serverItems(): Map<String, String> =
        SwipeSimpleApiV4ErrorUtilKt.validateResponse(component.itemApiProvider.get().getAllItems(5000).subscribeOn(Schedulers.io()).blockingGet())
            .blockingGet().listItems.associate { it.id to it.name }

    /** The sections screen's view model once its first load (with the catalog's refresh) lists the section [name]. */
    private fun section(name: String): Pair<ItemCatalogSectionsViewModel, ItemCatalogSection> {
        // start begins the first load. The wait below polls the sections LiveData until the load
        // fills it.
        val sections = RunningApp.viewModel(ItemCatalogSectionsViewModel::class.java).also { it.start() }
        val app = RuntimeEnvironment.getApplication()
        var section: ItemCatalogSection? = null
        waitFor { section = sections.sections.value?.firstOrNull { ItemCatalogSections.sectionTitle(app, it) == name }; section != null }
        // The view model is returned too, so open can give the same instance to the fragment whose
        // click listener it builds.
        return sections to section!!
    }

    /** Taps the section row named [name] on the sections screen; on a phone that starts the section content screen. */
    private fun open(name: String): Activity {
        val (sections, section) = section(name)
        // The fragment is never attached; it only carries the view model. Position 0 and a null
        // view are enough for the click to select the section.
        DialogClickListener(ItemCatalogSectionsFragment().also { it.viewModel = sections }, 0, section).onClick(null)
        // Built with no intent, so which section it shows comes from the click just made. The Food
        // test checks this through the title.
        val activity = Robolectric.buildActivity(ItemCatalogSectionContentActivity::class.java).setup().get()
        waitFor { rows(activity).isNotEmpty() }
        return activity
    }

    /** The names the section's list shows. */
    private fun rows(activity: Activity): List<String> =
        names(activity.requireViewById(R.id.item_catalog_section_content_recycler_view), R.id.mCellNewChargeItemName)

    /** The texts [id] of the rows [list] lays out, none while the list is hidden. */
    private fun names(list: RecyclerView, id: Int): List<String> {
        // A hidden list gives no names, so waits on rows keep polling until it shows.
        if (list.visibility != View.VISIBLE) return emptyList()
        // The host runs no layout pass, so the list is measured at 480 by 4000 pixels here. Only
        // rows that fit in that height get child views and are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        // Every laid-out child must contain view [id], or requireViewById throws.
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(id).text.toString() }
    }

    /** Taps the row named [name] and gives the form it opens, once filled with that name. */
    private fun tap(activity: Activity, name: String): Activity {
        waitFor { name in rows(activity) }
        val list = activity.requireViewById<RecyclerView>(R.id.item_catalog_section_content_recycler_view)
        // The index in rows equals the child index, because both come from the same layout in
        // order.
        list.getChildAt(rows(activity).indexOf(name)).performClick()
        return started(activity, name)
    }

    /** The screen [from] started, once it shows [text]. */
    private fun started(from: Activity, text: String): Activity {
        // Each started intent is handed out once. If the click started nothing, the null here
        // fails the test at once.
        val intent: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { form -> waitFor { text in texts(form) } }
    }
}

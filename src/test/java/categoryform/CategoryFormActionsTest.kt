/*
 * Runs the category form actions against a stub server with a real CategoryApi. The category cache
 * and item store are fakes backed by two maps that the tests inspect directly. CategoryService
 * joins the API, the fake DAO, a ThresholdCounter and the fake item store, and
 * CategoryFormViewModel runs the actions on it and reports to an ItemCatalogViewModel. Create,
 * rename and delete are checked in the cache, on the server and in the catalog's events; refusals
 * are checked in the dialog event. Each step polls with waitFor.
 */
package categoryform

import android.app.Application
import android.os.Looper
import app.category.cache.CategoryDao
import app.category.cache.CategoryEntity
import app.category.remote.CategoryService
import app.item.db.ItemEntity
import app.item.db.ItemModifierStore
import app.item.db.ItemWithModifierGroupIdsAndTaxRateIds
import app.samples.ThresholdCounter
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.StubServerClient
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.CategoryApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel
import io.reactivex.Flowable
import io.reactivex.Single
import itemcatalog.ItemCatalogSection
import itemcatalog.ItemCatalogViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The category form's create, update and delete actions against the stand-in server, with the
 * cached rows held in plain maps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryFormActionsTest {

    /**
     * Maps category id to name in insertion order; the fake DAO writes it and the assertions read
     * it.
     */
    private val categories = linkedMapOf<String, String>()
    /**
     * Maps item id to entity; the delete test seeds it directly before running the action.
     */
    private val items = linkedMapOf<String, ItemEntity>()
    private lateinit var api: CategoryApi
    private lateinit var catalog: ItemCatalogViewModel
    private lateinit var viewModel: CategoryFormViewModel

    /**
     * getById fails for an id that is not cached, because getValue throws. update ignores ids that
     * are not already cached, so updating an unknown category leaves the map unchanged.
     */
    private val categoryDao = object : CategoryDao {
        override fun getAll(): Flowable<*> = Flowable.just(categories.map { CategoryEntity(it.key, it.value) })
        override fun getById(id: String): Single<*> = Single.just(CategoryEntity(id, categories.getValue(id)))
        override fun insert(vararg entities: CategoryEntity) = entities.forEach { categories[it.categoryId] = it.categoryName }
        override fun update(vararg entities: CategoryEntity) =
            entities.filter { it.categoryId in categories }.forEach { categories[it.categoryId] = it.categoryName }
        override fun delete(vararg entities: CategoryEntity) = entities.forEach { categories.remove(it.categoryId) }
        override fun deleteAll() = categories.clear()
    }

    /**
     * update reuses saveAll, so an updated entity replaces the entry under its id. findByName and
     * findByIds return Singles that never emit, and findByGroupId returns an empty list.
     */
    private val itemStore = object : ItemModifierStore {
        override fun deleteAll() = items.clear()
        override fun delete(vararg items: ItemEntity) = items.forEach { this@CategoryFormActionsTest.items.remove(it.id) }
        override fun findByGroupId(id: String): ArrayList<*> = ArrayList<Any>()
        override fun observeAll(): Flowable<*> =
            Flowable.just(items.values.map { ItemWithModifierGroupIdsAndTaxRateIds(it, ArrayList(), ArrayList()) })
        override fun saveAll(vararg items: ItemEntity) = items.forEach { this@CategoryFormActionsTest.items[it.id] = it }
        override fun findById(id: String): Single<*> = Single.just(items.getValue(id))
        override fun update(vararg items: ItemEntity) = saveAll(*items)
        override fun findByName(name: String): Single<*> = Single.never<Any>()
        override fun findByIds(ids: ArrayList<*>): Single<*> = Single.never<Any>()
    }

    @Before
    fun setUp() {
        val client = StubServerClient(StubServer.start(0))
        client.logIn()
        api = client.retrofit.create(CategoryApi::class.java)
        catalog = ItemCatalogViewModel()
        val service = CategoryService(api, categoryDao, ThresholdCounter(3), itemStore)
        viewModel = CategoryFormViewModel(RuntimeEnvironment.getApplication(), service, catalog)
    }

    /**
     * Reads the server's list directly, unwrapping the response with validateResponse, so these
     * assertions check the server rather than the cache.
     */
    private fun serverCategories() =
        SwipeSimpleApiV4ErrorUtilKt.validateResponse(api.getAllCategories(5000).blockingGet()).blockingGet().listItems

    /**
     * Only the id and category id vary; the other fields are fixed values for one sample item.
     */
    private fun item(id: String, categoryId: String?) = ItemEntity(
        id, "Scone", "sc-1", 300, true, Item.ItemStatus.ACTIVE, 0L, false, null, null, categoryId, "Sc",
        Item.TaxableAssignment.TAXABLE
    )

    @Test
    fun categoryIsCreatedRenamedAndDeleted() {
        CreateCategoryAction(viewModel, "Pastries").invoke()
        // The test polls until the name reaches the cache, then looks up the id the server gave
        // it.
        waitFor { categories.containsValue("Pastries") }
        val created = serverCategories().single { it.name == "Pastries" }
        assertEquals("Pastries", categories[created.id])

        // Subscribing before the update captures the section event the rename emits.
        val sections = catalog.sectionEvents.test()
        CategoryUpdate(viewModel, created.copy(name = "Breads")).invoke()
        waitFor { sections.valueCount() == 1 }
        val section = sections.values().single() as ItemCatalogSection.Category
        // The event carries the category's id and its new name, and both the cache and the server
        // now hold Breads.
        assertEquals(listOf(created.id, "Breads"), listOf(section.categoryId, section.categoryName))
        assertEquals("Breads", categories[created.id])
        assertEquals("Breads", serverCategories().single { it.id == created.id }.name)

        // Deleting the category takes it off the cached items that pointed at it and leaves the others.
        items["i1"] = item("i1", created.id)
        items["i2"] = item("i2", "other")
        // One navigation event marks the deletion as done, after which the cache, the items and
        // the server are checked.
        val navigation = catalog.navigationEvents.test()
        DeleteCategoryAction(viewModel, created.copy(name = "Breads")).invoke()
        waitFor { navigation.valueCount() == 1 }
        assertTrue(categories.isEmpty())
        assertNull(items.getValue("i1").categoryId)
        assertEquals("other", items.getValue("i2").categoryId)
        assertTrue(serverCategories().none { it.id == created.id })
    }

    @Test
    fun serverRefusalsReachTheDialogWithTheServersMessage() {
        // The stub server refuses a name of one space; its message reaches the dialog event and
        // nothing is cached.
        CreateCategoryAction(viewModel, " ").invoke()
        waitFor { viewModel.dialogEvent.value != null }
        assertEquals("Name can't be blank.", viewModel.dialogEvent.value!!.errorDisplayMessage)
        assertTrue(categories.isEmpty())

        // Clearing the event first means the next wait can only be satisfied by the update's
        // refusal.
        viewModel.dialogEvent.value = null
        // The server does not know this id, so the update fails; the fake DAO's update would skip
        // the id anyway, so the cache stays empty.
        CategoryUpdate(viewModel, Category("cat_missing", "Gone", null)).invoke()
        waitFor { viewModel.dialogEvent.value != null }
        assertTrue(categories.isEmpty())
    }

    /**
     * Polls for up to 5000 ms, idling the Robolectric main looper and sleeping 10 ms between
     * checks, so work posted to the main thread gets run. The final assert fails the test if the
     * condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }
}

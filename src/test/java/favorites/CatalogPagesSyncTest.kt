/*
 * Runs two catalog sync paths against a stub server started fresh for each test, with a logged-in
 * client. Each test replaces the Room DAOs with anonymous objects backed by mutable lists, so the
 * stored rows can be checked directly. The real repository, the filter or saver, and the mapper
 * still do the fetch, store and read-back. Favorites pages are seeded by posting JSON through the
 * client's own HTTP stack, while modifier groups are read as the server already holds them.
 */
package favorites

import android.app.Application
import app.favorites.FavoritesContentDao
import app.favorites.FavoritesPageContentEntity
import app.favorites2.FavoritesPageDao
import app.favorites2.FavoritesPageEntity
import app.item.db.ItemModifierDao
import app.item.db.ItemModifierEntity
import app.item.db.ItemModifierGroupDao
import app.item.db.ItemModifierGroupEntity
import app.item.db.ItemModifierGroupWithModifiers
import app.modifiers.ModifierGroupRepository
import app.modifiers.ModifierGroupSaver
import app.samples.ThresholdCounter
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.StubServerClient
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPageApi
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroupApi
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The log-in catalog sync steps for favorites pages and modifier groups (as BackgroundTask chains
 * them): fetched from the stand-in server, stored through the app's savers, read back through the
 * repositories' mappers. The tables are plain lists here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogPagesSyncTest {

    private lateinit var client: StubServerClient
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // A new server per test, so the pages one test posts don't show up in another.
        server = StubServer.start(0)
        client = StubServerClient(server)
        // Logged in before any request, because the repositories and post() both go through this
        // client's retrofit.
        client.logIn()
    }

    @Test
    fun favoritesPagesAreStoredAndReadBackWithTheirContents() {
        // Starts with a stale row so the test can show that the saver replaces what was stored:
        // only Lunch and Drinks are expected after saving.
        val stored = mutableListOf(FavoritesPageEntity("stale", "Old", 9))
        val contents = mutableListOf<FavoritesPageContentEntity>()
        val pageDao = object : FavoritesPageDao {
            // Emits a copy, so later inserts or clears don't change a list that was already
            // emitted.
            override fun getAll(): Flowable<*> = Flowable.just(stored.toList())
            override fun insertAll(vararg pages: FavoritesPageEntity) { stored.addAll(pages) }
            override fun getById(id: String): Single<*> = Single.never<Any>()
            override fun clear() = stored.clear()
        }
        val contentDao = object : FavoritesContentDao {
            // Filters by page id, as a query on that column would, so each page reads back only
            // its own content rows.
            override fun fetchContent(favoritesPageId: String): Single<*> = Single.just(contents.filter { it.favoritesPageId == favoritesPageId })
            override fun saveContents(vararg entities: FavoritesPageContentEntity) { contents.addAll(entities) }
            override fun clear() = contents.clear()
        }
        val repository = FavoritesPageRepository(ThresholdCounter(3), client.retrofit.create(FavoritesPageApi::class.java), pageDao, contentDao)
        // Drinks is posted first but has position 2 and Lunch has 1; the stored order expected
        // below is Lunch then Drinks.
        post("favoritesPages", """{"favoritesPage":{"name":"Drinks","position":2,"contents":[]}}""")
        // Lunch's contents are listed item (position 1) before discount (position 0).
        post("favoritesPages", """{"favoritesPage":{"name":"Lunch","position":1,"contents":[
            {"type":"item","position":1,"data":{"id":"itm_b"}},{"type":"discount","position":0,"data":{"id":"dsc_a"}}]}}""")

        val fetched = SwipeSimpleApiV4ErrorUtilKt.validateResponse(repository.favoritesPageApi.getAllFavoritesPages(5000).blockingGet()).blockingGet()
        @Suppress("UNCHECKED_CAST")
        val kept = FavoritesPageFilter.INSTANCE.invoke(fetched) as List<FavoritesPage>
        FavoritesPagesSaver(repository).invoke(kept)

        // The stored pages replace the old ones; a page without contents stores none.
        assertEquals(listOf("Lunch", "Drinks"), stored.map { it.pageName })
        val lunch = kept.single { it.name == "Lunch" }
        // The read-back goes through contentDao.fetchContent, so equality with the fetched page
        // shows that its contents survive the entity round trip.
        val readBack = FavoritesPageRepository.loadPageContents(lunch, repository).blockingGet() as FavoritesPage
        assertEquals(lunch, readBack)
        // Contents come back in posted order, item before discount, not sorted by their position
        // fields.
        assertEquals(listOf(FavoritesPage.ContentType.ITEM, FavoritesPage.ContentType.DISCOUNT), readBack.contents!!.map { it.type })
        val drinks = FavoritesPageRepository.loadPageContents(kept.single { it.name == "Drinks" }, repository).blockingGet() as FavoritesPage
        // Drinks was posted with an empty contents list, and it reads back as empty rather than
        // null; a null would make !! throw here.
        assertTrue(drinks.contents!!.isEmpty())
    }

    @Test
    fun modifierGroupsAreStoredAndReadBackInPositionOrder() {
        val groups = mutableListOf<ItemModifierGroupEntity>()
        val modifiers = mutableListOf<ItemModifierEntity>()
        val groupDao = object : ItemModifierGroupDao {
            // These queries never emit; the test reads the backing lists directly instead.
            override fun observeAll(): Flowable<*> = Flowable.never<Any>()
            override fun findByIds(ids: ArrayList<String>): Single<*> = Single.never<Any>()
            override fun insertAll(vararg entities: ItemModifierGroupEntity) { groups.addAll(entities) }
            override fun deleteAll() = groups.clear()
        }
        val modifierDao = object : ItemModifierDao {
            override fun deleteAll() = modifiers.clear()
            override fun insertAll(vararg entities: ItemModifierEntity) { modifiers.addAll(entities) }
        }
        val repository = ModifierGroupRepository(ThresholdCounter(3), client.retrofit.create(ItemModifierGroupApi::class.java), groupDao, modifierDao)

        val fetched = SwipeSimpleApiV4ErrorUtilKt.validateResponse(repository.api.getAllItemModifierGroups(5000).blockingGet()).blockingGet().listItems
        ModifierGroupSaver(repository).invoke(fetched)
        // Saving again replaces rather than adds.
        ModifierGroupSaver(repository).invoke(fetched)

        // Two saves of the same groups still leave exactly one row per fetched group.
        assertEquals(fetched.size, groups.size)
        // Modifiers are reversed before mapping, so the equality below holds only if
        // toItemModifierGroup sorts them by position itself.
        val readBack = groups.map { group ->
            ModifierGroupRepository.toItemModifierGroup(repository, ItemModifierGroupWithModifiers(group, ArrayList(modifiers.filter { it.modifierGroupId == group.id }.reversed())))
        }
        // The expected groups have their modifiers sorted by position; everything else must match
        // the fetched groups.
        assertEquals(fetched.map { it.copy(modifiers = it.modifiers.sortedBy { m -> m.position }) }, readBack)
        // Without a group holding two or more modifiers, the reversal above would prove nothing
        // about ordering.
        assertTrue(readBack.any { it.modifiers.size > 1 })
    }

    private fun post(path: String, json: String) {
        // Reuses the logged-in client's OkHttp client rather than building a new one.
        val http = client.retrofit.callFactory() as OkHttpClient
        val request = Request.Builder().url(server.v4BaseUrl() + path).post(json.toRequestBody("application/json".toMediaType())).build()
        // use closes the response body; any non-2xx status fails the test.
        http.newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }
}

package app.category.remote

import io.reactivex.Flowable
import io.reactivex.Single
import app.category.cache.CategoryDao
import app.category.cache.CategoryEntity
import app.item.db.ItemModifierStore
import app.samples.ThresholdCounter
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.CategoryApi
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap

/**
 * Categories come from api and are kept in dao; screens observe the cached rows. itemDao holds the
 * items that point at a category.
 */
class CategoryService(
    @JvmField val api: CategoryApi,
    @JvmField val dao: CategoryDao,
    private val demoService: ThresholdCounter,
    @JvmField val itemDao: ItemModifierStore,
) {
    fun getCategories() = FlowableMap(
        @Suppress("UNCHECKED_CAST")
        (dao.getAll() as Flowable<List<CategoryEntity>>)
    ) {
        @Suppress("UNCHECKED_CAST")
        MapEntitiesToCategoriesFunction(this).invoke(it) as List<Category>
    }

    fun refreshCategories() = run {
        // While the counter reports active, the API is not called and the cache is emptied.
        val categories = if (demoService.isActive()) {
            Single.just(emptyList<Category>())
        } else {
            SingleMap(
                SingleFlatMap(api.getAllCategories()) {
                    @Suppress("UNCHECKED_CAST")
                    ValidateResponseFunction.INSTANCE.invoke(it) as Single<SwipeSimpleApiV4List<Category>>
                },
                {
                    @Suppress("UNCHECKED_CAST")
                    ListItemsFunction.INSTANCE.invoke(it) as List<Category>
                },
            )
        }

        // The fetched list replaces the cached rows before it is handed on.
        SingleFlatMap(categories) {
            @Suppress("UNCHECKED_CAST")
            CategoryFlowFunction(this).invoke(it) as Single<List<Category>>
        }
    }

    companion object {
        @JvmStatic
        fun toEntity(category: Category): CategoryEntity = CategoryEntity(category.id, category.name)
    }
}

/*
 * Supplies the item list either from four fixed sample items or from the item API, and hands every
 * successful list to ItemSaveAll before subscribers receive it. observeItems turns each emission
 * of stored rows from itemStore into Item objects. buildItem and toRecord convert between stored
 * rows and Item. The record keeps only the scalar fields and one category id, while modifier group
 * ids and tax rate ids come from the joined row type.
 */
package app.item

import io.reactivex.Single
import app.item.db.ItemEntity
import app.item.db.ItemItemModifierGroupsCrossRefDao
import app.item.db.ItemModifierStore
import app.item.db.ItemTaxRatesCrossRefDao
import app.item.db.ItemWithModifierGroupIdsAndTaxRateIds
import app.samples.ThresholdCounter
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.ItemApi

/**
 * ItemSaveAll is constructed with this instance, and the JvmField properties are exposed as plain
 * JVM fields.
 */
internal class ItemRepository(
    private val store: ThresholdCounter,
    @JvmField val itemApi: ItemApi,
    @JvmField val itemStore: ItemModifierStore,
    @JvmField val categoryStore: ItemItemModifierGroupsCrossRefDao,
    @JvmField val taxRateStore: ItemTaxRatesCrossRefDao,
) {
    /**
     * store.isActive() is checked when getItems is called, not at subscription, so a Single
     * obtained while active keeps yielding sample items even if that state later changes.
     */
    fun getItems(): io.reactivex.internal.operators.single.SingleDoOnSuccess<List<Item>> {
        // Both branches have the same Single type, so the save step below wraps either source, and
        // sample items also go through ItemSaveAll.
        val remote: Single<List<Item>> =
            if (store.isActive()) {
                // Fixed sample items instead of the API
                Single.just(
                    listOf(
                        Item(
                            id = "1",
                            name = "Widget",
                            sku = "abc-1",
                            price = 150,
                            isTaxable = true,
                            status = Item.ItemStatus.ACTIVE,
                            quantity = 0,
                            isTracked = false,
                            imageUrl = null,
                            updatedAt = null,
                            categories = null,
                            initials = "Wi",
                            itemModifierGroupIds = emptyList(),
                            taxableAssignment = Item.TaxableAssignment.TAXABLE,
                            taxRateIds = emptyList(),
                        ),
                        Item(
                            id = "2",
                            name = "Sprocket",
                            sku = "abc-2",
                            price = 500,
                            isTaxable = false,
                            status = Item.ItemStatus.ACTIVE,
                            quantity = 0,
                            isTracked = false,
                            imageUrl = null,
                            updatedAt = null,
                            categories = null,
                            initials = "Sp",
                            itemModifierGroupIds = emptyList(),
                            taxableAssignment = Item.TaxableAssignment.NONTAXABLE,
                            taxRateIds = emptyList(),
                        ),
                        Item(
                            id = "3",
                            name = "Gear T",
                            sku = "abc-3",
                            price = 525,
                            isTaxable = true,
                            status = Item.ItemStatus.ACTIVE,
                            quantity = 0,
                            isTracked = false,
                            imageUrl = null,
                            updatedAt = null,
                            categories = null,
                            initials = "GT",
                            itemModifierGroupIds = emptyList(),
                            taxableAssignment = Item.TaxableAssignment.TAXABLE,
                            taxRateIds = emptyList(),
                        ),
                        Item(
                            id = "4",
                            name = "Spring",
                            sku = "abc-4",
                            price = 275,
                            isTaxable = false,
                            status = Item.ItemStatus.ACTIVE,
                            quantity = 0,
                            isTracked = false,
                            imageUrl = null,
                            updatedAt = null,
                            categories = null,
                            initials = "Sp",
                            itemModifierGroupIds = emptyList(),
                            taxableAssignment = Item.TaxableAssignment.NONTAXABLE,
                            taxRateIds = emptyList(),
                        ),
                    ),
                )
            } else {
                // From the inside out, getAllItems is flat-mapped through ValidateResponse, whose
                // result is cast to a list-response Single. A null listItems then becomes an empty
                // list, and null entries are dropped, so [A, null, B] becomes [A, B]. An error
                // from the call or validation ends the Single with that error, so the save step
                // never runs.
                io.reactivex.internal.operators.single.SingleMap(
                    io.reactivex.internal.operators.single.SingleMap(
                        io.reactivex.internal.operators.single.SingleFlatMap(itemApi.getAllItems()) { response ->
                            @Suppress("UNCHECKED_CAST")
                            ValidateResponse.INSTANCE.invoke(response) as Single<SwipeSimpleApiV4List<Item>>
                        },
                        { response -> response.listItems.orEmpty() },
                    ),
                    { items -> items.filterNotNull() },
                )
            }

        // The callback runs on each success before the list reaches downstream, so subscribers see
        // items only after ItemSaveAll(this).invoke returns, and an exception thrown there turns
        // the result into an error.
        return io.reactivex.internal.operators.single.SingleDoOnSuccess(remote) { ItemSaveAll(this).invoke(it) }
    }

    /**
     * Each emission from itemStore is converted in full with buildItem, so subscribers receive a
     * whole snapshot per change rather than deltas. The cast assumes observeAll yields a Flowable
     * of joined rows.
     */
    fun observeItems() =
        io.reactivex.internal.operators.flowable.FlowableMap(itemStore.observeAll() as io.reactivex.Flowable<List<ItemWithModifierGroupIdsAndTaxRateIds>>) { rows: List<ItemWithModifierGroupIdsAndTaxRateIds> ->
            rows.map(::buildItem)
        }

    companion object {
        @JvmStatic
        fun buildItem(between: ItemWithModifierGroupIdsAndTaxRateIds): Item {
            // onHandCount feeds quantity. A null categoryId gives null categories; otherwise it
            // gives a one-element list. Stored modifier group ids and tax rate ids are wrapped in
            // their Item id types in list order.
            return Item(
                id = between.itemEntity.id,
                name = between.itemEntity.name,
                sku = between.itemEntity.sku,
                price = between.itemEntity.price,
                isTaxable = between.itemEntity.isTaxable,
                status = between.itemEntity.status,
                quantity = between.itemEntity.onHandCount,
                isTracked = between.itemEntity.isTracked,
                imageUrl = between.itemEntity.imageUrl,
                updatedAt = between.itemEntity.updatedAt,
                categories = between.itemEntity.categoryId?.let { listOf(Item.Category(it)) },
                initials = between.itemEntity.initials,
                itemModifierGroupIds = between.modifierGroupIds.map { Item.ItemModifierGroupId(it) },
                taxableAssignment = between.itemEntity.taxableAssignment,
                taxRateIds = between.taxRateIds.map { Item.ItemTaxRateId(it) },
            )
        }

        @JvmStatic
        fun toRecord(item: Item): ItemEntity {
            // Arguments are positional and must follow ItemEntity's constructor order. Only the
            // first category id is kept, so categories [c1, c2] store c1 and read back through
            // buildItem as [c1]. Null or empty categories store null, and modifier group and tax
            // rate ids are not part of the record.
            return ItemEntity(
                item.id,
                item.name,
                item.sku,
                item.price,
                item.isTaxable,
                item.status,
                item.quantity,
                item.isTracked,
                item.imageUrl,
                item.updatedAt,
                item.categories?.firstOrNull()?.id,
                item.initials,
                item.taxableAssignment,
            )
        }
    }
}

/*
 * Turns one database row, an item joined with its modifier group ids and tax rate ids, into an
 * Item by passing it to ItemRepository.buildItem and returning the result.
 */
package app.item;

import app.item.db.ItemWithModifierGroupIdsAndTaxRateIds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemFromEntityMapper extends Lambda implements Function1 {

    public final ItemRepository repository;

    public ItemFromEntityMapper(ItemRepository itemRepository) {
        super(1);
        this.repository = itemRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ItemWithModifierGroupIdsAndTaxRateIds itemWithModifierGroupIdsAndTaxRateIds = (ItemWithModifierGroupIdsAndTaxRateIds) obj;
        // A null entity fails here, before buildItem is reached.
        Intrinsics.checkNotNullParameter(itemWithModifierGroupIdsAndTaxRateIds, "entity");
        return ItemRepository.buildItem(itemWithModifierGroupIdsAndTaxRateIds);
    }
}

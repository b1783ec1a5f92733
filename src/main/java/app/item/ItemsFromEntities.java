/*
 * Maps a list of database rows, each an item with its modifier group ids and tax rate ids, to Item
 * objects through ItemRepository.buildItem, giving one output per input in the same order.
 */
package app.item;

import app.item.db.ItemWithModifierGroupIdsAndTaxRateIds;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemsFromEntities extends Lambda implements Function1 {

    public final ItemRepository repository;

    public ItemsFromEntities(ItemRepository itemRepository) {
        super(1);
        this.repository = itemRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List<ItemWithModifierGroupIdsAndTaxRateIds> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "entities");
        // Presized to the input size; an empty list gives an empty result, while a null list is
        // rejected just above.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ItemWithModifierGroupIdsAndTaxRateIds itemWithModifierGroupIdsAndTaxRateIds : list) {
            arrayList.add(ItemRepository.buildItem(itemWithModifierGroupIdsAndTaxRateIds));
        }
        return arrayList;
    }
}

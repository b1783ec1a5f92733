/*
 * Replaces the locally stored item set with a given list by wiping and rewriting three tables from
 * it: item records, item-to-modifier-group links and item-to-tax-rate links. All three stores come
 * from the ItemRepository held at construction. Each table is cleared just before its new rows go
 * in, so rows for items missing from the list do not survive. An empty list leaves all three
 * tables empty.
 */
package app.item;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import app.item.db.ItemEntity;
import app.item.db.ItemItemModifierGroupsCrossRefDao;
import app.item.db.ItemModifierStore;
import app.item.db.ItemTaxRatesCrossRefDao;
import app.item.db.ItemsItemModifierGroupsCrossRef;
import app.item.db.ItemsTaxRatesCrossRef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemSaveAll extends Lambda implements Function1 {

    public final ItemRepository repository;

    public ItemSaveAll(ItemRepository itemRepository) {
        super(1);
        this.repository = itemRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List<Item> list = (List) obj;
        Intrinsics.checkNotNullExpressionValue(list, "items");
        ItemRepository itemRepository = this.repository;
        itemRepository.getClass();
        // Sized to the input list, since collectionSizeOrDefault returns the size for collections
        // and falls back to 10 only for other iterables.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Item item : list) {
            arrayList.add(ItemRepository.toRecord(item));
        }
        ItemModifierStore itemModifierStore = itemRepository.itemStore;
        // Clearing first makes this a full replace rather than a merge; without it, records for
        // items absent from the list would remain.
        itemModifierStore.deleteAll();
        ItemEntity[] itemEntityArr = (ItemEntity[]) arrayList.toArray(new ItemEntity[0]);
        // Arrays.copyOf passes the same records as the varargs array the store expects.
        itemModifierStore.saveAll(Arrays.copyOf(itemEntityArr, itemEntityArr.length));
        // Builds one link per item and modifier group id. For example, item A with groups g1 and
        // g2 yields (A, g1) and (A, g2); an item with no groups adds an empty list that flatten
        // drops.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Item item2 : list) {
            Iterable itemModifierGroupIds = item2.getItemModifierGroupIds();
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemModifierGroupIds, 10));
            Iterator it = itemModifierGroupIds.iterator();
            while (it.hasNext()) {
                arrayList3.add(((Item.ItemModifierGroupId) it.next()).getId());
            }
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
            Iterator groupIdIterator = arrayList3.iterator();
            while (groupIdIterator.hasNext()) {
                arrayList4.add(new ItemsItemModifierGroupsCrossRef(item2.getId(), (String) groupIdIterator.next()));
            }
            arrayList2.add(arrayList4);
        }
        List arrayList5 = CollectionsKt.flatten(arrayList2);
        ItemItemModifierGroupsCrossRefDao itemItemModifierGroupsCrossRefDao = itemRepository.categoryStore;
        // Existing links are removed before the new ones are inserted, matching the rewrite of the
        // item table above.
        itemItemModifierGroupsCrossRefDao.deleteAll();
        ItemsItemModifierGroupsCrossRef[] itemsItemModifierGroupsCrossRefArr = (ItemsItemModifierGroupsCrossRef[]) arrayList5.toArray(new ItemsItemModifierGroupsCrossRef[0]);
        itemItemModifierGroupsCrossRefDao.insert(Arrays.copyOf(itemsItemModifierGroupsCrossRefArr, itemsItemModifierGroupsCrossRefArr.length));
        // The same two-step mapping for tax rates: item A with tax rate t1 yields the single link
        // (A, t1).
        ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Item item3 : list) {
            Iterable taxRateIds = item3.getTaxRateIds();
            ArrayList arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(taxRateIds, 10));
            Iterator taxRateIdIterator = taxRateIds.iterator();
            while (taxRateIdIterator.hasNext()) {
                arrayList7.add(((Item.ItemTaxRateId) taxRateIdIterator.next()).getId());
            }
            ArrayList arrayList8 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList7, 10));
            Iterator taxIdIterator = arrayList7.iterator();
            while (taxIdIterator.hasNext()) {
                arrayList8.add(new ItemsTaxRatesCrossRef(item3.getId(), (String) taxIdIterator.next()));
            }
            arrayList6.add(arrayList8);
        }
        List arrayList9 = CollectionsKt.flatten(arrayList6);
        ItemTaxRatesCrossRefDao itemTaxRatesCrossRefDao = itemRepository.taxRateStore;
        // Cleared last, so the tax link table ends up holding only links for the given items.
        itemTaxRatesCrossRefDao.deleteAll();
        ItemsTaxRatesCrossRef[] itemsTaxRatesCrossRefArr = (ItemsTaxRatesCrossRef[]) arrayList9.toArray(new ItemsTaxRatesCrossRef[0]);
        itemTaxRatesCrossRefDao.insert(Arrays.copyOf(itemsTaxRatesCrossRefArr, itemsTaxRatesCrossRefArr.length));
        return Unit.INSTANCE;
    }
}

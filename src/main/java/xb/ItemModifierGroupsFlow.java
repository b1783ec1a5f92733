/*
 * Builds a Single that loads an item's modifier groups and emits them paired with the item. The
 * group ids are read from the item and looked up in the repository's group table. The resulting
 * entities are converted by ModifierGroupEntityListMapper, and PairItemWithModifierGroups then
 * wraps the list together with the item. Subscribers receive one Pair of the item and its groups.
 */
package xb;

import kotlin.collections.CollectionsKt;

import app.modifiers.ModifierGroupRepository;
import app.modifiers.ModifierGroupEntityListMapper;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.Single;

public final class ItemModifierGroupsFlow extends Lambda implements Function1 {
    public final NewChargeFavoritesViewModel this$0;

    @Override
    public final Object invoke(Object o) {
        Item item = (Item) o;
        Intrinsics.checkNotNullParameter(item, "item");
        Iterable itemModifierGroupIds = item.getItemModifierGroupIds();
        // The list is presized to the source's size when the source is a collection, otherwise to
        // 10.
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemModifierGroupIds, 10));
        for (Item.ItemModifierGroupId id : (Iterable<Item.ItemModifierGroupId>) itemModifierGroupIds) {
            ids.add(id.getId());
        }
        ModifierGroupRepository modifierRepository = this.this$0.itemModifierGroupService;
        modifierRepository.getClass();
        // An item with no modifier groups passes an empty id list here.
        Single groupEntities = modifierRepository.groupTable.findByIds(ids);
        ModifierGroupEntityListMapper entityMapper = new ModifierGroupEntityListMapper(modifierRepository);
        groupEntities.getClass();
        // The first map turns the entities emitted by findByIds into the list form produced by the
        // mapper.
        SingleMap groupsFlow = new SingleMap<>(groupEntities, entityMapper::invoke);
        PairItemWithModifierGroups pairWithItem = new PairItemWithModifierGroups(item);
        // The second map attaches the item, so the emitted value is Pair(item, groups).
        return new SingleMap<>(groupsFlow, pairWithItem::invoke);
    }

    public ItemModifierGroupsFlow(NewChargeFavoritesViewModel newChargeFavoritesViewModel) {
        super(1);
        this.this$0 = newChargeFavoritesViewModel;
    }
}

/*
 * A function that stores a fetched list of modifier groups locally, replacing whatever was stored
 * before. It first builds one group entity per group and, for each group, modifier entities tagged
 * with that group's id. It then empties and refills the group table, and after that the modifier
 * table. It returns Unit, so it fits as a side-effect step in a chain.
 */
package app.modifiers;

import app.item.db.ItemModifierEntity;
import app.item.db.ItemModifierGroupEntity;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModifierGroupSaver extends Lambda implements Function1 {
    public final ModifierGroupRepository repository;

    public ModifierGroupSaver(ModifierGroupRepository modifierGroupRepository) {
        super(1);
        this.repository = modifierGroupRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        List<ItemModifierGroup> list = (List) obj;
        // A null list throws here, before any table is touched.
        Intrinsics.checkNotNullExpressionValue(list, "itemModifierGroups");
        ModifierGroupRepository modifierGroupRepository = this.repository;
        // Only null-checks the repository before its tables are used.
        modifierGroupRepository.getClass();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ItemModifierGroup itemModifierGroup : list) {
            // The entity takes id, name, minimumRequired, shouldPrompt, maximumAllowed, an order
            // unlike the API model's.
            arrayList.add(new ItemModifierGroupEntity(itemModifierGroup.getId(), itemModifierGroup.getName(), itemModifierGroup.getMinimumRequired(), itemModifierGroup.getShouldPrompt(), itemModifierGroup.getMaximumAllowed()));
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ItemModifierGroup itemModifierGroup2 : list) {
            Iterable<ItemModifier> modifiers = itemModifierGroup2.getModifiers();
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(modifiers, 10));
            for (ItemModifier itemModifier : modifiers) {
                // Each modifier records its parent group's id, which keeps the link once the
                // per-group lists are flattened.
                arrayList3.add(new ItemModifierEntity(itemModifier.getId(), itemModifier.getPosition(), itemModifier.getPrice(), itemModifier.getName(), itemModifierGroup2.getId()));
            }
            arrayList2.add(arrayList3);
        }
        // Replaces all stored groups and modifiers with the fetched ones.
        modifierGroupRepository.groupTable.deleteAll();
        // The empty array only fixes the element type; toArray allocates one of the right size.
        ItemModifierGroupEntity[] itemModifierGroupEntityArr = (ItemModifierGroupEntity[]) arrayList.toArray(new ItemModifierGroupEntity[0]);
        modifierGroupRepository.groupTable.insertAll(Arrays.copyOf(itemModifierGroupEntityArr, itemModifierGroupEntityArr.length));
        modifierGroupRepository.modifierTable.deleteAll();
        // flatten joins the per-group lists in group order, e.g. groups with 2 and 3 modifiers
        // give one array of 5.
        List flatten = CollectionsKt.flatten(arrayList2);
        ItemModifierEntity[] itemModifierEntityArr = (ItemModifierEntity[]) flatten.toArray(new ItemModifierEntity[0]);
        modifierGroupRepository.modifierTable.insertAll(Arrays.copyOf(itemModifierEntityArr, itemModifierEntityArr.length));
        // Unit only signals completion; it carries no data.
        return Unit.INSTANCE;
    }
}

/*
 * A function that maps a list of stored modifier groups, each with its modifiers, to
 * ItemModifierGroup API models through ModifierGroupRepository.toItemModifierGroup, keeping the
 * input order.
 */
package app.modifiers;

import app.item.db.ItemModifierGroupWithModifiers;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModifierGroupEntityListMapper extends Lambda implements Function1 {
    public final ModifierGroupRepository repository;

    public ModifierGroupEntityListMapper(ModifierGroupRepository modifierGroupRepository) {
        super(1);
        this.repository = modifierGroupRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        List<ItemModifierGroupWithModifiers> list = (List) obj;
        // A null list throws here; an empty list yields an empty result.
        Intrinsics.checkNotNullParameter(list, "itemModifierGroupWithModifiersEntities");
        // The input is a List, so its size is used; 10 is only the fallback for iterables without
        // a size.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ItemModifierGroupWithModifiers itemModifierGroup : list) {
            arrayList.add(ModifierGroupRepository.toItemModifierGroup(this.repository, itemModifierGroup));
        }
        return arrayList;
    }
}

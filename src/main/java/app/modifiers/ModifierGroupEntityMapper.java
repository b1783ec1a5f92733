/*
 * Converts each stored group-with-modifiers in a list into an ItemModifierGroup with the
 * repository's static helper, returning a new list in the same order, exactly as
 * ModifierGroupEntityListMapper does.
 */
package app.modifiers;

import app.item.db.ItemModifierGroupWithModifiers;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModifierGroupEntityMapper extends Lambda implements Function1 {
    public final ModifierGroupRepository repository;

    public ModifierGroupEntityMapper(ModifierGroupRepository modifierGroupRepository) {
        super(1);
        this.repository = modifierGroupRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        List<ItemModifierGroupWithModifiers> list = (List) obj;
        // A null list fails fast here, before any conversion.
        Intrinsics.checkNotNullParameter(list, "itemModifierGroupWithModifiersEntities");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ItemModifierGroupWithModifiers itemModifierGroup : list) {
            // Each group's modifiers are sorted by position inside the helper, not in this loop.
            arrayList.add(ModifierGroupRepository.toItemModifierGroup(this.repository, itemModifierGroup));
        }
        return arrayList;
    }
}

/*
 * Pairs one modifier group with the list of modifiers that belong to it, as built by the group
 * queries, and gives the pair value-style equality.
 */
package app.item.db;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ItemModifierGroupWithModifiers {
    public final ItemModifierGroupEntity groupEntity;
    public final List<ItemModifierEntity> modifierEntities;

    public ItemModifierGroupWithModifiers(ItemModifierGroupEntity groupEntity, ArrayList modifierEntities) {
        this.groupEntity = groupEntity;
        this.modifierEntities = modifierEntities;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemModifierGroupWithModifiers)) {
            return false;
        }
        ItemModifierGroupWithModifiers otherGroupEntity = (ItemModifierGroupWithModifiers) other;
        // Fields are compared with null-safe equality. The modifier lists match only if they hold
        // equal entities in the same order.
        if (!Intrinsics.areEqual(this.groupEntity, otherGroupEntity.groupEntity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modifierEntities, otherGroupEntity.modifierEntities)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Follows the usual 31-multiplier scheme, so objects that equals reports as equal produce
        // the same hash.
        return this.modifierEntities.hashCode() + (this.groupEntity.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The labels in this text differ from the field names.
        return "ItemModifierGroupWithModifiersEntity(itemModifierGroupEntity=" + this.groupEntity + ", itemModifierEntities=" + this.modifierEntities + ")";
    }
}

/*
 * Immutable value holding one modifier group to display, the modifiers already chosen in it, and
 * whether it is the last prompt group. The selection controller builds one for each prompt step
 * and publishes it. equals, hashCode and toString all use the three fields, so two contents that
 * differ only in isLastGroup are not equal.
 */
package app.newcharge;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemModifierGroupContent {
    public final ItemModifierGroup itemModifierGroup;
    public final List<ItemModifier> selectedModifiers;
    /**
     * The controller sets this to true when the group sits at the last index of its prompt list.
     */
    public final boolean isLastGroup;

    public ItemModifierGroupContent(ItemModifierGroup itemModifierGroup, List<ItemModifier> selectedModifiers, boolean isLastGroup) {
        this.itemModifierGroup = itemModifierGroup;
        this.selectedModifiers = selectedModifiers;
        this.isLastGroup = isLastGroup;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemModifierGroupContent)) {
            return false;
        }
        ItemModifierGroupContent itemModifierGroupContent = (ItemModifierGroupContent) obj;
        // areEqual is null-safe and treats two nulls as equal, so comparing null fields does not
        // throw.
        if (!Intrinsics.areEqual(this.itemModifierGroup, itemModifierGroupContent.itemModifierGroup) || !Intrinsics.areEqual(this.selectedModifiers, itemModifierGroupContent.selectedModifiers) || this.isLastGroup != itemModifierGroupContent.isLastGroup) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This dereferences both object fields, so hashCode needs them non-null, and the
        // constructor does not check them.
        int hashCode = this.itemModifierGroup.hashCode() * 31;
        int hashCode2 = (hashCode + this.selectedModifiers.hashCode()) * 31;
        int lastGroup = this.isLastGroup ? 1 : 0;
        // The flag adds 1 when true and 0 when false. With it false, the result is (groupHash*31 +
        // selectedHash)*31.
        return hashCode2 + (lastGroup != 0 ? 1 : lastGroup);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ItemModifierGroupContent(itemModifierGroup=");
        sb.append(this.itemModifierGroup);
        sb.append(", selectedModifiers=");
        sb.append(this.selectedModifiers);
        sb.append(", isLastGroup=");
        sb.append(this.isLastGroup);
        sb.append(")");
        return sb.toString();
    }
}

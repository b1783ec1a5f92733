/*
 * Holds one item row together with the ids of its linked modifier groups and tax rates, as the
 * item query callables build them. equals compares all three parts with null-safe checks, and
 * hashCode combines them with the usual 31 multiplier.
 */
package app.item.db;


import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ItemWithModifierGroupIdsAndTaxRateIds {
    public final ItemEntity itemEntity;
    public final List<String> modifierGroupIds;
    public final List<String> taxRateIds;

    /**
     * The lists are stored as given, with no copy, so later changes the caller makes to them show
     * through this object.
     */
    public ItemWithModifierGroupIdsAndTaxRateIds(ItemEntity itemEntity, ArrayList<String> modifierGroupIds, ArrayList<String> taxRateIds) {
        this.itemEntity = itemEntity;
        this.modifierGroupIds = modifierGroupIds;
        this.taxRateIds = taxRateIds;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ItemWithModifierGroupIdsAndTaxRateIds)) return false;
        ItemWithModifierGroupIdsAndTaxRateIds that = (ItemWithModifierGroupIdsAndTaxRateIds) object;
        if (!Intrinsics.areEqual(this.itemEntity, that.itemEntity)) return false;
        if (!Intrinsics.areEqual(this.modifierGroupIds, that.modifierGroupIds)) return false;
        return Intrinsics.areEqual(this.taxRateIds, that.taxRateIds);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on each part directly, so all three must be non-null. Example with part
        // hashes item=1, modifier groups=2, tax rates=3: (1*31 + 2)*31 + 3 = 1026.
        int itemHash = itemEntity.hashCode() * 31;
        int combined = (modifierGroupIds.hashCode() + itemHash) * 31;
        return taxRateIds.hashCode() + combined;
    }

    @Override
    public String toString() {
        // The label and list names printed here differ from the class and field names, which
        // matters to anyone searching logs.
        return "ItemWithModifierGroupIdsAndTaxRateIdsEntity(itemEntity=" + this.itemEntity
                + ", itemModifierGroupIds=" + this.modifierGroupIds
                + ", itemTaxRateIds=" + this.taxRateIds + ")";
    }
}

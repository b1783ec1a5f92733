/*
 * Immutable pair linking one item id to one modifier group id, as inserted into the link table.
 * equals and hashCode are both built from the two ids.
 */
package app.item.db;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsItemModifierGroupsCrossRef {
    public final String itemId;
    public final String itemModifierGroupId;

    public ItemsItemModifierGroupsCrossRef(String itemId, String itemModifierGroupId) {
        this.itemId = itemId;
        this.itemModifierGroupId = itemModifierGroupId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ItemsItemModifierGroupsCrossRef)) return false;
        ItemsItemModifierGroupsCrossRef that = (ItemsItemModifierGroupsCrossRef) object;
        if (!Intrinsics.areEqual(this.itemId, that.itemId)) return false;
        return Intrinsics.areEqual(this.itemModifierGroupId, that.itemModifierGroupId);
    }

    /**
     * Both ids must be non-null because each one's hashCode is called directly. Example: ids "a"
     * (hash 97) and "b" (hash 98) give 31*97 + 98 = 3105.
     */
    @Override
    public int hashCode() {
        return (31 * this.itemId.hashCode()) + this.itemModifierGroupId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ItemsItemModifierGroupsCrossRefEntity(itemId=");
        sb.append(this.itemId);
        sb.append(", itemModifierGroupId=");
        return sb.append(this.itemModifierGroupId).append(")").toString();
    }
}

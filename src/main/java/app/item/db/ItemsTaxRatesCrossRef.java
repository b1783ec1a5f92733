/*
 * Immutable pair linking one item id to one tax rate id, as written to the link table. equals and
 * hashCode depend on both ids.
 */
package app.item.db;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsTaxRatesCrossRef {
    public final String itemId;
    public final String itemTaxRateId;

    public ItemsTaxRatesCrossRef(String itemId, String itemTaxRateId) {
        this.itemId = itemId;
        this.itemTaxRateId = itemTaxRateId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ItemsTaxRatesCrossRef)) return false;
        ItemsTaxRatesCrossRef that = (ItemsTaxRatesCrossRef) object;
        if (!Intrinsics.areEqual(this.itemId, that.itemId)) return false;
        return Intrinsics.areEqual(this.itemTaxRateId, that.itemTaxRateId);
    }

    /**
     * Both ids must be non-null here. Example: "a" (97) and "b" (98) give 31*97 + 98 = 3105, so
     * swapping the ids changes the result.
     */
    @Override
    public int hashCode() {
        return (31 * this.itemId.hashCode()) + this.itemTaxRateId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ItemsTaxRatesCrossRefEntity(itemId=");
        sb.append(this.itemId);
        sb.append(", itemTaxRateId=");
        return sb.append(this.itemTaxRateId).append(")").toString();
    }
}

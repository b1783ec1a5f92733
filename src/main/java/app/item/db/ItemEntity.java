/*
 * Immutable record of one item's stored fields, with value equality over all thirteen fields. The
 * constructor rejects null for id, name, status and taxableAssignment; the other reference fields
 * may be null, and equals, hashCode and toString all accept that. equals and hashCode walk the
 * same fields in the same order, so two entities that compare equal always hash alike, which lets
 * them serve as set members or map keys.
 */
package app.item.db;


import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ItemEntity {
    public final String id;
    public final String name;
    public final String sku;
    public final int price;
    public final boolean isTaxable;
    public final Item.ItemStatus status;

    public final long onHandCount;

    public final boolean isTracked;

    public final String imageUrl;

    public final Date updatedAt;

    public final String categoryId;
    public final String initials;

    public final Item.TaxableAssignment taxableAssignment;

    public ItemEntity(
            String id,
            String name,
            String sku,
            int price,
            boolean isTaxable,
            Item.ItemStatus status,
            long onHandCount,
            boolean isTracked,
            String imageUrl,
            Date updatedAt,
            String categoryId,
            String initials,
            Item.TaxableAssignment taxableAssignment
    ) {
        // Each check throws before any field is assigned, so a half-built entity cannot escape;
        // sku, imageUrl, updatedAt, categoryId and initials are left unchecked and may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(taxableAssignment, "taxableAssignment");

        this.id = id;
        this.name = name;
        this.sku = sku;
        this.price = price;
        this.isTaxable = isTaxable;
        this.status = status;
        this.onHandCount = onHandCount;
        this.isTracked = isTracked;
        this.imageUrl = imageUrl;
        this.updatedAt = updatedAt;
        this.categoryId = categoryId;
        this.initials = initials;
        this.taxableAssignment = taxableAssignment;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits; any object that is not an ItemEntity, including null, is
        // unequal.
        if (this == o) { return true; } else if (!(o instanceof ItemEntity)) { return false; }

        ItemEntity that = (ItemEntity) o;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so nullable
        // fields compare without a separate null check; updatedAt therefore compares by
        // Date.equals, that is by its millisecond value.
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.sku, that.sku)) return false;
        if (this.price != that.price) return false;
        if (this.isTaxable != that.isTaxable) { return false; }
        // status and taxableAssignment are compared by reference with ==.
        if (this.status != that.status) return false;
        if (this.onHandCount != that.onHandCount) return false;
        if (this.isTracked != that.isTracked) return false;
        if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) return false;
        if (!Intrinsics.areEqual(this.updatedAt, that.updatedAt)) return false;
        if (!Intrinsics.areEqual(this.categoryId, that.categoryId)) return false;
        if (!Intrinsics.areEqual(this.initials, that.initials)) return false;
        return this.taxableAssignment == that.taxableAssignment;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, with
        // nullable fields adding 0 when null; id and name are dereferenced directly because the
        // constructor forbids null for them.
        int result = (this.name.hashCode() + this.id.hashCode() * 31) * 31;
        result = ((result + (this.sku == null ? 0 : this.sku.hashCode())) * 31 + this.price) * 31;
        result = (result + (this.isTaxable ? 1 : 0)) * 31;
        result = (this.status.hashCode() + result) * 31;
        // The long count is folded to an int by XORing its high and low halves: 4294967301 (high
        // 1, low 5) gives 5 ^ 1 = 4. Booleans add 1 or 0.
        result = ((result + (int) (this.onHandCount ^ this.onHandCount >>> 32)) * 31 + (this.isTracked ? 1 : 0)) * 31;
        result = (result + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        result = (result + (this.updatedAt == null ? 0 : this.updatedAt.hashCode())) * 31;
        result = (result + (this.categoryId == null ? 0 : this.categoryId.hashCode())) * 31;
        result = (result + (this.initials == null ? 0 : this.initials.hashCode())) * 31;
        return this.taxableAssignment.hashCode() + result;
    }

    @Override
    public String toString() {
        return "ItemEntity("
                + "id=" + this.id
                + ", name=" + this.name
                + ", sku=" + this.sku
                + ", price=" + this.price
                + ", isTaxable=" + this.isTaxable
                + ", status=" + this.status
                + ", onHandCount=" + this.onHandCount
                + ", isTracked=" + this.isTracked
                + ", imageUrl=" + this.imageUrl
                + ", updatedAt=" + this.updatedAt
                + ", categoryId=" + this.categoryId
                + ", initials=" + this.initials
                + ", taxableAssignment=" + this.taxableAssignment
                + ")";
    }
}

/*
 * Immutable value for one modifier tied to its group through modifierGroupId, with value equality
 * over all five fields; id, name and modifierGroupId must be non-null. The modifier-group DAO
 * builds instances from query rows and appends them to per-group lists.
 */
package app.item.db;


import kotlin.jvm.internal.Intrinsics;

public final class ItemModifierEntity {
    public final String id;
    public final String name;
    public final int position;
    public final int price;

    public final String modifierGroupId;

    /**
     * Parameter order is id, position, price, name, modifierGroupId, not the field order; the DAO
     * call follows this order, so swapping the two ints or the two trailing strings still compiles
     * but mislabels the values.
     */
    public ItemModifierEntity(
            String id,
            int position,
            int price,
            String name,
            String modifierGroupId
    ) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(modifierGroupId, "modifierGroupId");

        this.id = id;
        this.name = name;
        this.position = position;
        this.price = price;
        this.modifierGroupId = modifierGroupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true; } else if (!(o instanceof ItemModifierEntity)) { return false; }

        ItemModifierEntity that = (ItemModifierEntity) o;

        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.position != that.position)  return false;
        if (this.price != that.price)  return false;
        return Intrinsics.areEqual(this.modifierGroupId, that.modifierGroupId);
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier chain as the other entities: id, then name, position and price, with
        // modifierGroupId added last without a final multiply.
        int result = (((this.name.hashCode() + this.id.hashCode() * 31) * 31 + this.position) * 31 + this.price) * 31;
        return this.modifierGroupId.hashCode() + result;
    }

    @Override
    public String toString() {
        return "ItemModifierEntity(id=" + this.id
                + ", name=" + this.name
                + ", position=" + this.position
                + ", price=" + this.price
                + ", modifierGroupId=" + this.modifierGroupId
                + ")";
    }
}

/*
 * Holds one discount row as an immutable value: id, name, unit and an integer value, with equality
 * over all four fields. The constructor rejects a null id, name or unit through Kotlin's parameter
 * checks, so once built the three reference fields are never null. The DAO's readers build
 * entities from cursor rows, and its adapters read the fields back when binding statements.
 */
package app.discount.db;

import kotlin.jvm.internal.Intrinsics;

import app.model.DiscountType;

public final class DiscountEntity {

    public final String discountId;

    public final String discountName;

    public final DiscountType discountUnit;

    public final int discountValue;

    public DiscountEntity(String id, String name, DiscountType unit, int value) {
        super();
        // Each check throws when its argument is null, naming that parameter in the message.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.discountId = id;
        this.discountName = name;
        this.discountUnit = unit;
        this.discountValue = value;
    }

    @java.lang.Override
    public boolean equals(java.lang.Object obj) {
        if ((this == obj)) {
            return true;
        } else
            if (!(obj instanceof DiscountEntity)) {
                return false;
            } else {
                DiscountEntity other = ((DiscountEntity) (obj));
                String otherId = other.discountId;
                if (!Intrinsics.areEqual(this.discountId, otherId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.discountName, other.discountName)) {
                    return false;
                }
                // Enum constants are singletons, so an identity comparison is exact here.
                if (this.discountUnit != other.discountUnit) {
                    return false;
                }
                if (this.discountValue != other.discountValue) {
                    return false;
                }
                return true;
            }

    }

    @java.lang.Override
    public int hashCode() {
        // Calling hashCode directly on the fields is possible because the constructor's checks
        // keep them non-null. With hashes 1, 2 and 3 and value 4: 1*31 = 31, then (31+2)*31 =
        // 1023, then (3+1023)*31 + 4 = 31810.
        int result = this.discountId.hashCode() * 31;
        result = (result + this.discountName.hashCode()) * 31;
        int result_1 = this.discountUnit.hashCode();
        return ((result_1 + result) * 31) + this.discountValue;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return new StringBuilder("DiscountEntity(id=").append(discountId).append(", name=")
                .append(discountName).append(", unit=").append(discountUnit).append(", value=").append(discountValue).append(")").toString();
    }
}

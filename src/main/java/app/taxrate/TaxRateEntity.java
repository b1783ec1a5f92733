/*
 * Holds one tax-rate row as an immutable value with value-based equality, hashing and text form.
 */
package app.taxrate;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class TaxRateEntity {
    public final String id;
    public final String name;
    public final float rateValue;
    public final int sortOrder;
    public final Date updatedAt;

    /**
     * Throws on a null id, name or updatedAt, so every instance has all three; rateValue and
     * sortOrder are primitives and need no check.
     */
    public TaxRateEntity(String id, String name, float rateValue, int sortOrder, Date updatedAt) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.id = id;
        this.name = name;
        this.rateValue = rateValue;
        this.sortOrder = sortOrder;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaxRateEntity)) {
            return false;
        }
        TaxRateEntity taxRateEntity = (TaxRateEntity) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0f apart from -0.0f, unlike ==.
        return Intrinsics.areEqual(this.id, taxRateEntity.id) && Intrinsics.areEqual(this.name, taxRateEntity.name) && Float.compare(this.rateValue, taxRateEntity.rateValue) == 0 && this.sortOrder == taxRateEntity.sortOrder && Intrinsics.areEqual(this.updatedAt, taxRateEntity.updatedAt);
    }

    @Override
    public final int hashCode() {
        // Folds the same five fields as equals with factor 31, updatedAt added last, so equal
        // entities always hash alike.
        return this.updatedAt.hashCode() + ((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + Float.hashCode(this.rateValue)) * 31 + this.sortOrder) * 31);
    }

    @Override
    public final String toString() {
        return "TaxRateEntity(id=" + this.id + ", name=" + this.name + ", rateValue=" + this.rateValue + ", sortOrder=" + this.sortOrder + ", updatedAt=" + this.updatedAt + ')';
    }
}

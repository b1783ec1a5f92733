/*
 * Immutable record of a company's merchant account, with Gson reading its id and name from the
 * JSON keys "id" and "name". Equality, hashing and the text form all use both fields, so two
 * entities with the same id but different names are not equal.
 */
package merchant;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyMerchantAccountEntity {

    @SerializedName("id")
    private final String id;

    @SerializedName("name")
    private final String name;

    @Override
    public final String toString() {
        return "CompanyMerchantAccountEntity(id=" + this.id + ", name=" + this.name + ")";
    }

    /**
     * Rejects a null id or name, so entities built through this constructor always hold both
     * values that hashCode dereferences.
     */
    public CompanyMerchantAccountEntity(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompanyMerchantAccountEntity)) {
            return false;
        }
        CompanyMerchantAccountEntity companyMerchantAccountEntity = (CompanyMerchantAccountEntity) other;
        if (!Intrinsics.areEqual(this.id, companyMerchantAccountEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, companyMerchantAccountEntity.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times id's hash plus name's hash, with int overflow wrapping around. For
        // example, id "a" (97) and name "b" (98) give 97 * 31 + 98 = 3105.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }
}

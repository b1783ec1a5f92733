/*
 * Immutable value holding one cached company: its id, name, phone number, a closed flag, two
 * feature flags and its merchant accounts. The constructor rejects nulls, and equals and hashCode
 * use all seven fields, so equal entities hash alike.
 */
package app.company.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import merchant.CompanyMerchantAccountEntity;

public final class CompanyEntity {
    public final String id;
    public final String name;
    public final String phoneNumber;
    public final boolean isClosed;
    public final boolean isRegisterFeature;
    public final boolean isCustomersFeature;
    /**
     * CompanyDaoImpl stores this list as a single JSON text column rather than as separate rows.
     */
    public final List<CompanyMerchantAccountEntity> merchantAccounts;

    @Override
    public int hashCode() {
        // Fields are folded with a multiplier of 31, and each boolean adds 1 or 0. For example,
        // two entities that differ only in isClosed hash 31^3 = 29791 apart, because three more
        // fields follow it.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + phoneNumber.hashCode();
        result = 31 * result + (isClosed ? 1 : 0);
        result = 31 * result + (isRegisterFeature ? 1 : 0);
        result = 31 * result + (isCustomersFeature ? 1 : 0);
        result = 31 * result + merchantAccounts.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once. Otherwise fields are compared in declaration order,
        // and the first mismatch returns false.
        if (this == o)
            return true;
        if (!(o instanceof CompanyEntity))
            return false;
        CompanyEntity other = (CompanyEntity) o;
        if (!Intrinsics.areEqual(id, other.id))
            return false;
        if (!Intrinsics.areEqual(name, other.name))
            return false;
        if (!Intrinsics.areEqual(phoneNumber, other.phoneNumber))
            return false;
        if (isClosed != other.isClosed)
            return false;
        if (isRegisterFeature != other.isRegisterFeature)
            return false;
        if (isCustomersFeature != other.isCustomersFeature)
            return false;
        // List equality follows the List contract: the same size and pairwise equal elements in
        // the same order.
        return Intrinsics.areEqual(merchantAccounts, other.merchantAccounts);
    }

    @Override
    public String toString() {
        return "CompanyEntity(id=" + id + ", name=" + name + ", phoneNumber=" + phoneNumber + ", isClosed=" + isClosed + ", isRegisterFeature=" + isRegisterFeature + ", isCustomersFeature=" + isCustomersFeature + ", merchantAccounts=" + merchantAccounts + ")";
    }

    public CompanyEntity(String id, String name, String phoneNumber, boolean isClosed, boolean isRegisterFeature, boolean isCustomersFeature, List<CompanyMerchantAccountEntity> merchantAccounts) {
        // Each check throws for a null argument, so a row with a NULL text column cannot become an
        // entity.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(merchantAccounts, "merchantAccounts");
        this.id = id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.isClosed = isClosed;
        this.isRegisterFeature = isRegisterFeature;
        this.isCustomersFeature = isCustomersFeature;
        this.merchantAccounts = merchantAccounts;
    }
}

/*
 * Models a merchant as Gson maps it: id, name, phone, closed flag, feature flags, a page of
 * accounts and an optional reseller. Only id, name and reseller have getters here. The nested
 * Reseller is a value type whose six fields all take part in equals, hashCode and toString, and
 * its constructor requires id and name.
 */
package app.model2;

import app.util.Outlines;

import kotlin.collections.EmptyList;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public final class Merchant {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private String merchantId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("merchantAccounts")
    private Page<Object> merchantAccounts;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("features")
    private Features features;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("reseller")
    private Reseller reseller;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("name")
    private String name;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("closed")
    private Boolean closed;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("phone")
    private String phone;

    /**
     * Arguments go id, name, phone, closed, features, reseller; nothing checks them, so any of
     * them may be null.
     */
    public Merchant(String id, String merchantName, String merchantPhone, Boolean bool, Features features, Reseller reseller) {
        this.merchantId = id;
        this.name = merchantName;
        this.phone = merchantPhone;
        this.closed = bool;
        this.features = features;
        // No accounts are taken as input, so every Merchant built here starts with an empty page
        // whose count is 0.
        this.merchantAccounts = new Page<>(EmptyList.INSTANCE);
        this.reseller = reseller;
    }

    public final Reseller getReseller() {
        return reseller;
    }

    public final String getId() {
        return merchantId;
    }

    public final String getName() {
        return name;
    }

    /**
     * Reseller details with id and name required, and email, phone number, logo URL and support
     * text optional.
     */
    public static final class Reseller {

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("email")
        private final String email;

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("logoUrl")
        private final String logoUrl;

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("supportText")
        private final String supportText;

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("id")
        private final String resellerId;

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("name")
        private final String name;

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("phoneNumber")
        private final String phoneNumber;

        public Reseller(String id, String resellerEmail, String resellerPhoneNumber, String resellerLogoUrl, String resellerName, String resellerSupportText) {
            // Only id and name are checked; passing null for either throws, while the other four
            // may be null.
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(resellerName, "name");
            this.resellerId = id;
            this.email = resellerEmail;
            this.phoneNumber = resellerPhoneNumber;
            this.logoUrl = resellerLogoUrl;
            this.name = resellerName;
            this.supportText = resellerSupportText;
        }

        public final String getName() {
            return name;
        }

        /**
         * Compares all six fields with null-safe areEqual and stops at the first mismatch, so two
         * separate resellers with matching fields are equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Reseller)) {
                return false;
            }
            Reseller other = (Reseller) obj;
            if (!Intrinsics.areEqual(resellerId, other.resellerId)) return false;
            if (!Intrinsics.areEqual(email, other.email)) return false;
            if (!Intrinsics.areEqual(phoneNumber, other.phoneNumber)) return false;
            if (!Intrinsics.areEqual(logoUrl, other.logoUrl)) return false;
            if (!Intrinsics.areEqual(name, other.name)) return false;
            if (!Intrinsics.areEqual(supportText, other.supportText)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in the same order that equals compares them, multiplying by 31
            // between steps; a null email, phone number, logo URL or support text adds 0.
            // resellerId is dereferenced directly and relies on the constructor's non-null check.
            int hashCode = resellerId.hashCode() * 31;
            String str = email;
            int hashCode2 = 0;
            int i = 0;
            if (str != null) {
                i = str.hashCode();
            }
            int iHashCode = (hashCode + i) * 31;
            String str2 = phoneNumber;
            int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = logoUrl;
            // name and the running total, already multiplied by 31, go through Outlines.hashStep
            // with 31 as the next factor.
            int iA = Outlines.hashStep(name, (iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31, 31);
            String str4 = supportText;
            if (str4 != null) {
                hashCode2 = str4.hashCode();
            }
            // supportText is added last without a further multiply, so it contributes its hash, or
            // 0, unchanged.
            return iA + hashCode2;
        }

        @Override
        public final String toString() {
            String str = resellerId;
            String str2 = email;
            String str3 = phoneNumber;
            String str4 = logoUrl;
            String str5 = name;
            String str6 = supportText;
            // Lists the six fields in a fixed order; a null field prints as the text null, e.g.
            // Reseller(id=r1, email=null, ...).
            return "Reseller(id=" + str + ", email=" + str2 + ", phoneNumber=" + str3 + ", logoUrl=" + str4
                    + ", name=" + str5 + ", supportText=" + str6 + ")";
        }
    }

    static {
        new LinkedHashSet();
    }
}

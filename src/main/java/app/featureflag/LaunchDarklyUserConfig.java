/*
 * Immutable value holding the user and app attributes that flag evaluation needs.
 * FeatureFlagRepository rebuilds it from stored JSON with Gson, and LaunchDarklyClient reads
 * appEnvironment from it. equals, hashCode and toString all cover the same seven fields, so two
 * configs with equal values compare equal and hash alike.
 */
package app.featureflag;


import app.config.Environment2;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchDarklyUserConfig {
    public final Environment2 appEnvironment;
    public final String applicationVersionName;
    public final String companyId;
    public final String resellerId;
    public final String userEmail;
    public final String userKey;
    public final String userRole;
    
    /**
     * Only userEmail, userRole and companyId are null-checked here. userKey, resellerId,
     * appEnvironment and applicationVersionName are accepted as null.
     */
    public LaunchDarklyUserConfig(String userKey, final String userEmail, final String userRole, final String companyId, final String resellerId, final Environment2 appEnvironment, final String applicationVersionName) {
        Intrinsics.checkNotNullParameter(userEmail, "userEmail");
        Intrinsics.checkNotNullParameter(userRole, "userRole");
        Intrinsics.checkNotNullParameter(companyId, "companyId");
        this.userKey = userKey;
        this.userEmail = userEmail;
        this.userRole = userRole;
        this.companyId = companyId;
        this.resellerId = resellerId;
        this.appEnvironment = appEnvironment;
        this.applicationVersionName = applicationVersionName;
    }

    @Override
    public final boolean equals(final Object o) {
        // String fields are compared with Intrinsics.areEqual, which treats two nulls as equal.
        // appEnvironment is an enum, so reference comparison is enough.
        return this == o || (o instanceof LaunchDarklyUserConfig && Intrinsics.areEqual((Object)this.userKey, (Object)((LaunchDarklyUserConfig)o).userKey) && Intrinsics.areEqual((Object)this.userEmail, (Object)((LaunchDarklyUserConfig)o).userEmail) && Intrinsics.areEqual((Object)this.userRole, (Object)((LaunchDarklyUserConfig)o).userRole) && Intrinsics.areEqual((Object)this.companyId, (Object)((LaunchDarklyUserConfig)o).companyId) && Intrinsics.areEqual((Object)this.resellerId, (Object)((LaunchDarklyUserConfig)o).resellerId) && this.appEnvironment == ((LaunchDarklyUserConfig)o).appEnvironment && Intrinsics.areEqual((Object)this.applicationVersionName, (Object)((LaunchDarklyUserConfig)o).applicationVersionName));
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order that equals compares them. A null
        // userKey or resellerId contributes 0; for example, with userKey null, n is 0 and the
        // first term is just userEmail's hash. userEmail, userRole, companyId, appEnvironment and
        // applicationVersionName are dereferenced directly and must be non-null here.
        final String userKey = this.userKey;
        int hashCode = 0;
        int n;
        if (userKey == null) {
            n = 0;
        }
        else {
            n = userKey.hashCode();
        }
        int n2;
        if (this.resellerId == null) {
            n2 = hashCode;
        }
        else {
            n2 = this.resellerId.hashCode();
        }
        return ((((((((n * 31 + this.userEmail.hashCode()) * 31 + this.userRole.hashCode()) * 31 + this.companyId.hashCode()) * 31) + n2) * 31) + this.appEnvironment.hashCode()) * 31) + this.applicationVersionName.hashCode();
    }

    @Override
    public final String toString() {
        // Produces LaunchDarklyUserConfig(userKey=..., userEmail=..., ...) in field order. Null
        // fields print as the text null.
        final StringBuilder sb = new StringBuilder();
        sb.append("LaunchDarklyUserConfig(userKey=");
        sb.append(this.userKey);
        sb.append(", userEmail=");
        sb.append(this.userEmail);
        sb.append(", userRole=");
        sb.append(this.userRole);
        sb.append(", companyId=");
        sb.append(this.companyId);
        sb.append(", resellerId=");
        sb.append(this.resellerId);
        sb.append(", appEnvironment=");
        sb.append(this.appEnvironment);
        sb.append(", applicationVersionName=");
        sb.append(this.applicationVersionName);
        sb.append(")");
        return sb.toString();
    }
}

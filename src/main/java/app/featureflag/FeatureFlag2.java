/*
 * Defines feature flags as value objects that pair a remote flag key with whether the client code
 * behind it is finished. The shared constants are the flags the app evaluates. Equality and
 * hashing use both fields.
 */
package app.featureflag;

import kotlin.jvm.internal.Intrinsics;

/**
 * A feature flag key together with the state of its client-side code.
 */
public final class FeatureFlag2 {
    public static final FeatureFlag2 AUTHORIZATIONS;
    public static final FeatureFlag2 CUSTOMERS_ON_MOBILE;
    /**
     * Assigned by its own initializer before the static block runs, since static initializers
     * execute in source order.
     */
    public static final FeatureFlag2 EMV = new FeatureFlag2("b350-emv", FeatureFlagStatus.COMPLETE);
    public static final FeatureFlag2 INVOICES_ON_MOBILE;
    public static final FeatureFlag2 TIPPING_INVOICES_PAYMENT_LINKS;
    public final String key;
    public final FeatureFlagStatus status;

    /**
     * State of the client code behind a feature flag.
     */
    public enum FeatureFlagStatus {
        INCOMPLETE,
        COMPLETE
    }

    static {
        // The two local statuses are reused: AUTHORIZATIONS and CUSTOMERS_ON_MOBILE get
        // INCOMPLETE, and the other two get COMPLETE.
        FeatureFlagStatus featureFlagStatus = FeatureFlagStatus.INCOMPLETE;
        AUTHORIZATIONS = new FeatureFlag2("ss-12713-authorizations", featureFlagStatus);
        FeatureFlagStatus featureFlagStatus2 = FeatureFlagStatus.COMPLETE;
        INVOICES_ON_MOBILE = new FeatureFlag2("invoices-on-mobile", featureFlagStatus2);
        TIPPING_INVOICES_PAYMENT_LINKS = new FeatureFlag2("tipping-invoices-payment-links", featureFlagStatus2);
        CUSTOMERS_ON_MOBILE = new FeatureFlag2("ss-18430-customers-on-mobile", featureFlagStatus);
    }

    /**
     * Only status is null-checked, but key must also be non-null because hashCode calls
     * key.hashCode().
     */
    public FeatureFlag2(String key, FeatureFlagStatus featureFlagStatus) {
        Intrinsics.checkNotNullParameter(featureFlagStatus, "status");
        this.key = key;
        this.status = featureFlagStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureFlag2)) {
            return false;
        }
        FeatureFlag2 featureFlag = (FeatureFlag2) other;
        // The same key with a different status is unequal, e.g. ("invoices-on-mobile", COMPLETE)
        // versus ("invoices-on-mobile", INCOMPLETE).
        return Intrinsics.areEqual(this.key, featureFlag.key) && this.status == featureFlag.status;
    }

    @Override
    public final int hashCode() {
        return this.status.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FeatureFlag(key=" + this.key + ", status=" + this.status + ")";
    }
}

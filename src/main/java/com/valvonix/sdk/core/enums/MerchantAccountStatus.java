package com.valvonix.sdk.core.enums;

/**
 * A status for a [MerchantAccount].
 */
public enum MerchantAccountStatus {
    /** Undefined or unknown status. */
    UNKNOWN,
    /** The merchant account is active. */
    ACTIVE,
    /** The merchant account is inactive. */
    INACTIVE,
    /** Activation of the merchant account is pending. */
    PENDING_ACTIVE,
    /** Deactivation of the merchant account is pending. */
    PENDING_INACTIVE,
    /** The merchant account is not associated. */
    UNASSOCIATED,
    /** Unassociation of the merchant account is pending. */
    PENDING_UNASSOCIATED
}

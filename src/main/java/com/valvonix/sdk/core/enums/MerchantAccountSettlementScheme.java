package com.valvonix.sdk.core.enums;

/**
 * How batches of a merchant account are settled.
 */
public enum MerchantAccountSettlementScheme {
    /** Unknown settlement scheme. */
    UNKNOWN,
    /**
     * Batches are closed through BroadPOS automatically.
     */
    BROADPOS_AUTO,
    /**
     * Batches are closed through BroadPOS manually.
     */
    BROADPOS_MANUAL,
    /**
     * Batches are closed automatically by the host.
     */
    HOST_AUTO,
    /**
     * Batches are closed automatically by the gateway.
     */
    GATEWAY_AUTO,
    /**
     * Settlement groups are closed manually through the SDK.
     */
    SDK_MANUAL
}

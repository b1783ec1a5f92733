package com.valvonix.sdk.core.enums;

/**
 * List of possible merchant account capabilities.
 */
public enum MerchantAccountCapability {
    /** Merchant account is able to defer transactions */
    MERCHANT_ACCOUNT_CAN_DEFER_TRANSACTIONS,
    /** Merchant account is able to process debit transactions */
    MERCHANT_ACCOUNT_CAN_PROCESS_DEBIT,
    /** Merchant account is able to process credit transactions */
    MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT,
    /** Merchant account is able to automatically close settlement groups */
    MERCHANT_ACCOUNT_CAN_CLOSE_SETTLEMENT_GROUPS_AUTOMATICALLY,
    /** Merchant account is able to manually close settlement groups */
    MERCHANT_ACCOUNT_CAN_CLOSE_SETTLEMENT_GROUPS_MANUALLY,
    /** Merchant account is able to view a list of settlement groups */
    MERCHANT_ACCOUNT_CAN_VIEW_SETTLEMENT_GROUPS,
    /** Merchant account can be associated and disassociated */
    MERCHANT_ACCOUNT_CAN_BE_ASSOCIATED,
    /** Merchant account is able to process auth/capture transactions */
    MERCHANT_ACCOUNT_CAN_PROCESS_AUTH_CAPTURE,
}

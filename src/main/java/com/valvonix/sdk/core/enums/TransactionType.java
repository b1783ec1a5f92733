/*
 * Transaction kinds that Gson reads from a name or a digit string ("1" or "SALE" both give SALE)
 * and always writes by name; a shared Companion instance offers a check for sale-like types.
 */
package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TransactionType {
    @SerializedName(alternate = {"0"}, value = "UNKNOWN")
    UNKNOWN,
    @SerializedName(alternate = {"1"}, value = "SALE")
    SALE,
    @SerializedName(alternate = {"2"}, value = "REFUND")
    REFUND,
    @SerializedName(alternate = {"3"}, value = "AUTHORIZATION")
    AUTHORIZATION,
    @SerializedName(alternate = {"4"}, value = "TOKENIZATION")
    TOKENIZATION,
    @SerializedName(alternate = {"5"}, value = "CAPTURE")
    CAPTURE;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Compares by identity, so only SALE and AUTHORIZATION give true; null or any other type
         * gives false rather than throwing.
         */
        public static boolean isSaleOrAuth(TransactionType transactionType) {
            return transactionType == TransactionType.SALE || transactionType == TransactionType.AUTHORIZATION;
        }
    }
}

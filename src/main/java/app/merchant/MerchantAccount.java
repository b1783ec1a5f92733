/*
 * Room row for a merchant account: a String id that the DAO's statements match rows on, and the
 * account itself as an opaque serialized byte array. Both fields are rejected if null at
 * construction.
 */
package app.merchant;

import kotlin.jvm.internal.Intrinsics;

public final class MerchantAccount {
    public final String id;
    public final byte[] serializedMerchantAccount;
    
    public MerchantAccount(String id, byte[] serializedMerchantAccount) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(serializedMerchantAccount, "serializedMerchantAccount");
        this.id = id;
        this.serializedMerchantAccount = serializedMerchantAccount;
    }
}

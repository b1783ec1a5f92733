/*
 * Builds the app's own MerchantAccount from serialized bytes, taking the id from the SDK account
 * captured at construction.
 */
package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SerializedAccountMapper extends Lambda<app.merchant.MerchantAccount> implements Function1<byte[], app.merchant.MerchantAccount> {

    public final MerchantAccount account;

    public SerializedAccountMapper(MerchantAccount account) {
        super(1);
        this.account = account;
    }

    @Override
    public final app.merchant.MerchantAccount invoke(byte[] serializedMerchantAccount) {
        Intrinsics.checkNotNullParameter(serializedMerchantAccount, "serializedMerchantAccount");
        // Every call uses the captured account's id, whatever bytes are passed.
        return new app.merchant.MerchantAccount(this.account.getMerchantAccountId(), serializedMerchantAccount);
    }
}

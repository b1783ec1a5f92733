package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;

import app.merchant.MerchantAccount2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Pairs serialized account bytes with the id of the account given at construction.
 */
public final class SerializedAccountMapper extends Lambda implements Function1<byte[], MerchantAccount2> {

    public final MerchantAccount account;

    public SerializedAccountMapper(MerchantAccount account) {
        super(1);
        this.account = account;
    }

    @Override
    public final MerchantAccount2 invoke(byte[] serializedMerchantAccount) {
        Intrinsics.checkNotNullParameter(serializedMerchantAccount, "serializedMerchantAccount");
        // The id comes from the captured account on every call, never from the bytes.
        return new MerchantAccount2(this.account.getMerchantAccountId(), serializedMerchantAccount);
    }
}

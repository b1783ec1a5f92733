/*
 * Maps a stored merchant account entity to its serializedMerchantAccount bytes, the value that
 * DeserializeAccountFunction later decodes. A single stateless INSTANCE is shared.
 */
package app.merchant.account;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EntityToAccountFunction extends Lambda implements Function1 {
    public static final EntityToAccountFunction INSTANCE = new EntityToAccountFunction();

    public EntityToAccountFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        app.merchant.MerchantAccount merchantAccountEntity = (app.merchant.MerchantAccount) o;
        // A null entity throws here rather than passing null on.
        Intrinsics.checkNotNullParameter(merchantAccountEntity, "merchantAccountEntity");
        return merchantAccountEntity.serializedMerchantAccount;
    }
}

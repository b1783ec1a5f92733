/*
 * Acts as a bound reference to MerchantAccountService.serializeMerchantAccount. The receiver given
 * at construction is the service, and each invoke serializes the account argument with it.
 */
package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SerializeAccountReference extends FunctionReferenceImpl implements Function1 {
    public SerializeAccountReference(Object receiver) {
        super(1, receiver, MerchantAccountService.class, "serializeMerchantAccount", "serializeMerchantAccount(Lcom/valvonix/sdk/core/MerchantAccount;)Lio/reactivex/Maybe;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        MerchantAccount p0 = (MerchantAccount) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // A receiver that is not a MerchantAccountService throws ClassCastException here on the
        // first invoke.
        return MerchantAccountService.serializeMerchantAccount((MerchantAccountService) this.receiver, p0);
    }
}

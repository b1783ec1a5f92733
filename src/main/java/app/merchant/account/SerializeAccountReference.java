package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;

/**
 * Bound reference to serializeMerchantAccount. The receiver given to the constructor must be a
 * MerchantAccountService, or the cast in i fails.
 */
public final class SerializeAccountReference extends ml.i_2 implements ll.l_2 {
    public SerializeAccountReference(Object receiver) {
        super(1, receiver, MerchantAccountService.class, "serializeMerchantAccount",
                "serializeMerchantAccount(Lcom/valvonix/sdk/core/MerchantAccount;)Lio/reactivex/Maybe;");
    }

    @Override
    public final Object i(Object o) {
        MerchantAccount p0 = (MerchantAccount) o;
        ml.j_2.f(p0, "p0");
        return MerchantAccountService.serializeMerchantAccount((MerchantAccountService) b, p0);
    }
}

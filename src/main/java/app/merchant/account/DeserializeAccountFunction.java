package app.merchant.account;

import app.merchantaccount.ValvoNixMerchantAccountService;
import app.merchantaccount.DeserializeMerchantAccountContinuation;

public final class DeserializeAccountFunction extends ml.k_2 implements ll.l_2 {
    public final MerchantAccountService service;

    public DeserializeAccountFunction(MerchantAccountService merchantAccountService) {
        super(1);
        this.service = merchantAccountService;
    }

    /**
     * Decodes the stored entity bytes through the ValvoNix service's dispatcher. The input must
     * be a byte[]. The shape mirrors serializeMerchantAccount, including the hk.c_2 branch.
     */
    @Override
    public final Object i(Object o) {
        byte[] serializedMerchantAccount = (byte[]) o;
        ml.j_2.f(serializedMerchantAccount, "serializedMerchantAccount");
        ValvoNixMerchantAccountService valvoNixService = this.service.valvoNixMerchantAccountService;
        DeserializeMerchantAccountContinuation deserializeContinuation =
                new DeserializeMerchantAccountContinuation(valvoNixService, serializedMerchantAccount, null);
        ok.a_2 merchantAccountSource = em.h_2.a(valvoNixService.dispatcher, deserializeContinuation);
        ak.k_2 merchantAccountMaybe;
        if ((Object) merchantAccountSource instanceof hk.c_2) {
            merchantAccountMaybe = ((hk.c_2) (Object) merchantAccountSource).a();
        } else {
            merchantAccountMaybe = new lk.i_2<>(merchantAccountSource);
        }
        return new lk.m_2<>(merchantAccountMaybe);
    }
}

package app.merchant.account;

import app.merchantaccount.ValvoNixMerchantAccountService;
import app.merchantaccount.DeserializeMerchantAccountContinuation;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.fuseable.FuseToMaybe;
import io.reactivex.internal.operators.maybe.MaybeFromSingle;
import io.reactivex.internal.operators.maybe.MaybeOnErrorComplete;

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
        Single merchantAccountSource = em.h_2.a(valvoNixService.dispatcher, deserializeContinuation);
        Maybe merchantAccountMaybe;
        if ((Object) merchantAccountSource instanceof FuseToMaybe) {
            merchantAccountMaybe = ((FuseToMaybe) (Object) merchantAccountSource).fuseToMaybe();
        } else {
            merchantAccountMaybe = new MaybeFromSingle<>(merchantAccountSource);
        }
        return new MaybeOnErrorComplete<>(merchantAccountMaybe, io.reactivex.internal.functions.Functions.alwaysTrue());
    }
}

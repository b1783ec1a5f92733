/*
 * Turns one stored byte array into a Maybe of a merchant account. It hands the bytes to the
 * ValvoNix service's decoder, which it reaches through the MerchantAccountService captured at
 * construction. fetchAccountsFromRepository applies it to the bytes of each stored entity.
 */
package app.merchant.account;

import app.merchantaccount.ValvoNixMerchantAccountService;
import app.merchantaccount.DeserializeMerchantAccountContinuationKt;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.fuseable.FuseToMaybe;
import io.reactivex.internal.operators.maybe.MaybeFromSingle;
import io.reactivex.internal.operators.maybe.MaybeOnErrorComplete;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.rx2.RxSingleKt;

public final class DeserializeAccountFunction extends Lambda implements Function1 {
    public final MerchantAccountService service;

    public DeserializeAccountFunction(MerchantAccountService merchantAccountService) {
        super(1);
        this.service = merchantAccountService;
    }

    /**
     * Decodes the stored entity bytes through the ValvoNix service's dispatcher. The input must
     * be a byte[]. The shape mirrors serializeMerchantAccount, including the FuseToMaybe branch.
     */
    @Override
    public final Object invoke(Object o) {
        byte[] serializedMerchantAccount = (byte[]) o;
        // An input that is not a byte[] fails at the cast above, before this check runs.
        Intrinsics.checkNotNullParameter(serializedMerchantAccount, "serializedMerchantAccount");
        ValvoNixMerchantAccountService valvoNixService = this.service.valvoNixMerchantAccountService;
        Single merchantAccountSource = DeserializeMerchantAccountContinuationKt.deserializeMerchantAccount(valvoNixService, serializedMerchantAccount);
        Maybe merchantAccountMaybe;
        // A Single that supports fusion converts itself directly; otherwise MaybeFromSingle wraps
        // it and emits either the account or the error.
        if ((Object) merchantAccountSource instanceof FuseToMaybe) {
            merchantAccountMaybe = ((FuseToMaybe) (Object) merchantAccountSource).fuseToMaybe();
        } else {
            merchantAccountMaybe = new MaybeFromSingle<>(merchantAccountSource);
        }
        // alwaysTrue makes any decode error complete empty, so one corrupt record is skipped
        // instead of failing the whole load.
        return new MaybeOnErrorComplete<>(merchantAccountMaybe, io.reactivex.internal.functions.Functions.alwaysTrue());
    }
}

package app.merchant.account;

import app.merchantaccount.ValvoNixMerchantAccountService;
import app.merchantaccount.CreateMerchantAccountContinuationKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a merchant account for the given id, using the key and environment fixed at
 * construction.
 */
public final class AccountApiKeyLookup extends Lambda<Object> implements Function1<String, Object> {

    public final String apiKey;
    public final MerchantAccountService service;
    public final int environment;

    public AccountApiKeyLookup(MerchantAccountService service, String apiKey, int environment) {
        super(1);
        this.service = service;
        this.apiKey = apiKey;
        this.environment = environment;
    }

    @Override
    public final Object invoke(String merchantAccountId) {

        Intrinsics.checkNotNullParameter(merchantAccountId, "merchantAccountId");
        ValvoNixMerchantAccountService valvoNixMerchantAccountService = service.valvoNixMerchantAccountService;
        String apiKey = this.apiKey;
        // The key is checked on each call rather than in the constructor, so a null key fails only
        // when invoked.
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        // The check runs before the request is built, so if it throws, the service receives
        // nothing. The SDK's factory takes the account id first, then the key.
        return CreateMerchantAccountContinuationKt.createMerchantAccount(valvoNixMerchantAccountService, merchantAccountId, apiKey, environment);
    }
}

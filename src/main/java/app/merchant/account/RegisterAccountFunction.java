package app.merchant.account;

import app.lambda.LambdaAdapter;
import com.valvonix.sdk.core.MerchantAccount;
import io.reactivex.Single;
import io.reactivex.internal.operators.maybe.MaybeOnErrorComplete;
import io.reactivex.internal.operators.single.SingleFlatMapMaybe;

public final class RegisterAccountFunction extends ml.k_2 implements ll.l_2 {
    public final MerchantAccountService service;

    public RegisterAccountFunction(MerchantAccountService merchantAccountService) {
        super(1);
        this.service = merchantAccountService;
    }

    /**
     * Fetches the account's capabilities and passes the account on only if it can process credit.
     * The capabilities themselves are not stored here.
     */
    @Override
    public final Object i(Object o) {
        MerchantAccount merchantAccount = (MerchantAccount) o;
        ml.j_2.f(merchantAccount, "merchantAccount");
        Single merchantCapabilities = this.service.valvoNixMerchantAccountService.getMerchantAccountCapabilities(merchantAccount);
        SingleFlatMapMaybe creditCapableAccount = new SingleFlatMapMaybe<>(merchantCapabilities, new LambdaAdapter(25, new CreditCapableFunction(merchantAccount)));
        return new MaybeOnErrorComplete<>(creditCapableAccount, io.reactivex.internal.functions.Functions.alwaysTrue());
    }
}

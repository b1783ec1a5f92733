package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeJust;

public final class ValidAccountFunction extends ml.k_2 implements ll.l_2 {
    public final MerchantAccount merchantAccount;

    public ValidAccountFunction(MerchantAccount merchantAccount) {
        super(1);
        this.merchantAccount = merchantAccount;
    }

    /**
     * True yields the captured account and false yields lk.c_2.a. A null captured account throws
     * only when the value is true.
     */
    @Override
    public final Object i(Object o) {
        Boolean isValid = (Boolean) o;
        ml.j_2.f(isValid, "isValid");
        Maybe result;
        if (isValid) {
            MerchantAccount account = this.merchantAccount;
            if (account == null) {
                throw new NullPointerException("item is null");
            }
            result = new MaybeJust<>(account);
        } else {
            result = MaybeEmpty.INSTANCE;
        }
        return result;
    }
}

/*
 * Final step of refreshAccount. It turns the fetch outcome, TRUE on completion and FALSE on error,
 * into a Maybe of the account captured at construction.
 */
package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeJust;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidAccountFunction extends Lambda implements Function1 {
    /**
     * May be null, because the constructor does not check it.
     */
    public final MerchantAccount merchantAccount;

    public ValidAccountFunction(MerchantAccount merchantAccount) {
        super(1);
        this.merchantAccount = merchantAccount;
    }

    /**
     * True yields the captured account and false yields MaybeEmpty.INSTANCE. A null captured account throws
     * only when the value is true.
     */
    @Override
    public final Object invoke(Object o) {
        Boolean isValid = (Boolean) o;
        // A null Boolean throws here, before the unboxing in the if below.
        Intrinsics.checkNotNullParameter(isValid, "isValid");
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

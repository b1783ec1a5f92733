package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.MerchantAccountCapability;

import java.util.List;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeJust;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreditCapableFunction extends Lambda implements Function1 {
    public final MerchantAccount merchantAccount;

    public CreditCapableFunction(MerchantAccount merchantAccount) {
        super(1);
        this.merchantAccount = merchantAccount;
    }

    /**
     * Keeps the account only when the list contains MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT. An empty
     * list, or one without that capability, yields MaybeEmpty.INSTANCE. A null captured account throws only
     * in the capable case.
     */
    @Override
    public final Object invoke(Object o) {
        List merchantAccountCapabilities = (List) o;
        Intrinsics.checkNotNullParameter(merchantAccountCapabilities, "merchantAccountCapabilities");
        Maybe result;
        if (merchantAccountCapabilities.contains(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT)) {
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

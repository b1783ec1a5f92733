/*
 * Kotlin one-argument predicate, shared through one instance, that reports whether a merchant
 * account's capability list contains the capability to defer transactions. An empty list gives
 * false.
 */
package app.newcharge;

import com.valvonix.sdk.core.enums.MerchantAccountCapability;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeferCapabilityCheck extends Lambda implements Function1 {
    public static final DeferCapabilityCheck instance = new DeferCapabilityCheck();

    public DeferCapabilityCheck() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "merchantAccountCapabilities");
        return Boolean.valueOf(list.contains(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_DEFER_TRANSACTIONS));
    }
}

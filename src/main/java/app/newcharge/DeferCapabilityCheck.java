package app.newcharge;

import com.valvonix.sdk.core.enums.MerchantAccountCapability;

import java.util.List;

import ll.l_2;
import ml.j_2;
import ml.k_2;

/**
 * True only if MERCHANT_ACCOUNT_CAN_DEFER_TRANSACTIONS is in the list. An empty list gives false.
 */
public final class DeferCapabilityCheck extends k_2 implements l_2 {
    public static final DeferCapabilityCheck instance = new DeferCapabilityCheck();

    public DeferCapabilityCheck() {
        super(1);
    }

    @Override
    public final Object i(Object o) {
        List list = (List) o;
        j_2.f(list, "merchantAccountCapabilities");
        return Boolean.valueOf(list.contains(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_DEFER_TRANSACTIONS));
    }
}

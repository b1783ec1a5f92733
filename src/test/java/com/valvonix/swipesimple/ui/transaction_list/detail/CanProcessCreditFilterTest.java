/*
 * Checks that CanProcessCreditFilter gives true for a capability list holding the credit
 * capability and false for a list of only debit and auth-capture, or for an empty list.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import static org.junit.Assert.assertEquals;

import com.valvonix.sdk.core.enums.MerchantAccountCapability;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class CanProcessCreditFilterTest {

    // Refund and void on the detail screen are offered only when this filter says the account
    // can process credit.
    @Test
    public void onlyTheCreditCapabilityAllowsProcessing() {
        // Credit is second here, after debit, so a true result cannot come from looking at the
        // first entry alone.
        assertEquals(Boolean.TRUE, CanProcessCreditFilter.INSTANCE.invoke(Arrays.asList(
                MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_DEBIT,
                MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT)));
        // Two processing capabilities without credit still give false, so having some capability
        // is not enough.
        assertEquals(Boolean.FALSE, CanProcessCreditFilter.INSTANCE.invoke(Arrays.asList(
                MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_DEBIT,
                MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_AUTH_CAPTURE)));
        // An empty list gives false; an account whose capabilities have not arrived yet is treated
        // as unable to process credit.
        assertEquals(Boolean.FALSE, CanProcessCreditFilter.INSTANCE.invoke(Collections.emptyList()));
    }
}

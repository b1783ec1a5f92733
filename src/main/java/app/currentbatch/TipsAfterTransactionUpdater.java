/*
 * Callback that sets the gate's tipsAfterTransaction flag from the tipping mode and recomputes the
 * gate.
 */
package app.currentbatch;

import com.valvonix.sdk.core.enums.TippingMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TipsAfterTransactionUpdater extends Lambda implements Function1 {
    public final SettlementGateLiveData gate;

    @Override
    public final Object invoke(Object obj) {
        SettlementGateLiveData settlementGateLiveData = gate;
        // A null or different mode clears the flag, which makes the gate post false.
        settlementGateLiveData.tipsAfterTransaction = ((TippingMode) obj) == TippingMode.TIPS_AFTER_TRANSACTION;
        settlementGateLiveData.recomputeAllowed();
        return Unit.INSTANCE;
    }

    public TipsAfterTransactionUpdater(SettlementGateLiveData settlementGateLiveData) {
        super(1);
        this.gate = settlementGateLiveData;
    }
}

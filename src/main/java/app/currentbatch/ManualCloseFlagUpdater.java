/*
 * Callback that copies the manual-close permission into SettlementGateLiveData.canCloseManually
 * and recomputes the gate, which posts true only when all three of its flags are set.
 */
package app.currentbatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManualCloseFlagUpdater extends Lambda implements Function1 {
    public final SettlementGateLiveData gate;

    @Override
    public final Object invoke(Object obj) {
        Boolean flag = (Boolean) obj;
        // A null input throws before the gate changes, so a missing flag leaves the previous value
        // in place.
        Intrinsics.checkNotNullExpressionValue(flag, "canMerchantCloseSettlementGroupsManually");
        boolean booleanValue = flag;
        SettlementGateLiveData settlementGateLiveData = gate;
        settlementGateLiveData.canCloseManually = booleanValue;
        settlementGateLiveData.recomputeAllowed();
        return Unit.INSTANCE;
    }

    public ManualCloseFlagUpdater(SettlementGateLiveData settlementGateLiveData) {
        super(1);
        this.gate = settlementGateLiveData;
    }
}

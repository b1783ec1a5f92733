package app.currentbatch;

import com.valvonix.sdk.core.enums.TippingMode;

/**
 * Callback that feeds the tipping mode into the settlement gate.
 */
public final class TipsAfterTransactionUpdater extends ml.k_2 implements ll.l_2 {
    public final SettlementGateLiveData gate;

    @Override
    public final Object i(Object obj) {
        SettlementGateLiveData settlementGateLiveData = gate;
        // Null or any other mode sets this input false, which keeps the gate false.
        settlementGateLiveData.tipsAfterTransaction = ((TippingMode) obj) == TippingMode.TIPS_AFTER_TRANSACTION;
        settlementGateLiveData.recomputeAllowed();
        return al.n_2.a;
    }

    public TipsAfterTransactionUpdater(SettlementGateLiveData settlementGateLiveData) {
        super(1);
        this.gate = settlementGateLiveData;
    }
}

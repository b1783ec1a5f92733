package app.currentbatch;

/**
 * Callback that feeds the manual-close flag into the settlement gate.
 */
public final class ManualCloseFlagUpdater extends ml.k_2 implements ll.l_2 {
    public final SettlementGateLiveData gate;

    @Override
    public final Object i(Object obj) {
        Boolean flag = (Boolean) obj;
        ml.j_2.e(flag, "canMerchantCloseSettlementGroupsManually");
        boolean booleanValue = flag;
        SettlementGateLiveData settlementGateLiveData = gate;
        // Only this input changes; the other two keep their last values when the gate is
        // recomputed.
        settlementGateLiveData.canCloseManually = booleanValue;
        settlementGateLiveData.recomputeAllowed();
        return al.n_2.a;
    }

    public ManualCloseFlagUpdater(SettlementGateLiveData settlementGateLiveData) {
        super(1);
        this.gate = settlementGateLiveData;
    }
}

package app.currentbatch;

import androidx.lifecycle.w_2;

public final class SettlementGateLiveData extends w_2<Boolean> {
    public boolean canCloseGroups;
    public boolean tipsAfterTransaction;
    public boolean canCloseManually;

    /**
     * Yields true only when all three flags are true; any single false flag makes the result
     * false.
     */
    public final void recomputeAllowed() {
        i(
                canCloseGroups &&
                        tipsAfterTransaction &&
                        canCloseManually);
    }
}

/*
 * Live flag that is true only when all three booleans are set. Code that changes a field must call
 * recomputeAllowed() to publish the new value.
 */
package app.currentbatch;

import androidx.lifecycle.MediatorLiveData;

public final class SettlementGateLiveData extends MediatorLiveData<Boolean> {
    public boolean canCloseGroups;
    public boolean tipsAfterTransaction;
    public boolean canCloseManually;

    public final void recomputeAllowed() {
        postValue(
                canCloseGroups &&
                        tipsAfterTransaction &&
                        canCloseManually);
    }
}

/*
 * Posts whether manual close is shown: true only when hasCapability and canCloseManually both hold
 * and Platform.ANDROID is the same constant as Platform.TERMINAL.
 */
package app.currentbatch;

import androidx.lifecycle.MediatorLiveData;

import app.platform.Platform;

public final class ManualCloseState extends MediatorLiveData<Boolean> {
    public boolean hasCapability;
    public boolean canCloseManually = true;

    public final void refresh() {
        boolean visible;
        if (this.hasCapability && this.canCloseManually) {
            Platform.Companion.getClass();
            visible = Platform.ANDROID == Platform.TERMINAL;
        } else {
            visible = false;
        }
        postValue(visible);
    }
}

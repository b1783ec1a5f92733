package app.currentbatch;

import androidx.lifecycle.MediatorLiveData;

import app.platform.Platform;

/**
 * All three flags start false, so refresh() emits false until enabled is set.
 */
public final class ToggleStateLiveData extends MediatorLiveData<Boolean> {
    public boolean selected;
    public boolean enabled;
    public boolean locked;

    // Emits true only while enabled and either locked or selected.
    public final void refresh() {
        if (this.selected) {
            Platform.Companion.getClass();
        }
        postValue(this.enabled && (this.locked || this.selected));
    }
}

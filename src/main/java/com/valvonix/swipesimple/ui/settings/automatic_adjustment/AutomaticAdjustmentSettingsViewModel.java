package com.valvonix.swipesimple.ui.settings.automatic_adjustment;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import internal.app.common.core.model.api.settings.adjustment.automatic.AutomaticAdjustmentSettings;
import internal.app.common.core.viewmodel.BaseViewModel;
import internal.app.common.service.settings.SettingsService;

/**
 * A [BaseViewModel] used to load the automatic adjustment settings and provide this
 * information to the [AutomaticAdjustmentSettingsActivity] in an easily consumable format.
 *
 * @property settingsService The service that will be used to load the currently enabled
 *                           automatic adjustment settings
 */
public final class AutomaticAdjustmentSettingsViewModel extends BaseViewModel {

    // region Properties

    public final SettingsService settingsService;

    /**
     * Holds the settings read by the activity's callback; nothing is written here when the service
     * has none.
     */
    public final MutableLiveData<AutomaticAdjustmentSettings> settings = new MutableLiveData<>();

    // endregion

    // region Methods

    /**
     * Loads the automatic adjustment settings and publishes them to [settings] if there are any.
     */
    @Override
    public void loadData() {

        // The service can return null. In that case nothing is published, so observers keep
        // whatever they last received.
        final AutomaticAdjustmentSettings settings =
                this.settingsService.getAutomaticAdjustmentSettings();

        if (settings != null) {
            this.settings.postValue(settings);
        }
    }

    // endregion

    // region Lifecycle

    public AutomaticAdjustmentSettingsViewModel(
            final Application application,
            final SettingsService settingsService
    ) {

        super(application);

        this.settingsService = settingsService;
    }

    // endregion
}

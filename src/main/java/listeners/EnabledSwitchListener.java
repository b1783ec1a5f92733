/*
 * Reacts to the tip switch in a fixed order: it writes the new promptForTip value into the cached
 * settings, logs the change, shows or hides the tip level layout, and refreshes the description
 * text.
 */
package listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings2.SettingsRepository;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.valvonix.swipesimple.ui.settings.tip.TipSettingsActivity;

/**
 * The tip switch: stores promptForTip, shows the tip level list only while tips are on and
 * updates the description under the switch.
 */
public final class EnabledSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final TipSettingsActivity activity;
    public final ConstraintLayout layout;
    public final TextView descriptionText;

    public EnabledSwitchListener(TipSettingsActivity activity, ConstraintLayout layout, TextView descriptionText) {
        this.activity = activity;
        this.layout = layout;
        this.descriptionText = descriptionText;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsRepository repository = this.activity.viewModel.settingsService;
        // The settings are copied, not edited in place. Every field of the loaded settings is
        // passed back unchanged except the fourth argument, which takes isChecked.
        Settings s = repository.loadSettings();
        repository.cacheSettings(s.copy(s.getAutomaticAdjustment(), s.getSignatureMode(), s.isCollectTaxEnabled(), isChecked,
                s.getTipLevel1(), s.getTipLevel2(), s.getTipLevel3(), s.isOfflineModeEnabled(), s.getOfflineModeMaxAmount(),
                s.getSaveCardMode(), s.getCanUseSavedCard(), s.getReceiptCount(), s.getReceiptHeader(), s.getReceiptFooter(),
                s.getSoftwarePackage(), s.getSoftwarePackageDisplay(), s.isPrintBatchReportEnabled(), s.isQuickItemTaxable(),
                s.getQuickItemTaxRateIds()));
        repository.loggingService.info("SETTING UPDATE: promptForTipEnabled = " + isChecked);
        // The layout is GONE while tips are off, so it takes no space in the screen.
        this.layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // The LiveData value can be null before its first emission; null is treated as the tipping
        // mode not allowing tips.
        Boolean tipModeEnabled = this.activity.viewModel.tippingModeAllowsTips.getValue();
        this.descriptionText.setText(this.activity.descriptionFor(tipModeEnabled != null && tipModeEnabled, isChecked));
    }
}

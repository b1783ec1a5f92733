/*
 * Shows the automatic adjustment settings as read-only text. onCreate gets the view model,
 * inflates the layout and installs the toolbar, then looks up six text views. It observes the view
 * model's settings LiveData and fills every view each time a non-null value arrives. Four of the
 * values are shown through their description string resources, and the amount is shown through
 * toString. Because the activity is the lifecycle owner, updates only reach the views while it is
 * active.
 */
package com.valvonix.swipesimple.ui.settings.automatic_adjustment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

/**
 * A [BaseActivity] that displays the automatic adjustment settings information.
 */
public final class AutomaticAdjustmentSettingsActivity extends BaseActivity {

    /**
     * Null until onCreate assigns it, so nothing may read it before then.
     */
    public AutomaticAdjustmentSettingsViewModel viewModel;

    // region Constants

    public static final int INITIAL_VALUE = 0;

    // endregion

    // region Lifecycle

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Setup the view model
        this.viewModel =
                (AutomaticAdjustmentSettingsViewModel) this.createViewModel();

        // Setup the main layout for this activity
        this.setContentView(R.layout.activity_automatic_adjustment_settings);

        // Setup the toolbar for this activity
        final Toolbar toolbar = this.findViewById(R.id.toolbar);
        // The toolbar lookup only succeeds after setContentView has inflated the layout, which is
        // why it comes after that call.
        this.getDelegate().setSupportActionBar(toolbar);

        this.enableHomeButton();

        // Set up the views for this activity
        final TextView settingNameTextView =
                this.findViewById(R.id.auto_adjust_settings_name);
        final TextView appliesToTextView =
                this.findViewById(R.id.auto_adjust_settings_applies_to);
        final TextView adjustmentTypeTextView =
                this.findViewById(R.id.auto_adjust_settings_type);
        final TextView calculationTextView =
                this.findViewById(R.id.auto_adjust_settings_calculation);
        final TextView amountTextView =
                this.findViewById(R.id.auto_adjust_settings_amount);
        final TextView bypassTextView =
                this.findViewById(R.id.auto_adjust_settings_bypass);

        // Observe the view model's data and update the views if they are not null
        this.viewModel
                .settings
                .observe(
                        this,
                        settings -> {

                            // A null value leaves every view showing whatever it showed before.
                            if (settings == null) {
                                return;
                            }

                            settingNameTextView.setText(settings.getDescription());
                            // No currency or locale formatting is applied; the text is whatever
                            // the amount's toString returns.
                            amountTextView.setText(settings.getAmount().toString());

                            // Each of these four values supplies a string resource ID, which
                            // getString resolves to text in the current locale.
                            adjustmentTypeTextView.setText(
                                    this.getString(settings.getAdjustmentTypeDescription().getDescriptionId())
                            );
                            calculationTextView.setText(
                                    this.getString(settings.getCalculation().getDescriptionId())
                            );
                            appliesToTextView.setText(
                                    this.getString(settings.getAppliesTo().getDescriptionId())
                            );
                            bypassTextView.setText(
                                    this.getString(settings.getTipBypass().getDescriptionId())
                            );
                        }
                );
    }

    // endregion
}

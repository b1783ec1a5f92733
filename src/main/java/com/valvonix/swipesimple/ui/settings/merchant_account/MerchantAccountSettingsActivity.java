/*
 * Sets up the merchant account settings screen with data binding. onCreate creates the view model,
 * binds the layout and hands the view model to the binding, then installs the toolbar and enables
 * the home button.
 */
package com.valvonix.swipesimple.ui.settings.merchant_account;

import android.os.Bundle;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import internal.app.common.ui.settings.merchant.ActivityMerchantAccountSettingsBinding;

/**
 * A [BaseActivity] that can be used by the user to manage their
 * merchant account.
 */
public final class MerchantAccountSettingsActivity extends BaseActivity {

    public MerchantAccountSettingsViewModel viewModel;

    public ActivityMerchantAccountSettingsBinding binding;

    // region Lifecycle

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.viewModel = (MerchantAccountSettingsViewModel)
                this.createViewModel();

        this.binding = (ActivityMerchantAccountSettingsBinding)
                this.bindContentView(R.layout.activity_merchant_account_settings);

        // Must follow the bindContentView call; otherwise layout expressions see no view model.
        this.binding.setViewModel(this.viewModel);

        // The toolbar is reached through the binding instead of a view lookup.
        this.setupToolbar(this.binding.toolbar);

        this.enableHomeButton();
    }

    // endregion
}

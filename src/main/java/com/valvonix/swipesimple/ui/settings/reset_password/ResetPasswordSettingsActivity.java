/*
 * Hosts the reset-password settings screen: it obtains the view model, inflates the layout through
 * data binding, and hands the view model to the binding. It then uses the binding's toolbar as the
 * action bar and sets up a back button.
 */
package com.valvonix.swipesimple.ui.settings.reset_password;

import android.os.Bundle;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import databinding.ActivityResetPasswordSettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordSettingsActivity extends BaseActivity {
    public ActivityResetPasswordSettingsBinding binding;
    public ResetPasswordSettingsViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is stored first because the binding is given it below; a null result
        // throws UninitializedPropertyAccessException there instead of binding nothing.
        this.viewModel = (ResetPasswordSettingsViewModel) getViewModel();
        ActivityResetPasswordSettingsBinding activityBinding = (ActivityResetPasswordSettingsBinding) setContentViewBinding(R.layout.activity_reset_password_settings);
        this.binding = activityBinding;
        ResetPasswordSettingsViewModel resetPasswordSettingsViewModel = this.viewModel;
        if (resetPasswordSettingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        activityBinding.setViewModel(resetPasswordSettingsViewModel);
        ActivityResetPasswordSettingsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            setSupportActionBar(currentBinding.toolbar);
            setupBackButton();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

/*
 * Hosts the save card settings screen through data binding: it obtains the view model, inflates
 * activity_save_card_settings as a binding, gives the binding the view model so the layout can use
 * it, then makes the binding's toolbar the action bar and configures it.
 */
package com.valvonix.swipesimple.ui.settings.save_card;

import android.os.Bundle;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import app.client.main.ui.settings.savecard.ActivitySaveCardSettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SaveCardSettingsActivity extends BaseActivity {
    public SaveCardSettingsViewModel viewModel;
    public ActivitySaveCardSettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = (SaveCardSettingsViewModel) obtainViewModel();
        // Both casts assume obtainViewModel and setContentBinding return these exact types; any
        // other type throws ClassCastException.
        this.binding = (ActivitySaveCardSettingsBinding) setContentBinding(R.layout.activity_save_card_settings);
        ActivitySaveCardSettingsBinding activityBinding = this.binding;
        if (activityBinding != null) {
            SaveCardSettingsViewModel saveCardSettingsViewModel = this.viewModel;
            if (saveCardSettingsViewModel != null) {
                activityBinding.setViewModel(saveCardSettingsViewModel);
                ActivitySaveCardSettingsBinding activityBinding2 = this.binding;
                if (activityBinding2 != null) {
                    setToolbar(activityBinding2.toolbar);
                    configureActionBar();
                    return;
                }
                // Each failed null check ends in an UninitializedPropertyAccessException naming
                // the field; the throw null that follows never runs because that call always
                // throws.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

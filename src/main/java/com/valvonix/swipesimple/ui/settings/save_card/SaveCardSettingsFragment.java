/*
 * Builds the save card settings view inside a fragment: it obtains a SaveCardSettingsViewModel,
 * inflates fragment_save_card_settings as a binding, binds the view model to it, and observes the
 * view model's admin flag with a SessionActiveObserver that receives this fragment. The binding's
 * root is the view returned to the framework.
 */
package com.valvonix.swipesimple.ui.settings.save_card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import app.client.main.ui.settings.savecard.FragmentSaveCardSettingsBinding;
import app.client.main.ui.settings.savecard.SessionActiveObserver;

import kotlin.jvm.internal.Intrinsics;

public final class SaveCardSettingsFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public SaveCardSettingsViewModel viewModel;
    public FragmentSaveCardSettingsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int i = 2;
        this.viewModel = (SaveCardSettingsViewModel) BaseFragment.obtainViewModel$default(this, SaveCardSettingsViewModel.class, null, i, null);
        // The binding is kept in a field so the final check can return its root; if initBinding
        // gives null, the method ends in an UninitializedPropertyAccessException for binding.
        FragmentSaveCardSettingsBinding fragmentBinding = (FragmentSaveCardSettingsBinding) initBinding(inflater, R.layout.fragment_save_card_settings, container, false);
        this.binding = fragmentBinding;
        if (fragmentBinding != null) {
            SaveCardSettingsViewModel saveCardSettingsViewModel = this.viewModel;
            if (saveCardSettingsViewModel != null) {
                fragmentBinding.setViewModel(saveCardSettingsViewModel);
                SaveCardSettingsViewModel saveCardSettingsViewModel2 = this.viewModel;
                if (saveCardSettingsViewModel2 != null) {
                    // getViewLifecycleOwner is used rather than the fragment itself so the
                    // observer is removed when this view is destroyed; a fragment that recreates
                    // its view would otherwise keep old observers and add another each time.
                    saveCardSettingsViewModel2.sessionActive.observe(getViewLifecycleOwner(), new SessionActiveObserver(this));
                    ViewDataBinding viewBinding = this.binding;
                    if (viewBinding != null) {
                        return viewBinding.getRoot();
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

/*
 * Screen that shows why a new charge cannot be taken. onCreateView obtains the fragment-scoped
 * UnsupportedNewChargeViewModel and registers a lifecycle observer that calls start() on it at the
 * create event. It then inflates the layout and binds the view model's errorMessage5 to the
 * description TextView. The view model must be assigned before the observer is added, because the
 * observer's onCreate reads that field.
 */
package com.valvonix.swipesimple.ui.unsupported_new_charge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.BaseViewModel;
import app.viewmodel.OwnerType;
import androidx.lifecycle.DefaultLifecycleObserver;

public final class UnsupportedNewChargeFragment extends BaseFragment {
    public UnsupportedNewChargeViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        viewModel = getScopedViewModel(UnsupportedNewChargeViewModel.class, OwnerType.FRAGMENT);
        // Starts loading the view model from the fragment's lifecycle
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
                BaseViewModel baseViewModel = UnsupportedNewChargeFragment.this.viewModel;
                if (baseViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                baseViewModel.start();
            }

            @Override
            public final void onPause(LifecycleOwner owner) {}

            @Override
            public final void onResume(LifecycleOwner owner) {}

            @Override
            public final void onDestroy(LifecycleOwner owner) {}

            @Override
            public final void onStart(LifecycleOwner owner) {}

            @Override
            public final void onStop(LifecycleOwner owner) {}
        });
        View inflate = inflater.inflate(R.layout.fragment_unsupported_new_charge, container, false);
        View findViewById = inflate.findViewById(R.id.unsupported_new_charge_description_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.u\u2026_charge_description_text)");
        TextView textView = (TextView) findViewById;
        UnsupportedNewChargeViewModel unsupportedNewChargeViewModel2 = this.viewModel;
        if (unsupportedNewChargeViewModel2 != null) {
            // Observing with the view's lifecycle owner stops updates once the view is destroyed.
            // LiveData delivers the latest value when the view becomes active, so a message posted
            // before the view existed still appears.
            unsupportedNewChargeViewModel2.errorMessage5.observe(getViewLifecycleOwner(), new LiveDataObserver(new TextBinder(textView)));
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

/*
 * Builds the PIN entry screen and binds it to TransactionPinEntryViewModel. onCreateView fetches
 * the view model, registers a lifecycle observer that starts it, inflates the layout, looks up
 * four views and wires two observers: the PIN count drives the bullet text and the keypad flag
 * drives the icon and count placement. The viewModel field must be assigned first, because every
 * later step reads it and throws if it is unset.
 */
package com.valvonix.swipesimple.ui.transaction.pin_entry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.BaseViewModel;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionPinEntryFragment extends BaseFragment {
    public TransactionPinEntryViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Assigned before anything else because the lifecycle observer and both LiveData bindings
        // read this field.
        this.viewModel = BaseFragment.getActivityViewModel(this, TransactionPinEntryViewModel.class);

        // Starts the view model's loading from the fragment's lifecycle
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
                // The fragment is already created when this observer is added, so the lifecycle
                // registry replays ON_CREATE to it at once and start() runs before the layout is
                // inflated. Each onCreateView call adds another such observer, so start() runs
                // again whenever the view is recreated.
                BaseViewModel baseViewModel = TransactionPinEntryFragment.this.viewModel;
                // Throws if viewModel is unset; it was assigned just before this observer was
                // added.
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

        // attachToRoot is false because the container attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_transaction_pin_entry, viewGroup, false);
        // Each lookup throws NullPointerException if the layout lacks the id, and a view of
        // another type fails at the cast with ClassCastException.
        View findViewById = inflate.findViewById(R.id.transaction_pin_entry_layout_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.t…n_entry_layout_container)");
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
        View findViewById2 = inflate.findViewById(R.id.transaction_pin_entry_message_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.t…n_pin_entry_message_icon)");
        ImageView imageView = (ImageView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.transaction_pin_entry_char_count);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.t…ion_pin_entry_char_count)");
        TextView textView = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.transaction_pin_entry_non_integrated_keypad_bottom_guideline);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.t…_keypad_bottom_guideline)");
        // KeypadLayoutUpdater anchors the count to this guideline when no keypad is present.
        Guideline guideline = (Guideline) findViewById4;

        TransactionPinEntryViewModel transactionPinEntryViewModel = this.viewModel;
        // Throws if viewModel is unset, as in the lifecycle observer.
        if (transactionPinEntryViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Registered before the view is returned, with getViewLifecycleOwner() as the lifecycle owner; each new count
        // rebuilds the bullet text.
        transactionPinEntryViewModel.pinCharCountLiveData.observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(new PinBulletsRenderer(textView, this)));

        TransactionPinEntryViewModel transactionPinEntryViewModel2 = this.viewModel;
        if (transactionPinEntryViewModel2 != null) {
            // The keypad flag sets the enter icon and the count's position; because both observers
            // use the view lifecycle owner, LiveData removes them when the view is destroyed.
            transactionPinEntryViewModel2.hasKeypadLiveData.observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(new KeypadLayoutUpdater(imageView, constraintLayout, textView, guideline)));
            return inflate;
        }
        // Reached only when viewModel is null.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

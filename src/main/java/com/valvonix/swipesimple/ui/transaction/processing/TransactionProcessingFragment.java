/*
 * Shows a screen for a transaction in progress: two text messages and an animation. The fragment
 * gets its view model, starts it through a lifecycle observer, and binds the view model's
 * primaryMessage and secondaryMessage LiveData to two TextViews through ObserverWrapper and the
 * binder functions. Once the view exists, the animation is switched to software rendering. Each
 * call to onCreateView adds another lifecycle observer, so start runs again whenever the view is
 * recreated.
 */
package com.valvonix.swipesimple.ui.transaction.processing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionProcessingFragment extends BaseFragment {

    public TransactionProcessingViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Must be assigned before addObserver below, because the observer's onCreate reads this
        // field.
        viewModel =
                BaseFragment.getActivityViewModel(this, TransactionProcessingViewModel.class);

        // Start the view model once the fragment's lifecycle reaches this state
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
                // The fragment is already CREATED when onCreateView runs, so the lifecycle
                // registry delivers this callback synchronously inside addObserver, before the
                // layout is inflated.
                viewModel.start();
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

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_transaction_processing, container, false);

        TextView primaryMessageTextView =
                view.findViewById(R.id.transaction_processing_primary_message);
        Intrinsics.checkNotNullExpressionValue(primaryMessageTextView, "view.findViewById(R.id.t…ocessing_primary_message)");
        // Observing with the view lifecycle owner stops delivery when the view is destroyed. A
        // current value, if one is set, is delivered once the view is at least STARTED.
        viewModel.primaryMessage
                .observe(getViewLifecycleOwner(), new ObserverWrapper(new PrimaryMessageBinder(primaryMessageTextView)));

        TextView secondaryMessageTextView =
                view.findViewById(R.id.transaction_processing_secondary_message);
        Intrinsics.checkNotNullExpressionValue(secondaryMessageTextView, "view.findViewById(R.id.t…essing_secondary_message)");
        viewModel.secondaryMessage
                .observe(getViewLifecycleOwner(), new ObserverWrapper(new SecondaryMessageBinder(secondaryMessageTextView)));

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        LottieAnimationView animationView =
                view.findViewById(R.id.transaction_processing_animation);
        Intrinsics.checkNotNullExpressionValue(animationView, "view.findViewById(R.id.t…ion_processing_animation)");

        // Software mode draws the animation on the CPU instead of the hardware-accelerated path.
        animationView.setRenderMode(RenderMode.SOFTWARE);
    }
}

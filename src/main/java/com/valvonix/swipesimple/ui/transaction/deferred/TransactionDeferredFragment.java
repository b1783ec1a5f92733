/*
 * Builds the screen shown when a transaction is deferred. It gets the TransactionDeferredViewModel
 * through BaseFragment, starts it from the fragment lifecycle, inflates the layout and sets the
 * deferred-sale result icon. Selected children of the root layout start invisible and fade in
 * after one second. The card icon and last-four text are bound to the view model's cardBrand and
 * lastFour LiveData through LiveDataObserver wrappers tied to the view lifecycle, and the close
 * button gets a ViewClickHandler.
 */
package com.valvonix.swipesimple.ui.transaction.deferred;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.transaction.view.DeferredResultIconFilter;

import app.currentbatch.ViewClickHandler;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import app.viewmodel.BaseViewModel;

import kotlin.sequences.FilteringSequence;

public final class TransactionDeferredFragment extends BaseFragment {
    public static final int INITIAL_VALUE = 0;

    /**
     * Assigned at the start of onCreateView and read by the lifecycle observer and the LiveData
     * bindings. Before that it is null, which the Kotlin checks turn into an
     * uninitialized-property exception.
     */
    public TransactionDeferredViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Must be set before addObserver. The fragment is already past CREATED here, so the
        // lifecycle dispatches onCreate to the new observer during addObserver, and that callback
        // reads viewModel.
        this.viewModel = BaseFragment.getActivityViewModel(this, TransactionDeferredViewModel.class);
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onStop(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onCreate(LifecycleOwner lifecycleOwner) {
                BaseViewModel baseViewModel = TransactionDeferredFragment.this.viewModel;
                if (baseViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Each call of onCreateView adds another observer, so start runs once per created
                // view.
                baseViewModel.start();
            }

            @Override
            public void onPause(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onResume(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onDestroy(LifecycleOwner lifecycleOwner) {
            }
        });
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_transaction_deferred, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.transaction_deferred_root_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view\n            .findVi…ion_deferred_root_layout)");
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
        View findViewById2 = inflate.findViewById(R.id.transaction_deferred_result_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view\n            .findVi…ion_deferred_result_icon)");
        ((ImageView) findViewById2).setImageResource(R.drawable.ic_transaction_result_deferred_sale);
        Context context = getContext();
        // Without a context the fade is skipped, and the children keep their layout alpha.
        if (context != null) {
            // Hide the filtered children of the root layout before the delayed task runs.
            Iterator iterator = new FilteringSequence<>(ViewGroupKt.getChildren(constraintLayout), true, DeferredResultIconFilter.instance).iterator();
            while (iterator.hasNext()) {
                ((View) iterator.next()).setAlpha(0.0f);
            }
            // Handler() binds to the current thread's looper, which is the main thread during
            // onCreateView, so the fade runs on the UI thread 1000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Fades the hidden children back in.
                    Iterator fadeIn = new FilteringSequence<>(ViewGroupKt.getChildren(constraintLayout), true, DeferredResultIconFilter.instance).iterator();
                    while (fadeIn.hasNext()) {
                        ((View) fadeIn.next()).animate().alpha(1.0f).start();
                    }
                }
            }, 1000);
        }
        View findViewById3 = inflate.findViewById(R.id.transaction_deferred_card_info_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view\n            .findVi…_deferred_card_info_icon)");
        ImageView imageView = (ImageView) findViewById3;
        TransactionDeferredViewModel transactionDeferredViewModel = this.viewModel;
        if (transactionDeferredViewModel != null) {
            LiveData liveData = transactionDeferredViewModel.cardBrand;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            CardBrandIconBinder cardBrandIconBinder = new CardBrandIconBinder(imageView);
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so a recreated view does not stack observers on the same LiveData.
            liveData.observe(viewLifecycleOwner, new LiveDataObserver(cardBrandIconBinder));
            View findViewById4 = inflate.findViewById(R.id.transaction_deferred_card_info_last_four_text);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view\n            .findVi…card_info_last_four_text)");
            TextView textView = (TextView) findViewById4;
            TransactionDeferredViewModel transactionDeferredViewModel2 = this.viewModel;
            if (transactionDeferredViewModel2 != null) {
                LiveData liveData2 = transactionDeferredViewModel2.lastFour;
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                LastFourTextBinder lastFourTextBinder = new LastFourTextBinder(textView);
                // LiveData delivers its latest value once the observer is active, so digits posted
                // before the view existed still appear.
                liveData2.observe(viewLifecycleOwner2, new LiveDataObserver(lastFourTextBinder));
                View findViewById5 = inflate.findViewById(R.id.transaction_deferred_close_button);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "view\n            .findVi…on_deferred_close_button)");
                ((Button) findViewById5).setOnClickListener(new ViewClickHandler(13, this));
                // The inflated view is returned only after every binding is in place; each path
                // with a missing viewModel throws instead.
                return inflate;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

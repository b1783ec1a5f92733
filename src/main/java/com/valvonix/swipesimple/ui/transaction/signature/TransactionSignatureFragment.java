/*
 * Builds the signature capture screen: inflates the layout, fetches the
 * TransactionSignatureViewModel and wires the gesture overlay and the clear and continue buttons.
 * A completed gesture clears isBlank, which SignatureSubmitHandler reads to choose between the
 * blank-signature warning and capturing the bitmap. submitEvent is observed with the view's
 * lifecycle owner, and a lifecycle observer starts the view model on create.
 */
package com.valvonix.swipesimple.ui.transaction.signature;

import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.common.ViewClickListener;
import app.itemcatalog.ui.ClickActionListener;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionSignatureFragment extends BaseFragment {

  public static final int INITIAL_VALUE = 0;

  /**
   * Assigned in onCreateView; reading it before then ends in the uninitialized-property exception.
   */
  public TransactionSignatureViewModel viewModel;
  // Stays true until a gesture has been completed on the signature overlay.
  public final AtomicBoolean isBlank = new AtomicBoolean(true);

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // Must be assigned before the lifecycle observer or the submit handler read it.
    TransactionSignatureViewModel transactionSignatureViewModel = BaseFragment.getActivityViewModel(this, TransactionSignatureViewModel.class);
    this.viewModel = transactionSignatureViewModel;
    // Reset on every view creation so a recreated view starts blank even if this fragment instance
    // kept its earlier state.
    this.isBlank.set(true);
    // Only onCreate does work: it calls start on the view model. The other callbacks
    // are deliberately empty.
    DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
      @Override
      public void onCreate(LifecycleOwner owner) {
        TransactionSignatureViewModel model = TransactionSignatureFragment.this.viewModel;
        if (model == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
        model.start();
      }

      @Override
      public void onPause(LifecycleOwner owner) {
      }

      @Override
      public void onResume(LifecycleOwner owner) {
      }

      @Override
      public void onDestroy(LifecycleOwner owner) {
      }

      @Override
      public void onStart(LifecycleOwner owner) {
      }

      @Override
      public void onStop(LifecycleOwner owner) {
      }
    };
    // Because it is added here, the observer is brought up to the fragment's current state at
    // once, so onCreate runs during this call if the fragment is already created.
    getLifecycle().addObserver(lifecycleObserver);
    // attachToRoot is false; the container only supplies layout parameters and the fragment
    // manager attaches the view.
    View inflate = layoutInflater.inflate(R.layout.fragment_transaction_signature, viewGroup, false);
    View findViewById = inflate.findViewById(R.id.transaction_signature_gesture_overlay);
    Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.t\u2026ignature_gesture_overlay)");
    GestureOverlayView gestureOverlayView2 = (GestureOverlayView) findViewById;
    gestureOverlayView2.addOnGestureListener(new GestureOverlayView.OnGestureListener() {
      @Override
      public void onGestureStarted(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
      }

      @Override
      public void onGesture(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
      }

      @Override
      public void onGestureEnded(GestureOverlayView gestureOverlayView,
          MotionEvent motionEvent) {
        // Only a finished stroke counts; a cancelled gesture leaves the flag unchanged.
        TransactionSignatureFragment.this.isBlank.set(false);
      }

      @Override
      public void onGestureCancelled(GestureOverlayView gestureOverlayView,
          MotionEvent motionEvent) {
      }
    });
    View findViewById2 = inflate.findViewById(R.id.transaction_signature_clear_button);
    Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.t\u2026n_signature_clear_button)");
    ((Button) findViewById2).setOnClickListener(new ClickActionListener(gestureOverlayView2, 3, this));
    View findViewById3 = inflate.findViewById(R.id.transaction_signature_continue_button);
    Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.t\u2026ignature_continue_button)");
    ((Button) findViewById3).setOnClickListener(new ViewClickListener(14, this));
    TransactionSignatureViewModel transactionSignatureViewModel2 = this.viewModel;
    if (transactionSignatureViewModel2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
    LifecycleOwner appContext = getViewLifecycleOwner();
    // The handler keeps this overlay so it renders exactly the view the user drew on.
    SignatureSubmitHandler submittedAction = new SignatureSubmitHandler(this, gestureOverlayView2);
    // LiveData removes this observer when the view is destroyed, so each new view gets its own
    // observer.
    transactionSignatureViewModel2.submitEvent.observe(appContext, new SignatureObserverAdapter(submittedAction));
    return inflate;
  }
}

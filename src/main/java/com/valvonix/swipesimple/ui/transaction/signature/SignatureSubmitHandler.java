/*
 * Runs the submit step for the signature screen each time submitEvent fires. If the fragment's
 * isBlank flag is still set, it shows a yes/no dialog about a blank signature. Otherwise it
 * renders the gesture overlay into an ARGB_8888 bitmap and attaches it to the transaction
 * controller's active transaction, if there is one.
 */
package com.valvonix.swipesimple.ui.transaction.signature;

import kotlin.Unit;

import android.app.AlertDialog;
import android.app.Application;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ui.dialog2.GreenKeyDialogListener;
import listeners.DialogClickListener;
import app.transaction.TransactionController;

import com.valvonix.sdk.core.Transaction;
import com.valvonix.swipesimple.R;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.view.ViewPropertyAnimatorCompat;

public final class SignatureSubmitHandler extends Lambda implements Function1 {
    public final TransactionSignatureFragment fragment;
    public final GestureOverlayView overlay;

    public SignatureSubmitHandler(TransactionSignatureFragment transactionSignatureFragment, GestureOverlayView gestureOverlayView) {
        super(1);
        this.fragment = transactionSignatureFragment;
        this.overlay = gestureOverlayView;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = (Unit) obj;
        TransactionSignatureFragment fragment = this.fragment;
        // The fragment's gesture listener clears isBlank when a stroke ends, so the flag stays
        // true until the user has drawn something.
        if (fragment.isBlank.get()) {
            // The No button has no listener and only dismisses the dialog; Yes goes to a
            // DialogClickListener holding the fragment.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext()).setMessage(R.string.blank_signature_warning).setPositiveButton(R.string.lbl_yes, new DialogClickListener(11, fragment)).setNegativeButton(R.string.lbl_no, null);
            Intrinsics.checkNotNullExpressionValue(builder, "Builder(context)\n       \u2026on(R.string.lbl_no, null)");
            builder.setOnKeyListener(new GreenKeyDialogListener());
            builder.create().show();
        } else {
            // Render the signature overlay into a bitmap; the view has to be laid out first.
            View view = this.overlay;
            if (!androidx.core.view.ViewCompat.isLaidOut(view)) {
                throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
            }
            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            // Shifting by the negative scroll offsets puts the visible part of the view at the
            // bitmap origin; with scrollY 40, content at y=40 is drawn into row 0.
            canvas.translate(-(float) view.getScrollX(), -(float) view.getScrollY());
            view.draw(canvas);
            TransactionSignatureViewModel transactionSignatureViewModel = fragment.viewModel;
            if (transactionSignatureViewModel != null) {
                Application application = transactionSignatureViewModel.getApplication();
                TransactionController transactionController = transactionSignatureViewModel.transactionManager;
                Transaction transaction = transactionController.activeTransaction;
                // With no active transaction the bitmap is dropped and nothing is reported.
                if (transaction != null) {
                    transaction.attachSignature(application, createBitmap);
                }
            } else {
                // Reaching this means viewModel was never assigned in onCreateView; the Kotlin
                // helper throws, so throw null is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Shows the non-cancelable tips progress dialog while a batch is processing and hides it when
 * idle, writing the progress into the dialog's second message line.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import android.app.AlertDialog;
import android.widget.TextView;

import app.batch.tip.BatchState;

import com.valvonix.swipesimple.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PendingDialogUpdater extends Lambda implements Function1 {
    public final AlertDialog dialog;
    public final TextView messageView;
    public final CurrentBatchListFragment fragment;


    @Override
    public Object invoke(Object value) {
        BatchState batchState = (BatchState) value;

        // hide() keeps the dialog reusable for the next Processing state; the fragment dismisses
        // it when its view is destroyed. Any other BatchState leaves the dialog as it is.
        if (batchState instanceof BatchState.Idle) {
            this.dialog.hide();
        } else if (batchState instanceof BatchState.Processing) {
            BatchState.Processing processing = (BatchState.Processing) batchState;
            // Example: a currentIndex of 2 and a totalCount of 5 fill the template's two arguments
            // in that order.
            String statusMessage = fragment.getString(
                    R.string.lbl_pending_tips_processing_template,
                    processing.currentIndex,
                    processing.totalCount
            );

            this.messageView.setText(statusMessage);
            this.dialog.show();
        }

        return Unit.INSTANCE;
    }

    public PendingDialogUpdater(AlertDialog dialog, TextView messageView, CurrentBatchListFragment fragment) {
        super(1);
        this.dialog = dialog;
        this.messageView = messageView;
        this.fragment = fragment;
    }
}

/*
 * Shows firmware update progress and its outcome on a screen kept awake, driven by two LiveData
 * streams from FirmwareUpdateProcessingViewModel. onCreate obtains the view model, inflates the
 * layout and binds each view into a field. Only after all fields are bound does it register
 * ProgressObserver on progress and CompletionObserver on updateResult, so both observers can rely
 * on the fields. ProgressObserver moves the bar and both percent labels, and at 100 swaps them for
 * the completion label. CompletionObserver hides the progress views once a result arrives, then
 * either starts ProcessingCountdownTimer on success or switches to error texts and the close
 * button on failure.
 */
package com.valvonix.swipesimple.ui.settings.device_management.firmware_update;

import kotlin.Unit;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.currentbatch.ViewClickHandler;
import app.request.LifecycleExtKt;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import firmwareupdate.ProcessingCountdownTimer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirmwareUpdateProcessingActivity extends BaseActivity {
    /**
     * Same value as the initial progress that FirmwareUpdateProcessingViewModel stores in its
     * progress LiveData.
     */
    public static final int DEFAULT_PROGRESS = 0;

    /**
     * The view fields stay null until onCreate binds them. Every access below checks for null and
     * throws UninitializedPropertyAccessException naming the field, so touching one before
     * onCreate fails with that field's name instead of a bare NullPointerException.
     */
    public TextView progressTitle;
    public TextView progressMessageLabel;
    public TextView progressCompleteMessageLabel;
    public ProgressBar progressBar;
    public TextView progressPercent;
    /**
     * Assigned first in onCreate, before any observer is registered, because both registrations
     * read progress and updateResult from it.
     */
    public FirmwareUpdateProcessingViewModel viewModel;
    public TextView progressDetailPercent;
    public Button closeButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = (FirmwareUpdateProcessingViewModel) initViewModel();
        // Flag 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, so the display stays on
        // while this window is visible during the update.
        getWindow().addFlags(128);
        // The layout must be set before the findViewById calls below; otherwise each lookup
        // returns null and the following checkNotNullExpressionValue throws a
        // NullPointerException.
        setContentView(R.layout.activity_firmware_update_processing);
        View viewFindViewById2 = findViewById(R.id.firmware_update_progress_title_label);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(R.id.firmwa…ate_progress_title_label)");
        this.progressTitle = (TextView) viewFindViewById2;
        View viewFindViewById3 = findViewById(R.id.firmware_update_progress_message_label);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(R.id.firmwa…e_progress_message_label)");
        this.progressMessageLabel = (TextView) viewFindViewById3;
        View viewFindViewById4 = findViewById(R.id.firmware_update_progress_complete_message_label);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(R.id.firmwa…s_complete_message_label)");
        this.progressCompleteMessageLabel = (TextView) viewFindViewById4;
        View viewFindViewById5 = findViewById(R.id.firmware_update_progress_bar);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(R.id.firmware_update_progress_bar)");
        this.progressBar = (ProgressBar) viewFindViewById5;
        View viewFindViewById6 = findViewById(R.id.firmware_update_progress_percent_label);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(R.id.firmwa…e_progress_percent_label)");
        this.progressPercent = (TextView) viewFindViewById6;
        View viewFindViewById7 = findViewById(R.id.firmware_update_progress_detail_percent_label);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(R.id.firmwa…ess_detail_percent_label)");
        this.progressDetailPercent = (TextView) viewFindViewById7;
        View viewFindViewById8 = findViewById(R.id.firmware_update_progress_close_button);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "findViewById(R.id.firmwa…te_progress_close_button)");
        this.closeButton = (Button) viewFindViewById8;
        // The listener is attached through the local reference, which is the same object stored in
        // closeButton. CompletionObserver makes this button visible in the failure case.
        viewFindViewById8.setOnClickListener(new ViewClickHandler(6, this));
        FirmwareUpdateProcessingViewModel firmwareUpdateProcessingViewModel = this.viewModel;
        if (firmwareUpdateProcessingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both registrations come after every view field is bound, so neither observer can reach
        // an unbound view when it runs.
        LifecycleExtKt.observeWithLifecycle(firmwareUpdateProcessingViewModel.progress, this, new ProgressObserver());
        FirmwareUpdateProcessingViewModel firmwareUpdateProcessingViewModel2 = this.viewModel;
        if (firmwareUpdateProcessingViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LifecycleExtKt.observeWithLifecycle(firmwareUpdateProcessingViewModel2.updateResult, this, new CompletionObserver());
    }

    /**
     * Handles updateResult values. The three progress views are hidden on every call, whatever the
     * value. TRUE then starts a ProcessingCountdownTimer for this activity. FALSE swaps the title
     * and message to the error strings, shows closeButton and hides the completion label. Null
     * changes nothing further.
     */
    public final class CompletionObserver extends Lambda implements Function1 {
        public CompletionObserver() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            Boolean areEqual = (Boolean) obj;
            FirmwareUpdateProcessingActivity firmwareUpdateProcessingActivity = FirmwareUpdateProcessingActivity.this;
            View view = firmwareUpdateProcessingActivity.progressBar;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            view.setVisibility(View.GONE);
            View view2 = firmwareUpdateProcessingActivity.progressPercent;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressPercent");
                throw null;
            }
            view2.setVisibility(View.GONE);
            View view3 = firmwareUpdateProcessingActivity.progressDetailPercent;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressDetailPercent");
                throw null;
            }
            view3.setVisibility(View.GONE);
            // Intrinsics.areEqual compares with equals and accepts null, so a null Boolean matches
            // neither branch instead of failing on unboxing.
            if (Intrinsics.areEqual(areEqual, Boolean.TRUE)) {
                new ProcessingCountdownTimer(firmwareUpdateProcessingActivity).start();
            } else if (Intrinsics.areEqual(areEqual, Boolean.FALSE)) {
                TextView textView = firmwareUpdateProcessingActivity.progressTitle;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressTitle");
                    throw null;
                }
                textView.setText(firmwareUpdateProcessingActivity.getString(R.string.lbl_firmware_update_errored_title));
                TextView textView2 = firmwareUpdateProcessingActivity.progressMessageLabel;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressMessageLabel");
                    throw null;
                }
                textView2.setText(firmwareUpdateProcessingActivity.getString(R.string.lbl_firmware_update_errored_message));
                Button button = firmwareUpdateProcessingActivity.closeButton;
                if (button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("closeButton");
                    throw null;
                }
                button.setVisibility(View.VISIBLE);
                TextView textView3 = firmwareUpdateProcessingActivity.progressCompleteMessageLabel;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressCompleteMessageLabel");
                    throw null;
                }
                // Hidden so that a completion label shown by ProgressObserver at 100 does not stay
                // next to the error text.
                textView3.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles each progress value. It sets the bar and formats the same integer into both percent
     * templates, and at exactly 100 it hides those three views and shows the completion label.
     * Example: 42 sets the bar to 42 and fills 42 into both labels; 100 fills in 100 and then
     * hides them.
     */
    public final class ProgressObserver extends Lambda implements Function1 {
        public ProgressObserver() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            Integer num = (Integer) obj;
            int i = Build.VERSION.SDK_INT;
            FirmwareUpdateProcessingActivity firmwareUpdateProcessingActivity = FirmwareUpdateProcessingActivity.this;
            // Both API-level branches call setProgress with the same value, so the bar behaves the
            // same below and above Android N.
            if (i >= Build.VERSION_CODES.N) {
                ProgressBar progressBar = firmwareUpdateProcessingActivity.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                // A null progress value fails here with a NullPointerException, before the bar or
                // either label changes.
                Intrinsics.checkNotNullExpressionValue(num, "it");
                progressBar.setProgress(num.intValue());
            } else {
                ProgressBar progressBar2 = firmwareUpdateProcessingActivity.progressBar;
                if (progressBar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(num, "it");
                progressBar2.setProgress(num.intValue());
            }
            TextView textView = firmwareUpdateProcessingActivity.progressPercent;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressPercent");
                throw null;
            }
            textView.setText(firmwareUpdateProcessingActivity.getString(R.string.lbl_firmware_update_activity_percentage_template, num));
            TextView textView2 = firmwareUpdateProcessingActivity.progressDetailPercent;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressDetailPercent");
                throw null;
            }
            textView2.setText(firmwareUpdateProcessingActivity.getString(R.string.lbl_firmware_update_activity_proportion_of_100_template, num));
            // Only an exact 100 switches to the completion view. Every other value, including
            // anything above 100, leaves visibility as it was.
            if (num.intValue() == 100) {
                View view = firmwareUpdateProcessingActivity.progressBar;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                view.setVisibility(View.GONE);
                View view2 = firmwareUpdateProcessingActivity.progressPercent;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressPercent");
                    throw null;
                }
                view2.setVisibility(View.GONE);
                View view3 = firmwareUpdateProcessingActivity.progressDetailPercent;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressDetailPercent");
                    throw null;
                }
                view3.setVisibility(View.GONE);
                TextView textView3 = firmwareUpdateProcessingActivity.progressCompleteMessageLabel;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressCompleteMessageLabel");
                    throw null;
                }
                textView3.setVisibility(View.VISIBLE);
            }
            return Unit.INSTANCE;
        }
    }
}

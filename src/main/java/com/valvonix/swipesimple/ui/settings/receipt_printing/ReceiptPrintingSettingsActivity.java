/*
 * Shows receipt printing settings as a radio group of three options, inflated after the view model
 * is obtained. A checked-change listener built from the three buttons and this activity handles
 * user picks. Two LiveData observers push view model state back into the same buttons:
 * ReceiptOptionObserver for the stored receipt count and SessionActiveObserver for the admin flag.
 * Both observers are tied to this activity's lifecycle.
 */
package com.valvonix.swipesimple.ui.settings.receipt_printing;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import com.valvonix.swipesimple.ui.settings.signature.SessionActiveObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptPrintingSettingsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreate and null before that; the null checks below turn that case into an
     * UninitializedPropertyAccessException.
     */
    public ReceiptPrintingSettingsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained before setContentView; the cast throws ClassCastException if initViewModel
        // returns another view model type.
        this.viewModel = (ReceiptPrintingSettingsViewModel) initViewModel();
        setContentView(R.layout.activity_receipt_printing_settings);
        View toolbarView = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) toolbarView;
        getDelegate().setSupportActionBar(toolbar);
        enableHomeAsUp();
        View radioGroupView = findViewById(R.id.receipt_printing_settings_radio_group);
        Intrinsics.checkNotNullExpressionValue(radioGroupView, "findViewById(R.id.receipt_printing_settings_radio_group)");
        RadioGroup radioGroup = (RadioGroup) radioGroupView;
        View option0View = findViewById(R.id.receipt_printing_option_0);
        Intrinsics.checkNotNullExpressionValue(option0View, "findViewById(R.id.receipt_printing_option_0)");
        RadioButton radioButton = (RadioButton) option0View;
        View option1View = findViewById(R.id.receipt_printing_option_1);
        Intrinsics.checkNotNullExpressionValue(option1View, "findViewById(R.id.receipt_printing_option_1)");
        RadioButton radioButton2 = (RadioButton) option1View;
        View option2View = findViewById(R.id.receipt_printing_option_2);
        Intrinsics.checkNotNullExpressionValue(option2View, "findViewById(R.id.receipt_printing_option_2)");
        RadioButton radioButton3 = (RadioButton) option2View;
        radioGroup.setOnCheckedChangeListener(new ReceiptOptionCheckedChangeListener(radioButton, radioButton2, radioButton3, this));
        ReceiptPrintingSettingsViewModel receiptPrintingSettingsViewModel = this.viewModel;
        if (receiptPrintingSettingsViewModel != null) {
            // With the activity as owner, values reach the observer only while the activity is at
            // least started, and the observer is removed when it is destroyed; a value the view
            // model posted before this call is still delivered once the activity is active.
            receiptPrintingSettingsViewModel.receiptOption.observe(this, new ReceiptOptionObserver(radioButton, radioButton2, radioButton3));
            ReceiptPrintingSettingsViewModel receiptPrintingSettingsViewModel2 = this.viewModel;
            if (receiptPrintingSettingsViewModel2 != null) {
                receiptPrintingSettingsViewModel2.sessionActive.observe(this, new SessionActiveObserver(radioButton, radioButton2, radioButton3));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

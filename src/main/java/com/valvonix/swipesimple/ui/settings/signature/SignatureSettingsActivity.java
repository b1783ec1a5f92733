/*
 * Shows signature settings as a radio group with never, always and above 25 options. The view
 * model is obtained before the layout is inflated, and the toolbar becomes the support action bar
 * with home-as-up enabled. User picks go to a checked-change listener holding the three buttons
 * and this activity. Two observers on this activity's lifecycle feed view model state back:
 * SignatureModeObserver for the stored mode and SessionActiveObserver for the admin flag.
 */
package com.valvonix.swipesimple.ui.settings.signature;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureSettingsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set once in onCreate; the nested null checks turn a missing view model into an
     * UninitializedPropertyAccessException instead of a NullPointerException.
     */
    public SignatureSettingsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = (SignatureSettingsViewModel) initViewModel();
        setContentView(R.layout.activity_signature_settings);
        View toolbarView = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) toolbarView;
        getDelegate().setSupportActionBar(toolbar);
        enableHomeAsUp();
        View radioGroupView = findViewById(R.id.signature_settings_radio_group);
        Intrinsics.checkNotNullExpressionValue(radioGroupView, "findViewById(R.id.signature_settings_radio_group)");
        RadioGroup radioGroup = (RadioGroup) radioGroupView;
        View neverOptionView = findViewById(R.id.signature_option_never);
        Intrinsics.checkNotNullExpressionValue(neverOptionView, "findViewById(R.id.signature_option_never)");
        RadioButton radioButton = (RadioButton) neverOptionView;
        View alwaysOptionView = findViewById(R.id.signature_option_always);
        Intrinsics.checkNotNullExpressionValue(alwaysOptionView, "findViewById(R.id.signature_option_always)");
        RadioButton radioButton2 = (RadioButton) alwaysOptionView;
        View above25OptionView = findViewById(R.id.signature_option_above_25);
        Intrinsics.checkNotNullExpressionValue(above25OptionView, "findViewById(R.id.signature_option_above_25)");
        RadioButton radioButton3 = (RadioButton) above25OptionView;
        radioGroup.setOnCheckedChangeListener(new SignatureOptionCheckedChangeListener(radioButton, radioButton2, radioButton3, this));
        SignatureSettingsViewModel signatureSettingsViewModel = this.viewModel;
        if (signatureSettingsViewModel != null) {
            // Observers registered with this activity receive values only while it is started, and
            // a signatureMode value already posted is delivered once that happens.
            signatureSettingsViewModel.signatureMode.observe(this, new SignatureModeObserver(radioButton, radioButton2, radioButton3));
            SignatureSettingsViewModel signatureSettingsViewModel2 = this.viewModel;
            if (signatureSettingsViewModel2 != null) {
                signatureSettingsViewModel2.sessionActive.observe(this, new SessionActiveObserver(radioButton, radioButton2, radioButton3));
                return;
            }
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // never runs; the method returns normally only through the return above.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}

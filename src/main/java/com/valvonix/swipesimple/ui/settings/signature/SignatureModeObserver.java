/*
 * Checks the radio button that matches the observed signature mode, so the screen shows the stored
 * choice.
 */
package com.valvonix.swipesimple.ui.settings.signature;

import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;

/**
 * Checks the radio button of the observed signature mode. UNKNOWN and null check none.
 */
public final class SignatureModeObserver implements Observer<Settings.SignatureMode> {
    public final RadioButton neverOption;
    public final RadioButton alwaysOption;
    public final RadioButton above25Option;

    public SignatureModeObserver(RadioButton neverOption, RadioButton alwaysOption, RadioButton above25Option) {
        this.neverOption = neverOption;
        this.alwaysOption = alwaysOption;
        this.above25Option = above25Option;
    }

    @Override
    public final void onChanged(Settings.SignatureMode signatureMode) {
        // Comparing enum values with == handles a null mode without throwing. A null mode, or any
        // mode other than NEVER, ALWAYS or ABOVE_25, reaches no branch and leaves every button as
        // it was.
        if (signatureMode == Settings.SignatureMode.NEVER) {
            this.neverOption.setChecked(true);
        } else if (signatureMode == Settings.SignatureMode.ALWAYS) {
            this.alwaysOption.setChecked(true);
        } else if (signatureMode == Settings.SignatureMode.ABOVE_25) {
            this.above25Option.setChecked(true);
        }
    }
}

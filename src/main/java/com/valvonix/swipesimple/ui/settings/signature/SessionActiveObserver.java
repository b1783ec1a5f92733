/*
 * Enables or disables the never, always and above-25 signature options from the observed session
 * flag, so all three always change together.
 */
package com.valvonix.swipesimple.ui.settings.signature;

import android.widget.RadioButton;

import androidx.lifecycle.Observer;

/**
 * Enables the three options only while the session may edit settings.
 */
public final class SessionActiveObserver implements Observer<Boolean> {
    public final RadioButton neverOption;
    public final RadioButton alwaysOption;
    public final RadioButton above25Option;

    public SessionActiveObserver(RadioButton neverOption, RadioButton alwaysOption, RadioButton above25Option) {
        this.neverOption = neverOption;
        this.alwaysOption = alwaysOption;
        this.above25Option = above25Option;
    }

    @Override
    public final void onChanged(Boolean isSessionActive) {
        // Unboxing throws on a null emission. true enables all three buttons and false disables
        // them, and neither changes which one is checked.
        boolean enabled = isSessionActive.booleanValue();
        this.neverOption.setEnabled(enabled);
        this.alwaysOption.setEnabled(enabled);
        this.above25Option.setEnabled(enabled);
    }
}

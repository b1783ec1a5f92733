/*
 * Checks the radio button whose position matches the observed receipt option; for example, 2
 * checks option2.
 */
package com.valvonix.swipesimple.ui.settings.receipt_printing;

import android.widget.RadioButton;

import androidx.lifecycle.Observer;

/**
 * Checks the radio button of the observed receipt option (0, 1 or 2); any other value checks none.
 */
public final class ReceiptOptionObserver implements Observer<Integer> {
    public final RadioButton option0;
    public final RadioButton option1;
    public final RadioButton option2;

    public ReceiptOptionObserver(RadioButton option0, RadioButton option1, RadioButton option2) {
        this.option0 = option0;
        this.option1 = option1;
        this.option2 = option2;
    }

    @Override
    public final void onChanged(Integer receiptOption) {
        // Unboxing throws if the observed source emits null. A value outside 0 to 2, such as 3,
        // matches no branch and leaves the buttons as they are.
        int option = receiptOption.intValue();
        if (option == 0) {
            this.option0.setChecked(true);
        } else if (option == 1) {
            this.option1.setChecked(true);
        } else if (option == 2) {
            this.option2.setChecked(true);
        }
    }
}

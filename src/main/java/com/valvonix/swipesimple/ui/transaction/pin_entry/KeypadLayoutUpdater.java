/*
 * Updates the PIN entry screen when the keypad-presence flag changes: it swaps the enter-button
 * icon and moves the character-count text's bottom constraint. The four views are captured at
 * construction, and the fragment registers this updater as an observer of hasKeypadLiveData.
 */
package com.valvonix.swipesimple.ui.transaction.pin_entry;

import kotlin.Unit;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import com.valvonix.swipesimple.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeypadLayoutUpdater extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ConstraintLayout containerLayout;
    public final TextView charCountText;
    public final Guideline keypadGuideline;
    public final ImageView messageIcon;

    public KeypadLayoutUpdater(ImageView imageView, ConstraintLayout constraintLayout, TextView textView, Guideline guideline) {
        super(1);
        this.messageIcon = imageView;
        this.containerLayout = constraintLayout;
        this.charCountText = textView;
        this.keypadGuideline = guideline;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        Boolean hasKeypad = bool;
        // Throws NullPointerException if the LiveData delivers null.
        Intrinsics.checkNotNullExpressionValue(hasKeypad, "hasKeypad");
        boolean hasKeypadValue = hasKeypad.booleanValue();
        // Starts with the integrated-keypad icon and switches to the soft-keypad icon only when
        // the flag is false.
        int i = R.drawable.ic_enter_button_integrated_keypad;
        ImageView imageView = this.messageIcon;
        if (!hasKeypadValue) {
            i = R.drawable.ic_enter_button_soft_keypad;
        }
        imageView.setImageResource(i);
        // Re-anchor the character count depending on which keypad is in use
        ConstraintLayout layout = this.containerLayout;
        if (!hasKeypad.booleanValue()) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);
            // ConstraintSet side 4 is BOTTOM and 3 is TOP, so without a keypad the count's bottom
            // is attached to the guideline's top and the count ends above it.
            constraintSet.connect(this.charCountText.getId(), 4, this.keypadGuideline.getId(), 3);
            constraintSet.applyTo(layout);
            return Unit.INSTANCE;
        }
        ConstraintSet constraintSet2 = new ConstraintSet();
        constraintSet2.clone(this.containerLayout);
        // With a keypad the count's bottom is pinned to the container's bottom instead; cloning
        // first keeps the layout's other constraints, so only this connection changes.
        constraintSet2.connect(this.charCountText.getId(), 4, layout.getId(), 4);
        constraintSet2.applyTo(layout);
        return Unit.INSTANCE;
    }
}

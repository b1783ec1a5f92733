/*
 * Shows the PIN character count as a row of bullets in a TextView, rebuilding the whole string on
 * each change of pinCharCountLiveData. The bullet glyph comes from a string resource read through
 * the fragment.
 */
package com.valvonix.swipesimple.ui.transaction.pin_entry;

import kotlin.Unit;

import android.widget.TextView;

import com.valvonix.swipesimple.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinBulletsRenderer extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final TransactionPinEntryFragment fragment;
    public final TextView textView;

    public PinBulletsRenderer(TextView textView, TransactionPinEntryFragment transactionPinEntryFragment) {
        super(1);
        this.textView = textView;
        this.fragment = transactionPinEntryFragment;
    }

    @Override
    public final Unit invoke(Integer num) {
        Integer pinCharCount = num;
        StringBuilder stringBuilder = new StringBuilder();
        Intrinsics.checkNotNullExpressionValue(pinCharCount, "pinCharCount");
        int count = pinCharCount.intValue();
        // One bullet per entered PIN character, separated by two spaces
        for (int i = 0; i < count; i++) {
            // The separator goes before every bullet except the first, so a count of 3 gives
            // bullet, two spaces, bullet, two spaces, bullet; a count of 0 gives an empty string
            // that clears the view.
            if (i > 0) {
                stringBuilder.append("  ");
            }
            // Fragment.getString needs the fragment attached to a context; the resource is looked
            // up again on each pass.
            stringBuilder.append(this.fragment.getString(R.string.unicode_bullet_point));
        }
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder()\n        \u2026              .toString()");
        this.textView.setText(string);
        return Unit.INSTANCE;
    }
}

/*
 * Button whose look is fixed by one XML attribute. It forces all-caps text and sets the text size
 * from a dimension. It then reads the first attribute of the PrimaryButton styleable as a style
 * number, which chooses both a background drawable and a text color list.
 */
package com.valvonix.swipesimple.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.valvonix.swipesimple.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class PrimaryButton extends AppCompatButton {
    public PrimaryButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int backgroundRes;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        setAllCaps(true);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension, since that already
        // returns pixels.
        setTextSize(0, getResources().getDimension(R.dimen.primary_button_text_size));
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.PrimaryButton, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…imaryButton, defStyle, 0)");
        // An absent attribute reads as 0, the blue style.
        int buttonStyle = obtainStyledAttributes.getInt(0, 0);
        if (buttonStyle == 0) {
            backgroundRes = R.drawable.primary_button_blue_background;
        } else if (buttonStyle == 1) {
            backgroundRes = R.drawable.primary_button_red_background;
        } else if (buttonStyle == 2) {
            backgroundRes = R.drawable.primary_button_white_with_blue_background;
        } else if (buttonStyle == 3) {
            backgroundRes = R.drawable.primary_button_white_with_red_background;
        } else if (buttonStyle != 4) {
            backgroundRes = R.drawable.primary_button_blue_background;
        } else {
            backgroundRes = R.drawable.primary_button_white_with_black_background;
        }
        Context context2 = getContext();
        setBackground(ContextCompat.getDrawable(context2, backgroundRes));
        int textColorRes = buttonStyle == 0 ? R.drawable.button_blue_text : buttonStyle == 1 ? R.drawable.primary_button_red_text : buttonStyle == 2 ? R.drawable.primary_button_white_with_blue_text : buttonStyle == 3 ? R.drawable.primary_button_white_with_red_text : buttonStyle == 4 ? R.drawable.primary_button_white_with_black_text : R.drawable.button_blue_text;
        setTextColor(ContextCompat.getColorStateList(getContext(), textColorRes));
        // recycle returns the TypedArray to a shared pool, so it must come after the last read.
        obtainStyledAttributes.recycle();
    }
}

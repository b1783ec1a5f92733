/*
 * Colors the two main buttons of an AlertDialog once it appears: the positive button gets the blue
 * color resource and the negative button gets the black one.
 */
package melsaren;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.valvonix.sdk.R;
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonColorizer implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public ButtonColorizer(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = NewChargeCartFragment.$stable;
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
        // Button ids -1 and -2 are the framework's BUTTON_POSITIVE and BUTTON_NEGATIVE, which
        // getButton can return only once the dialog has been shown, so this runs in onShow.
        alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(alertDialog.getContext(), R.color.valvonix_blue));
        alertDialog.getButton(-2).setTextColor(ContextCompat.getColor(alertDialog.getContext(), R.color.valvonix_black));
    }
}

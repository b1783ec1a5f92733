/*
 * Bound function reference that turns a merchant-account error into the screen's error text. It
 * reads the Throwable held in an OptionalValue, rewrites its message, falls back to a generic
 * resource string, then posts the result to the view model's errorMessage5 and logs it. The view
 * model builds one for each subscription and hands it to the success path of its Single.
 */
package com.valvonix.swipesimple.ui.unsupported_new_charge;

import kotlin.Unit;

import com.valvonix.swipesimple.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.request.OptionalValue;
import kotlin.text.StringsKt;

public final class PublishErrorFunction extends FunctionReferenceImpl implements Function1 {
    public PublishErrorFunction(UnsupportedNewChargeViewModel unsupportedNewChargeViewModel) {
        super(1, unsupportedNewChargeViewModel, UnsupportedNewChargeViewModel.class, "publishUnsupportedNewChargeError", "publishUnsupportedNewChargeError(Lcom/valvonix/swipesimple/core/util/Perhaps;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        OptionalValue optionalValue = (OptionalValue) obj;
        Intrinsics.checkNotNullParameter(optionalValue, "p0");
        UnsupportedNewChargeViewModel unsupportedNewChargeViewModel = (UnsupportedNewChargeViewModel) this.receiver;
        unsupportedNewChargeViewModel.getClass();
        Throwable th = (Throwable) optionalValue.value;
        String str = null;
        if (th != null) {
            str = th.getMessage();
            if (str != null) {
                // The replacement is case-sensitive, so "Merchant account is closed" becomes
                // "Payment device is closed" while "merchant account" is left as is.
                str = StringsKt.replace(str, "Merchant account", "Payment device", false);
            }
        }
        String string = unsupportedNewChargeViewModel.getApp().getString(R.string.err_device_cannot_process_transactions_with_payment_device);
        Intrinsics.checkNotNullExpressionValue(string, "getApp()\n               …ions_with_payment_device)");
        // Reached when the OptionalValue holds no Throwable or the Throwable has no message.
        if (str == null) {
            str = string;
        }
        unsupportedNewChargeViewModel.errorMessage5.postValue(str);
        unsupportedNewChargeViewModel.loggingService.error("New Charge Error: ".concat(str));
        return Unit.INSTANCE;
    }
}

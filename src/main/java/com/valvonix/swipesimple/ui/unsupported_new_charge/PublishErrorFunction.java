package com.valvonix.swipesimple.ui.unsupported_new_charge;

import al.n_2;

import com.valvonix.swipesimple.R;

import ll.l_2;

import ml.i_2;
import ml.j_2;

import app.request.OptionalValue;

/**
 * Turns an optional Throwable into the user-facing message, publishes it on errorMessage5 and logs
 * it with the "New Charge Error: " prefix.
 */
public final class PublishErrorFunction extends i_2 implements l_2 {
    public PublishErrorFunction(UnsupportedNewChargeViewModel unsupportedNewChargeViewModel) {
        super(1, unsupportedNewChargeViewModel, UnsupportedNewChargeViewModel.class, "publishUnsupportedNewChargeError", "publishUnsupportedNewChargeError(Lcom/valvonix/swipesimple/core/util/Perhaps;)V");
    }

    @Override
    public final Object i(Object obj) {
        OptionalValue optionalValue = (OptionalValue) obj;
        j_2.f(optionalValue, "p0");
        UnsupportedNewChargeViewModel unsupportedNewChargeViewModel = (UnsupportedNewChargeViewModel) this.b;
        unsupportedNewChargeViewModel.getClass();
        // An empty value and a Throwable without a message both fall back to the device resource
        // string, so str is never null when it is published or logged.
        Throwable th = (Throwable) optionalValue.value;
        String str = null;
        if (th != null) {
            str = th.getMessage();
            if (str != null) {
                str = vl.l_2.L0(str, "Merchant account", false, "Payment device");
            }
        }
        String string = unsupportedNewChargeViewModel.getApp().getString(R.string.err_device_cannot_process_transactions_with_payment_device);
        j_2.e(string, "getApp()\n               …ions_with_payment_device)");
        if (str == null) {
            str = string;
        }
        unsupportedNewChargeViewModel.errorMessage5.postValue(str);
        unsupportedNewChargeViewModel.loggingService.logError("New Charge Error: ".concat(str));
        return n_2.a;
    }
}

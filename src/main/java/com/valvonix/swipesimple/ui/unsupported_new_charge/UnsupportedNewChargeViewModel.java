package com.valvonix.swipesimple.ui.unsupported_new_charge;

import ak.t_2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.transaction.summary.RxCallbackAdapter;

import com.valvonix.swipesimple.R;

import app.samples.ThresholdCounter;

import app.di.RemoteLogger;

import app.merchant.account.MerchantAccountService;

import ml.j_2;
import ml.k_2;

import ok.r_2;
import ok.u_2;

import app.request.OptionalValue;

import app.viewmodel.BaseViewModel;

import regex.l_2;

/**
 * Decides the message shown when a new charge is unsupported, and logs every message it publishes.
 */
public final class UnsupportedNewChargeViewModel extends BaseViewModel {
    public final ThresholdCounter demoService;
    public final MutableLiveData<String> errorMessage5 = new MutableLiveData<>();
    public final RemoteLogger loggingService;
    public final MerchantAccountService merchantAccountService;

    public UnsupportedNewChargeViewModel(Application application, ThresholdCounter thresholdCounter, RemoteLogger remoteLogger, MerchantAccountService merchantAccountService2) {
        super(application);
        j_2.f(application, "app");
        j_2.f(thresholdCounter, "demoService");
        j_2.f(remoteLogger, "loggingService");
        j_2.f(merchantAccountService2, "merchantAccountService");
        this.demoService = thresholdCounter;
        this.loggingService = remoteLogger;
        this.merchantAccountService = merchantAccountService2;
    }

    @Override
    public final void onFirstLoad() {
        // In demo mode the fixed message is published once, and merchant account errors are never
        // subscribed to.
        if (this.demoService.isActive()) {
            String string = getApp().getString(R.string.err_demo_mode_unavailable);
            j_2.e(string, "getApp().getString(R.str\u2026rr_demo_mode_unavailable)");
            // The Throwable is built from a non-null resource string, so on this path its message
            // is never null and the fallback below does not apply. These steps mirror
            // PublishErrorFunction.
            Throwable th = new Throwable(string);
            MutableLiveData<String> errorMessage = this.errorMessage5;
            String message = th.getMessage();
            if (message == null) {
                message = null;
            } else {
                message = l_2.L0(message, "Merchant account", false, "Payment device");
            }
            String string2 = getApp().getString(R.string.err_device_cannot_process_transactions_with_payment_device);
            j_2.e(string2, "getApp()\n               …ions_with_payment_device)");
            if (message == null) {
                message = string2;
            }
            errorMessage.postValue(message);
            this.loggingService.logError("New Charge Error: ".concat(message));
            return;
        }
        // Subscribes to the merchant account errors and publishes them
        final class SubscribeToMerchantErrors extends k_2 implements ll.a_2 {
            SubscribeToMerchantErrors() {
                super(0);
            }

            @Override
            public final Object c() {
                UnsupportedNewChargeViewModel model = UnsupportedNewChargeViewModel.this;
                // If the empty OptionalValue passed to j is delivered, PublishErrorFunction
                // publishes the generic device message.
                u_2 source = model.merchantAccountService.errorSubject.i().j(new OptionalValue<>()).m(xk.a_2.c);
                bk.b_2 scheduler = bk.a_2.a();
                t_2 single = new r_2<>(source, scheduler);
                PublishErrorFunction publishError = new PublishErrorFunction(model);
                RxCallbackAdapter onSuccess = new RxCallbackAdapter(12, publishError);
                gk.a_2.l_2 onError = gk.a_2.e;
                ik.g_2 observer = new ik.g_2<>(onSuccess, onError);
                single.b(observer);
                // Returns the subscriber so that addDisposable receives the handle for this
                // subscription.
                return observer;
            }
        }
        addDisposable(new SubscribeToMerchantErrors());
    }
}

/*
 * Decides the message for the unsupported-new-charge screen and exposes it through errorMessage5,
 * which the fragment displays. onFirstLoad takes one of two paths. In demo mode it posts a fixed
 * demo-mode message right away. Otherwise it subscribes once to
 * merchantAccountService.errorSubject and lets PublishErrorFunction post the first error. Both
 * paths apply the same message rewrite and fallback, and both log the result through
 * loggingService.
 */
package com.valvonix.swipesimple.ui.unsupported_new_charge;

import io.reactivex.Single;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.transaction.summary.RxCallbackAdapter;

import com.valvonix.swipesimple.R;

import app.samples.ThresholdCounter;

import app.di.RemoteLogger;

import app.merchant.account.MerchantAccountService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Scheduler;

import app.request.OptionalValue;

import app.viewmodel.BaseViewModel;

import kotlin.text.StringsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;

public final class UnsupportedNewChargeViewModel extends BaseViewModel {
    public final ThresholdCounter demoService;
    /**
     * Holds the latest message; it has no value until one of the two paths posts.
     */
    public final MutableLiveData<String> errorMessage5 = new MutableLiveData<>();
    public final RemoteLogger loggingService;
    public final MerchantAccountService merchantAccountService;

    public UnsupportedNewChargeViewModel(Application application, ThresholdCounter thresholdCounter, RemoteLogger remoteLogger, MerchantAccountService merchantAccountService2) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(thresholdCounter, "demoService");
        Intrinsics.checkNotNullParameter(remoteLogger, "loggingService");
        Intrinsics.checkNotNullParameter(merchantAccountService2, "merchantAccountService");
        this.demoService = thresholdCounter;
        this.loggingService = remoteLogger;
        this.merchantAccountService = merchantAccountService2;
    }

    @Override
    public final void onFirstLoad() {
        // When the demo service is active, the merchant account stream is not consulted at all.
        if (this.demoService.isActive()) {
            String string = getApp().getString(R.string.err_demo_mode_unavailable);
            Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.str\u2026rr_demo_mode_unavailable)");
            Throwable th = new Throwable(string);
            MutableLiveData<String> errorMessage = this.errorMessage5;
            // The Throwable is built from a non-null resource string, so its message is not null
            // here and the fallback string below is not used on this path.
            String message = th.getMessage();
            if (message == null) {
                message = null;
            } else {
                message = StringsKt.replace(message, "Merchant account", "Payment device", false);
            }
            String string2 = getApp().getString(R.string.err_device_cannot_process_transactions_with_payment_device);
            Intrinsics.checkNotNullExpressionValue(string2, "getApp()\n               …ions_with_payment_device)");
            if (message == null) {
                message = string2;
            }
            errorMessage.postValue(message);
            this.loggingService.error("New Charge Error: ".concat(message));
            return;
        }
        // Subscribes to the merchant account errors and publishes them
        final class SubscribeToMerchantErrors extends Lambda implements Function0 {
            SubscribeToMerchantErrors() {
                super(0);
            }

            @Override
            public final Object invoke() {
                UnsupportedNewChargeViewModel model = UnsupportedNewChargeViewModel.this;
                // If the empty OptionalValue passed to onErrorReturnItem is delivered,
                // PublishErrorFunction publishes the generic device message.
                Single source = model.merchantAccountService.errorSubject.firstOrError().onErrorReturnItem(new OptionalValue<>()).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                Single single = new SingleObserveOn<>(source, scheduler);
                PublishErrorFunction publishError = new PublishErrorFunction(model);
                RxCallbackAdapter onSuccess = new RxCallbackAdapter(12, publishError);
                Consumer onError = Functions.ON_ERROR_MISSING;
                // If the subject never emits, the observer never fires and errorMessage5 keeps no
                // value.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                single.subscribe(observer);
                // The observer is returned because ConsumerSingleObserver is the Disposable for
                // this subscription, and that is what addDisposable receives.
                return observer;
            }
        }
        addDisposable(new SubscribeToMerchantErrors());
    }
}

/*
 * Loads tax rates for the sales tax screen and exposes them as LiveData. On first load it
 * subscribes to the tax rate service's Flowable on the io scheduler and observes on the main
 * thread. Each emitted list is posted into taxRates through TaxRatesPoster. The subscription is
 * handed to addDisposable as a Function0 that returns its Disposable.
 */
package com.valvonix.swipesimple.ui.transaction.sales_tax;

import io.reactivex.Flowable;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

import listeners.LambdaConsumer;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.taxrate2.TaxRateService;

import app.viewmodel.BaseViewModel;

import io.reactivex.schedulers.Schedulers;

import app.transaction.TransactionController;

public final class TransactionSalesTaxViewModel extends BaseViewModel {

    public final TaxRateService taxRateService;
    /**
     * Stored from the constructor but not read by any method shown here.
     */
    public final TransactionController transactionManager;

    /**
     * Empty until the first list is posted; the fragment observes it to refill its adapter.
     */
    public final MutableLiveData<List<TaxRateApiModel>> taxRates;

    @Override
    public final void onFirstLoad() {
        class TaxRatesSubscription extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // subscribeOn moves the subscription work to the io scheduler, and observeOn
                // delivers each emitted list on the main thread before it is posted.
                Flowable single = taxRateService.observeTaxRates()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // The consumer wrapper receives the poster bound to this view model's taxRates, so
                // every emission replaces the LiveData's value.
                return single.subscribe(new LambdaConsumer(4, new TaxRatesPoster(TransactionSalesTaxViewModel.this.taxRates)));
            }

            TaxRatesSubscription() {
                super(0);
            }
        }

        addDisposable(new TaxRatesSubscription());
    }

    public TransactionSalesTaxViewModel(Application application, TaxRateService taxRateService, TransactionController transactionController) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(taxRateService, "taxRateService");
        Intrinsics.checkNotNullParameter(transactionController, "transactionManager");

        this.taxRateService = taxRateService;
        this.transactionManager = transactionController;

        taxRates = new MutableLiveData<>();
    }
}

package com.valvonix.swipesimple.ui.transaction.sales_tax;

import al.Unit;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

import java.util.List;

import ll.Function1;

import ml.FunctionReferenceImpl;

/**
 * Bound to the LiveData passed in; each result list is forwarded to it unchanged.
 */
public final class TaxRatesPoster extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object i(Object p1) {
        ((MutableLiveData) b).postValue((List<TaxRateApiModel>)p1);
        return Unit.a;
    }

    public TaxRatesPoster(MutableLiveData liveData) {
        super(1, liveData, MutableLiveData.class, "postValue",
                "postValue(Ljava/lang/Object;)V");
    }
}

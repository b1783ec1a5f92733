/*
 * Bound function reference that posts each received list of tax rates to the MutableLiveData given
 * at construction.
 */
package com.valvonix.swipesimple.ui.transaction.sales_tax;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TaxRatesPoster extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        ((MutableLiveData) this.receiver).postValue((List<TaxRateApiModel>)p1);
        return Unit.INSTANCE;
    }

    public TaxRatesPoster(MutableLiveData liveData) {
        // FunctionReferenceImpl stores the LiveData as its receiver, which invoke reads back. The
        // name and signature strings only describe the referenced postValue method.
        super(1, liveData, MutableLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }
}

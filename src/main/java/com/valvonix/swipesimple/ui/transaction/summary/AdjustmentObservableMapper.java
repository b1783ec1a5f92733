/*
 * Turns an optional adjustment result into a stream for the summary view model. A present result
 * becomes a one-item Observable. An empty optional becomes one that never emits and never
 * completes, so an absent adjustment sets nothing off downstream.
 */
package com.valvonix.swipesimple.ui.transaction.summary;

import app.request.OptionalValue;
import app.transaction.TransactionAdjustment;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Emits the adjustment result held by the optional, or never emits when it is empty.
 */
public final class AdjustmentObservableMapper
extends Lambda
implements Function1
{
    private final TransactionSummaryViewModel model;

    public AdjustmentObservableMapper(TransactionSummaryViewModel model)
    {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object input)
    {
        OptionalValue perhapsAdjustment = (OptionalValue)input;
        Intrinsics.checkNotNullParameter(perhapsAdjustment, "it");
        TransactionAdjustment transactionAdjustment = (TransactionAdjustment)perhapsAdjustment.value;
        Observable<TransactionAdjustment> observable;
        if (transactionAdjustment != null)
        {
            observable = Observable.just(transactionAdjustment);
        }
        else
        {
            // never is used instead of empty because empty would complete the inner stream at
            // once, while never keeps it silent and open.
            observable = Observable.never();
        }

        return observable;
    }
}

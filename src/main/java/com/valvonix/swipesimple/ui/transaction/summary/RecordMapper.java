package com.valvonix.swipesimple.ui.transaction.summary;

import app.request.OptionalValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Emits the record held by the optional, or never emits when it is empty. Pairs the record with
 * the adjustment result for the tip declined message.
 */
public final class RecordMapper
extends Lambda
implements Function1
{
    private final TransactionSummaryViewModel model;

    public RecordMapper(TransactionSummaryViewModel model)
    {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object input)
    {
        Intrinsics.checkNotNullParameter((OptionalValue)input, "it");
        return TransactionSummaryViewModel.recordOrNever(model, (OptionalValue)input);
    }
}

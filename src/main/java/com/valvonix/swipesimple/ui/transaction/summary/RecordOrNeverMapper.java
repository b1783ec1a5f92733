/*
 * Adapts recordOrNever to a Kotlin Function1 so the settlement pipeline in onFirstLoad turns each
 * optional record into a one-item stream, or into a stream that never emits when it is empty.
 */
package com.valvonix.swipesimple.ui.transaction.summary;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.request.OptionalValue;

public final class RecordOrNeverMapper
extends Lambda
implements Function1
{
    private final TransactionSummaryViewModel model;

    public RecordOrNeverMapper(TransactionSummaryViewModel model)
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

/*
 * Last step of the settlement pipeline: hands each fetched group to the view model's
 * SingleSubject, which keeps only its first success and ignores later ones.
 */
package com.valvonix.swipesimple.ui.transaction.summary;

import com.valvonix.sdk.core.SettlementGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettlementGroupConsumer
extends Lambda
implements Function1
{
    private final TransactionSummaryViewModel model;

    public SettlementGroupConsumer(TransactionSummaryViewModel model)
    {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object input)
    {
        SettlementGroup settlementGroup = (SettlementGroup)input;
        model.settlementGroupSubject.onSuccess(settlementGroup);
        return Unit.INSTANCE;
    }
}

package com.valvonix.swipesimple.ui.transaction.summary;

import app.util2.KeyCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A green key from the reader finishes the transaction flow, which is where the close button
 * ends too; every other key is ignored.
 */
public final class GreenStateHandler
extends Lambda
implements Function1
{
    private final TransactionSummaryViewModel model;

    public GreenStateHandler(TransactionSummaryViewModel model)
    {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object input)
    {
        KeyCode keyCode = (KeyCode)input;
        if (keyCode == KeyCode.GREEN)
        {
            model.transactionManager.finishTransaction();
        }
        return Unit.INSTANCE;
    }
}

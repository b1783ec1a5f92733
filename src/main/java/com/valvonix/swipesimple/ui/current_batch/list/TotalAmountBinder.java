/*
 * Writes the batch total, held in index, into the summary's total text; the value passed in must
 * not be null.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import app.currency.CurrencyUtils;
import app.batch.tip.BatchFilter;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TotalAmountBinder extends Lambda implements Function1 {
    public final AppCompatTextView totalText;

    @Override
    public Object invoke(Object value) {
        BatchFilter.ByIndex total = (BatchFilter.ByIndex) value;
        CurrencyUtils formatter = CurrencyUtils.DEFAULT_INSTANCE;
        // This is the same CurrencyUtils call as the sales and tips rows, and the close-batch
        // dialog formats the same total in the same way.
        String format = CurrencyUtils.formatSignedCurrency(formatter, total.index, false, 6);

        totalText.setText(format);

        return Unit.INSTANCE;
    }

    public TotalAmountBinder(AppCompatTextView totalText) {
        super(1);
        this.totalText = totalText;
    }
}

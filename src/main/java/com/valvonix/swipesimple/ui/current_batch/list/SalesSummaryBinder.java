/*
 * Fills the sales row of the batch summary from a count (from) and an amount (to), hiding the row
 * when the count is zero.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import app.currency.CurrencyUtils;
import app.batch.tip.BatchFilter;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvonix.swipesimple.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SalesSummaryBinder extends Lambda implements Function1 {
    public final ConstraintLayout layout;
    public final AppCompatTextView label;
    public final CurrentBatchListFragment fragment;
    public final AppCompatTextView amount;

    @Override
    public Object invoke(Object value) {
        BatchFilter.ByIndexSpan sales = (BatchFilter.ByIndexSpan) value;
        // from drives both visibility and the plural label: 0 hides the row, 1 selects the
        // singular form, and the count is also the format argument.
        int visibility = sales.from == 0 ? View.GONE : View.VISIBLE;
        this.layout.setVisibility(visibility);

        Resources resources = this.fragment.getResources();
        Object[] formatArgs = new Object[1];
        formatArgs[0] = sales.from;
        String labelText = resources.getQuantityString(R.plurals.sale_all_caps_plurality_template, sales.from, formatArgs);
        this.label.setText(labelText);

        CurrencyUtils formatter = CurrencyUtils.DEFAULT_INSTANCE;
        // The amount goes through CurrencyUtils with the same arguments the tips row, the total
        // row and the close dialog use, so these amounts format alike.
        String formattedAmount = CurrencyUtils.formatSignedCurrency(formatter, sales.to, false, 6);
        this.amount.setText(formattedAmount);

        return Unit.INSTANCE;
    }

    public SalesSummaryBinder(ConstraintLayout layout, AppCompatTextView label, CurrentBatchListFragment fragment, AppCompatTextView amount) {
        super(1);
        this.layout = layout;
        this.label = label;
        this.fragment = fragment;
        this.amount = amount;
    }
}

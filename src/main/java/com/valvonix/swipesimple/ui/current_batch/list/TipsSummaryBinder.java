/*
 * Fills the tips row of the batch summary from a count (from) and an amount (to), following the
 * same pattern as the sales row.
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

public final class TipsSummaryBinder extends Lambda implements Function1 {
    public final ConstraintLayout layout;
    public final AppCompatTextView label;
    public final CurrentBatchListFragment fragment;
    public final AppCompatTextView amount;

    @Override
    public Object invoke(Object value) {
        BatchFilter.ByIndexPair it = (BatchFilter.ByIndexPair) value;
        // The row disappears when there are no tips.
        int visibility = it.from == 0 ? View.GONE : View.VISIBLE;

        this.layout.setVisibility(visibility);
        Resources resources = this.fragment.getResources();
        Object[] formatArgs = new Object[1];
        formatArgs[0] = it.from;
        // from is both the plural quantity and the format argument, so 1 gives the singular label
        // and 4 gives the plural label with "4".
        String labelStr = resources.getQuantityString(R.plurals.tip_all_caps_plurality_template, it.from, formatArgs);

        label.setText(labelStr);

        CurrencyUtils formatter = CurrencyUtils.DEFAULT_INSTANCE;
        // The amount uses the shared CurrencyUtils formatting, matching the sales and total rows;
        // the row's visibility depends only on the count, not on the amount.
        String format = CurrencyUtils.formatSignedCurrency(formatter, it.to, false, 6);

        amount.setText(format);

        return Unit.INSTANCE;
    }

    public TipsSummaryBinder(ConstraintLayout layout, AppCompatTextView label, CurrentBatchListFragment fragment, AppCompatTextView amount) {
        super(1);
        this.layout = layout;
        this.label = label;
        this.fragment = fragment;
        this.amount = amount;
    }

}

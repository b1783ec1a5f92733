/*
 * Fills the refunds row of the batch summary. It uses from as the refund count and to as an amount
 * in hundredths, and shows the amount as a negative US dollar figure.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.batch.tip.BatchFilter;

import com.valvonix.swipesimple.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefundSummaryBinder extends Lambda implements Function1 {
    public final ConstraintLayout layout;
    public final AppCompatTextView label;
    public final CurrentBatchListFragment fragment;
    public final AppCompatTextView amount;

    @Override
    public Object invoke(Object value) {
        BatchFilter.ByIndexRange refunds = (BatchFilter.ByIndexRange) value;
        // With no refunds the whole row is removed from layout; the label and amount are still
        // set.
        int layoutVisibility = refunds.from == 0 ? View.GONE : View.VISIBLE;
        this.layout.setVisibility(layoutVisibility);

        Resources resources = this.fragment.getResources();
        Object[] formatArgs = new Object[1];
        formatArgs[0] = refunds.from;
        // from picks the plural form and is also the format argument, so 1 gives the singular text
        // and 3 gives the plural text with "3".
        String labelText = resources.getQuantityString(R.plurals.refund_all_caps_plurality_template, refunds.from, formatArgs);
        this.label.setText(labelText);

        Locale usLocale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(usLocale, "US");

        // Example: to = 1234 becomes 1234.00, then 12.34 after dividing by 100 at scale 2, so the
        // text is "$12.34" before the sign is added. Unlike the other rows, this one formats with
        // the US locale directly instead of through CurrencyUtils.
        BigDecimal intAsBigDecimal = (new BigDecimal(refunds.to)).setScale(2, RoundingMode.HALF_EVEN)
                .divide(new BigDecimal(100), 2, RoundingMode.HALF_EVEN);
        Intrinsics.checkNotNullExpressionValue(intAsBigDecimal, "intAsBigDecimal");

        String dollars = NumberFormat.getCurrencyInstance(usLocale).format(intAsBigDecimal);
        Intrinsics.checkNotNullExpressionValue(dollars, "getCurrencyInstance(locale).format(amount)");

        // Refunds are shown as a negative amount
        String negativeDollars = "-".concat(dollars);

        this.amount.setText(negativeDollars);


        return Unit.INSTANCE;
    }

    public RefundSummaryBinder(ConstraintLayout layout, AppCompatTextView label, CurrentBatchListFragment fragment, AppCompatTextView amount) {
        super(1);
        this.layout = layout;
        this.label = label;
        this.fragment = fragment;
        this.amount = amount;
    }
}

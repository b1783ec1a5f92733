/*
 * Writes the batch's scheduled closing time, with its time zone, into the auto-batch info label,
 * and hides the label when there is no closing time.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valvonix.swipesimple.R;

import app.batch.tip.BatchFilter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClosingTimeBinder extends Lambda implements Function1 {
    public final AppCompatTextView closingTimeView;
    public final CurrentBatchListFragment fragment;

    @Override
    public Object invoke(Object value) {
        BatchFilter.ByDate it = (BatchFilter.ByDate) value;
        // A null value means no closing time, so the label is removed from layout rather than
        // keeping earlier text.
        if (it == null) {
            this.closingTimeView.setVisibility(View.GONE);
        } else {
            this.closingTimeView.setVisibility(View.VISIBLE);
            Date closingTime = it.date;
            AppCompatTextView closingTimeView = this.closingTimeView;
            // Time and zone are formatted separately in the device locale and default zone: a date
            // at 17:30 gives "5:30 PM" in an English locale, plus the zone's short name, and both
            // fill the template's two arguments.
            Object[] formatArg = new Object[]{
                    new SimpleDateFormat("h:mm a", Locale.getDefault()).format(closingTime),
                    new SimpleDateFormat("z", Locale.getDefault()).format(closingTime)
            };

            String closingText = this.fragment.getString(
                    R.string.batch_closing_time_and_timezone_template,
                    formatArg
            );

            closingTimeView.setText(closingText);
        }

        return Unit.INSTANCE;
    }

    public ClosingTimeBinder(AppCompatTextView closingTimeView, CurrentBatchListFragment fragment) {
        super(1);
        this.closingTimeView = closingTimeView;
        this.fragment = fragment;
    }
}

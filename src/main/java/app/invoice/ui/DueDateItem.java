/*
 * Lazy list item that shows the invoice's current due date option as a full-width text field. It
 * reads viewModel.dueDateOption and turns the option into display text: either a formatted date or
 * a localized "no due date" label. It then hands that text to OutlinedTextField, together with a
 * ResetStatusAction for the same view model. The date arithmetic matches DueDateOption.dueDate(),
 * but the formatting happens here.
 */
package app.invoice.ui;

import java.util.Locale;

import java.time.format.DateTimeFormatter;

import android.content.Context;


import kotlin.Unit;
import app.ui2.OutlinedTextBoxKt;
import com.valvonix.swipesimple.R;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class DueDateItem extends Lambda implements Function3 {
    public final InvoiceViewModel viewModel;

    public DueDateItem(InvoiceViewModel viewModel) {
        super(3);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LazyItemScope item = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Drawing is skipped only when the flags masked with 81 equal 16 and the composer allows
        // skipping; any other combination redraws the item.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            InvoiceViewModel viewModel = this.viewModel;
            DueDateOption option = viewModel.dueDateOption.getValue();
            // The context is consumed from LocalContext and used only for the no-due-date label.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            option.getClass();
            Intrinsics.checkNotNullParameter(context, "context");
            ZonedDateTime time;
            String ddOptionText;
            // Relative options start from the current moment in the system default zone, so the
            // text depends on when the item is composed; for example, DueInOneWeek adds seven days
            // to now.
            if (option instanceof DueDateOption.DueInOneDay) {
                time = ZonedDateTime.now(ZoneId.systemDefault()).plusDays(1L);
                Intrinsics.checkNotNullExpressionValue(time, "now(ZoneId.systemDefault()).plusDays(1)");
                // With the default locale, the pattern "MMM d, yyyy" gives a short month name, an
                // unpadded day and a four-digit year.
                ddOptionText = time.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.getDefault()));
            } else if (option instanceof DueDateOption.DueInOneWeek) {
                time = ZonedDateTime.now(ZoneId.systemDefault()).plusWeeks(1L);
                Intrinsics.checkNotNullExpressionValue(time, "now(ZoneId.systemDefault()).plusWeeks(1)");
                ddOptionText = time.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.getDefault()));
            } else if (option instanceof DueDateOption.DueInOneMonth) {
                time = ZonedDateTime.now(ZoneId.systemDefault()).plusMonths(1L);
                Intrinsics.checkNotNullExpressionValue(time, "now(ZoneId.systemDefault()).plusMonths(1)");
                ddOptionText = time.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.getDefault()));
            } else if (!(option instanceof DueDateOption.DueOnDate)) {
                // NoDueDate is tested last, and an option of any subclass not handled above ends
                // in NoWhenBranchMatchedException.
                if (!(option instanceof DueDateOption.NoDueDate)) {
                    throw new NoWhenBranchMatchedException();
                }
                ddOptionText = context.getString(R.string.lbl_invoice_due_date_option_no_due_date);
                Intrinsics.checkNotNullExpressionValue(ddOptionText, "context.getString(R.stri\u2026_date_option_no_due_date)");
            } else {
                // DueOnDate shows the UTC calendar day of its stored millis, read through
                // DueDateOption.fromEpochMillis, so a millis value near midnight UTC can show a
                // different day than the local clock did at that instant.
                time = DueDateOption.fromEpochMillis(((DueDateOption.DueOnDate) option).millis);
                ddOptionText = time.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.getDefault()));
            }

            // Only the computed text, the width modifier, the label content and the
            // ResetStatusAction vary with this item; every other argument to the field is a fixed
            // value.
            OutlinedTextBoxKt.OutlinedTextField(ddOptionText, EmptyStringHandler.INSTANCE, fillElement, false, true, null, (kotlin.jvm.functions.Function2) InvoiceComposables.DueDateLabelContent, null, null, null, null, null, null, false, null, null, null, null, false, 0, 0, null, null, null, new ResetStatusAction(viewModel), composer, 1597872, 0, 0, 16777128);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Builds one row of the due date options list. For the option at the given index it shows a
 * clickable label chosen by the option's subtype, followed by a divider unless the option is the
 * last. A click hands the option to DueDateOptionSelected, which updates the InvoiceViewModel and
 * reports the next sheet state through $onSelect. The last index comes from viewModel.dueOptions
 * rather than from $this_items, so both padding and divider follow the length of dueOptions.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.R;

import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.compose.Material3Divider;

public final class DueDateOptionItem extends Lambda implements Function4 {
    public final Function1 $onSelect;
    public final List $this_items;
    public final InvoiceViewModel $viewModel;

    public DueDateOptionItem(List list, InvoiceViewModel invoiceViewModel, Function1 function1) {
        super(4);
        this.$this_items = list;
        this.$viewModel = invoiceViewModel;
        this.$onSelect = function1;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        LazyItemScope $this$items = (LazyItemScope) o;
        int index = ((Number) o1).intValue();
        Composer $composer = (Composer) o2;
        int $changed = ((Number) o3).intValue();
        int $dirty;
        // The low bits record whether the item scope changed. When the caller left them unset, the
        // composer is asked, giving 4 for changed and 2 for unchanged.
        if (($changed & 14) == 0) {
            $dirty = ($composer.changed($this$items) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // The index slot is filled the same way, giving 32 for changed and 16 for unchanged. The
        // body is skipped only if the masked flags show both inputs unchanged and the composer is
        // skipping.
        if (((($changed & 112) == 0 ? $dirty | ($composer.changed(index) ? 32 : 16) : $dirty) & 731) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            DueDateOption option = (DueDateOption) this.$this_items.get(index);
            InvoiceViewModel viewModel = this.$viewModel;
            boolean isLast = index == CollectionsKt.getLastIndex((List) viewModel.dueOptions.getValue());
            // For example, with five options, indices 0 to 3 get 16 of bottom spacing and index 4
            // gets none.
            float bottomPadding = isLast ? 0.0F : 16.0F;
            int labelRes;
            if (option instanceof DueDateOption.DueInOneDay) {
                labelRes = R.string.lbl_invoice_due_date_option_tomorrow;
            } else if (option instanceof DueDateOption.DueInOneWeek) {
                labelRes = R.string.lbl_invoice_due_date_option_in_one_week;
            } else if (option instanceof DueDateOption.DueInOneMonth) {
                labelRes = R.string.lbl_invoice_due_date_option_in_one_month;
            } else if (option instanceof DueDateOption.DueOnDate) {
                labelRes = R.string.lbl_invoice_due_date_option_custom;
            } else {
                // Any DueDateOption subtype not listed here fails with
                // NoWhenBranchMatchedException, so a new subtype needs its own label branch.
                if (!(option instanceof DueDateOption.NoDueDate)) {
                    throw new NoWhenBranchMatchedException();
                }
                labelRes = R.string.lbl_invoice_due_date_option_no_due_date;
            }
            String label = StringResources_androidKt.stringResource(labelRes, $composer, 0);
            // The label is wrapped as an AnnotatedString with empty span and paragraph style
            // lists, which is the form ClickableText takes.
            AnnotatedString text = new androidx.compose.ui.text.AnnotatedString(label, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());
            Modifier modifier = SizeKt.fillMaxWidth(app.compose.PaddingModifiers.padding(Modifier.Companion,
                    0.0F, 16, 0.0F, bottomPadding, 5), 1.0f);
            Function1 onSelect = this.$onSelect;
            // A new DueDateOptionSelected is created on each composition, capturing the option,
            // $onSelect and the view model.
            app.compose.FoundationClickableText.ClickableText(text, modifier, null, false, 0, 0, null, new DueDateOptionSelected(option, onSelect, viewModel), $composer, 0, 124);
            // Every option except the last is followed by a divider.
            if (!isLast) {
                Material3Divider.Divider(null, 0.0F, app.theme.ColorPalette.paletteSlot09, $composer, 0, 3);
            }
        }
        return Unit.INSTANCE;
    }
}

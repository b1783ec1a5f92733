package app.invoice.ui;

import com.valvonix.swipesimple.R;

import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * One row per due-date option: a clickable label, then a divider after every row except the last.
 */
public final class DueDateOptionItem extends Lambda implements Function4 {
    public final Function1 $onSelect;
    public final List $this_items;
    public final InvoiceViewModel $viewModel;

    public DueDateOptionItem(List list, InvoiceViewModel invoiceViewModel, Function1 function1) {
        this.$this_items = list;
        this.$viewModel = invoiceViewModel;
        this.$onSelect = function1;
        super(4);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        a0.b_2 $this$items = (a0.b_2) o;
        int index = ((Number) o1).intValue();
        s0.j_2 $composer = (s0.j_2) o2;
        int $changed = ((Number) o3).intValue();
        int $dirty;
        if (($changed & 14) == 0) {
            $dirty = ($composer.I($this$items) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // The same flag rules as the item rows. 146 is 2 | 16 | 128, and drawing is skipped only
        // on that value with the composer check passing.
        if (((($changed & 112) == 0 ? $dirty | ($composer.h(index) ? 32 : 16) : $dirty) & 731) == 146 && $composer.t()) {
            $composer.y();
        } else {
            DueDateOption option = (DueDateOption) this.$this_items.get(index);
            InvoiceViewModel viewModel = this.$viewModel;
            // Last-ness is measured against dueOptions in the view model, not the list being
            // indexed. The two must hold the same options, or the divider and padding land on the
            // wrong row.
            boolean isLast = index == CollectionsKt.getLastIndex((List) viewModel.dueOptions.getValue());
            // The last row has no bottom padding; every other row has 16.
            float bottomPadding = isLast ? 0.0F : 16.0F;
            int labelRes;
            if (option instanceof DueDateOption.Tomorrow) {
                labelRes = R.string.lbl_invoice_due_date_option_tomorrow;
            } else if (option instanceof DueDateOption.InOneWeek) {
                labelRes = R.string.lbl_invoice_due_date_option_in_one_week;
            } else if (option instanceof DueDateOption.InOneMonth) {
                labelRes = R.string.lbl_invoice_due_date_option_in_one_month;
            } else if (option instanceof DueDateOption.DueOnDate) {
                labelRes = R.string.lbl_invoice_due_date_option_custom;
            } else {
                // Any option kind not listed above throws. A new DueDateOption kind needs a label
                // here.
                if (!(option instanceof DueDateOption.NoDueDate)) {
                    throw new NoWhenBranchMatchedException();
                }
                labelRes = R.string.lbl_invoice_due_date_option_no_due_date;
            }
            String label = yg.b_2.X(labelRes, $composer);
            g2.b_2 text = new g2.b_2(label, null, 6);
            f1.h_2 modifier = androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.e.i(f1.h_2.a_2.b,
                    0.0F, 16, 0.0F, bottomPadding, 5));
            Function1 onSelect = this.$onSelect;
            // Each row's click goes through DueDateOptionSelected with the option captured at draw
            // time.
            h0.r_2.a(text, modifier, null, false, 0, 0, null, new DueDateOptionSelected(option, onSelect, viewModel), $composer, 0, 124);
            // Every option except the last is followed by a divider.
            if (!isLast) {
                o0.a5_2.a(null, 0.0F, app.theme.ColorPalette.divider, $composer, 0, 3);
            }
        }
        return Unit.INSTANCE;
    }
}

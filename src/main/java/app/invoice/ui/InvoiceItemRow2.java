/*
 * Lazy list item content that renders one editable line item. It fetches the Invoice.Item at the
 * index from the captured list and passes it, with the InvoiceViewModel, to
 * InvoiceFormScreen.EditableInvoiceItem. Selection on that row goes through an
 * OnItemSelectedHandler built from the view model and $onClick.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class InvoiceItemRow2 extends Lambda implements Function4 {
    public final Function0 $onClick;
    public final List $this_items;
    public final InvoiceViewModel $viewModel;

    public InvoiceItemRow2(SnapshotStateList list, InvoiceViewModel invoiceViewModel, Function0 function0) {
        super(4);
        this.$this_items = list;
        this.$viewModel = invoiceViewModel;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        LazyItemScope $this$items = (LazyItemScope) o;
        int index = ((Number) o1).intValue();
        Composer $composer = (Composer) o2;
        int $changed = ((Number) o3).intValue();
        int $dirty;
        // The scope and index change bits are gathered into $dirty, and the composer is asked only
        // for slots the caller left unset. A value of 4 or 32 means changed, and 2 or 16 means
        // unchanged.
        if (($changed & 14) == 0) {
            $dirty = ($composer.changed($this$items) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer.changed(index) ? 32 : 16;
        }
        // When both inputs are unchanged and the composer is skipping, the existing output is
        // reused.
        if (($dirty & 731) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The cast requires every element of the list to be an Invoice.Item.
            Invoice.Item item = (Invoice.Item) this.$this_items.get(index);
            InvoiceViewModel viewModel = this.$viewModel;
            Function0 onClick = this.$onClick;
            InvoiceFormScreen.EditableInvoiceItem(viewModel, item, new OnItemSelectedHandler(viewModel, onClick), $composer, $dirty & 14 & 112 | (Invoice.Item.$stable << 3 | 8));
        }
        return Unit.INSTANCE;
    }
}

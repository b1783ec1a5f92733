/*
 * Lazy-list item that shows a discount dropdown. The options are a fixed no-discount label
 * followed by each discount's selection string. The highlighted option comes from the view model's
 * draft discount index, and a DiscountUpdateAction built around the same view model receives the
 * choice. It redraws only when its flags or the composer say it must.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class DiscountSection extends Lambda implements Function3 {
    public final InvoiceViewModel $viewModel;

    @Override
    public final Object invoke(Object lazyItemScope, Object composer, Object changed) {
        LazyItemScope item = (LazyItemScope) lazyItemScope;
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Flags masked with 0x51 equal to 16, while the composer may skip, keep the earlier
        // dropdown.
        if ((changedFlags & 0x51) == 16 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            // Title
            String label = StringResources_androidKt.stringResource(R.string.lbl_invoice_discount, currentComposer, 0);

            InvoiceViewModel viewModel = this.$viewModel;
            // Selected index
            int selection = viewModel.draftDiscountIndex.getIntValue();

            // Labels list
            List labels = CollectionsKt.listOf(StringResources_androidKt.stringResource(R.string.lbl_invoice_no_discount, currentComposer, 0));
            // The discounts value must be a List of Discount objects for the loop's cast to hold.
            Iterable src = (List) viewModel.discounts.getValue();
            // Presized to the source's size when it is a collection, and to 10 otherwise.
            ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(src, 10));
            for (Discount discount : (Iterable<Discount>) src) {
                mapped.add(discount.selectionDisplayString(true));
            }

            // The no-discount label sits at position 0, so discount k of the list appears at
            // position k + 1; two discounts give three options, and none gives only the
            // no-discount option.
            InvoiceScreens.DropdownMenuField(label, selection, CollectionsKt.plus(labels, mapped), new DiscountUpdateAction(viewModel), currentComposer, 512);
        }
        return Unit.INSTANCE;
    }

    public DiscountSection(InvoiceViewModel invoiceViewModel) {
        super(3);
        $viewModel = invoiceViewModel;
    }

}

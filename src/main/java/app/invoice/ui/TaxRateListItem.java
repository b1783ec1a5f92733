/*
 * Lazy-list item content that builds a tax-rate dropdown from the captured InvoiceViewModel. The
 * options list begins with the no-tax label, followed by each tax rate's display string in the
 * order taxRates holds them. The selected position and the selection callback also come from the
 * view model.
 */
package app.invoice.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.res.StringResources_androidKt;

    public final class TaxRateListItem extends Lambda implements Function3 {
        public final InvoiceViewModel $viewModel;

        public TaxRateListItem(InvoiceViewModel invoiceViewModel) {
            super(3);
            this.$viewModel = invoiceViewModel;
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            final LazyItemScope item = (LazyItemScope) obj;
            final Composer composer = (Composer) obj2;
            int intValue = ((Number) obj3).intValue();
            Intrinsics.checkNotNullParameter(item, "$this$item");
            // The dropdown is skipped only when (flags & 81) == 16 and the composer is skipping;
            // flags 16 qualify.
            if ((intValue & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.lbl_invoice_tax, composer, 0);
            final InvoiceViewModel invoiceViewModel = this.$viewModel;
            int index = invoiceViewModel.draftTermsDays.getIntValue();
            // Position 0 is the no-tax entry, so tax rate k of taxRates sits at position k + 1;
            // with two rates the options are [no tax, rate0, rate1].
            List listOf = CollectionsKt.listOf(StringResources_androidKt.stringResource(R.string.lbl_invoice_no_tax, composer, 0));
            // taxRates is read through getValue during composition; an empty list leaves only the
            // no-tax option.
            Iterable iterable = (Iterable) invoiceViewModel.taxRates.getValue();
            // Capacity comes from the iterable's size when it is a collection, and falls back to
            // 10 otherwise.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(((TaxRate) it.next()).displayString());
            }
            // The selection callback is a new ViewModelIndexCallback bound to this view model on every
            // composition.
            InvoiceScreens.DropdownMenuField(stringResource, index, CollectionsKt.plus(listOf, arrayList), new ViewModelIndexCallback(invoiceViewModel), composer, 512);
            return Unit.INSTANCE;
        }
    }

/*
 * Read-only lazy list item that shows the lbl_name caption followed by the InvoiceViewModel's
 * customerName text. It skips entirely when the change flags report no change and the composer is
 * skipping.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.R;

import app.ui2.CardTextKt;
import app.ui2.PaddedTextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class NameFieldItem extends Lambda implements Function3 {
    public final InvoiceViewModel $viewModel;

    public NameFieldItem(InvoiceViewModel invoiceViewModel) {
        super(3);
        this.$viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LazyItemScope $this$item = (LazyItemScope) o;
        Composer $composer = (Composer) o1;
        int $changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // The body is skipped only when the flags masked by 81 equal 16 and the composer is
        // skipping. Any other pattern redraws both texts.
        if ((($changed & 81) != 16) || !$composer.getSkipping()) {
            CardTextKt.drawText(StringResources_androidKt.stringResource(R.string.lbl_name, $composer, 0), null, false, null, 0L, null, 0, $composer, 0, 126);
            // customerName is read each time the body runs, so the shown name matches the view
            // model at every recomposition of this item.
            PaddedTextKt.PaddedText(this.$viewModel.customerName.getText(), null, 0L, 0, 0, 0L, 0L, null, null, null, $composer, 0, 1022);
            return Unit.INSTANCE;
        }
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

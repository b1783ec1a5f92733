package app.invoice.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * List item content that shows the discounts section for the view model.
 */
public final class InvoiceItemsSection extends Lambda implements Function3 {
    public final InvoiceViewModel $viewModel;

    public InvoiceItemsSection(final InvoiceViewModel viewModel) {
        super(3);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object receiver, final Object composerObject, final Object flags) {
        final LazyItemScope itemScope = (LazyItemScope) receiver;
        final Composer composer = (Composer) composerObject;
        final int intValue = ((Number) flags).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if ((intValue & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Discounts are read from the view model on every draw, and a new DiscountCreateAction
            // is built each time around the same view model.
            DiscountsSection.show(
                    (List) this.$viewModel.discounts.getValue(),
                    new DiscountCreateAction(this.$viewModel),
                    composer,
                    0
            );
        }
        return Unit.INSTANCE;
    }
}

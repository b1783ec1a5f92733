package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import s0.Composer;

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
        final a0.b_2 itemScope = (a0.b_2) receiver;
        final Composer composer = (Composer) composerObject;
        final int intValue = ((Number) flags).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if ((intValue & 0x51) == 16 && composer.t()) {
            composer.y();
        } else {
            // Discounts are read from the view model on every draw, and a new DiscountCreateAction
            // is built each time around the same view model.
            DiscountsSection.show(
                    this.$viewModel.getDiscounts(),
                    new DiscountCreateAction(this.$viewModel),
                    composer,
                    0
            );
        }
        return Unit.INSTANCE;
    }
}

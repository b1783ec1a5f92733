/*
 * Draws the card-on-file adjustment choice as two buttons passed to showAdjustmentButtons. One
 * button is labelled with the cart total read before the pending adjustment is cleared, and the
 * other with the total read after the clear. The first total and the clear itself run inside a
 * remembered-value block, so later recompositions reuse the cached text and leave the cart alone.
 * Both buttons send their option through PaymentMethodOptionHandler, which stores it on the view
 * model and then forwards it.
 */
package app.payment;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;
import app.util.Outlines;

import app.model.TenderType;
import app.cart.Cart;
import app.currency.CurrencyUtils;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

/**
 * Content for the adjustment destination. Its three arguments are the back-stack entry, the
 * composer and the change flags, and it returns Unit.
 */
public final class CardOnFileAdjustmentContent extends Lambda implements Function3 {
    public final TransactionPaymentMethodViewModel viewModel;

    public CardOnFileAdjustmentContent(TransactionPaymentMethodViewModel viewModel) {
        super(3);
        this.viewModel = viewModel;
    }

    /**
     * Runs on every composition of this destination. Tender type is therefore applied again each
     * time it is drawn; pending-adjustment clearing and refresh run only on its first composition.
     */
    @Override
    public final Object invoke(Object entry, Object composerArg, Object changedArg) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        PaymentMethodButton[] buttons = new PaymentMethodButton[2];
        TransactionPaymentMethodViewModel viewModel = this.viewModel;
        AdjustmentType adjustmentType = AdjustmentType.CREDIT;
        String adjustedLabel = viewModel.getApp().getString(com.valvonix.swipesimple.R.string.lbl_adjusted);
        Intrinsics.checkNotNullExpressionValue(adjustedLabel, "getApp().getString(R.string.lbl_adjusted)");
        viewModel.showTaxFreeIfAllowed(TenderType.CARD);
        Cart transactionStore = viewModel.cart;
        CurrencyUtils formatter = CurrencyUtils.INSTANCE;
        // The composer's empty marker means this slot has never been filled, which happens only on
        // the first composition at this position.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            // This total is read before the adjustment is set to null and listeners are notified,
            // so the label keeps the summary total as it stood at that moment.
            int adjustedAmount = transactionStore.getSummary().amounts.totalAmount;
            remembered = CurrencyUtils.formatSignedCurrency(formatter, adjustedAmount, false, 6);
            transactionStore.adjustment.set(null);
            // Listeners hear about the cleared adjustment once, because the remembered value keeps
            // this block from running again on later redraws.
            transactionStore.notifyListeners();
            composer.updateRememberedValue(remembered);
        }
        String adjustedAmountText = (String) remembered;
        buttons[0] = new PaymentMethodButton(adjustmentType, adjustedLabel + ": " + adjustedAmountText, true, PaymentSelectionOption.CARD_ON_FILE_WITH_AUTOMATIC_ADJUSTMENT);
        String noAdjustmentLabel = viewModel.getApp().getString(com.valvonix.swipesimple.R.string.lbl_no_adjustment);
        Intrinsics.checkNotNullExpressionValue(noAdjustmentLabel, "getApp().getString(R.string.lbl_no_adjustment)");
        // Unlike the first label, this total is read fresh on every composition after the clear,
        // so it follows later cart changes.
        String noAdjustmentText = Outlines.concat(noAdjustmentLabel, ": ", CurrencyUtils.formatSignedCurrency(formatter, transactionStore.getSummary().amounts.totalAmount, false, 6));
        buttons[1] = new PaymentMethodButton(adjustmentType, noAdjustmentText, true, PaymentSelectionOption.CARD_ON_FILE_SKIP_AUTOMATIC_ADJUSTMENT);
        // Both buttons share one handler, so choosing either one stores the option on the view
        // model before onPaymentOptionSelected runs.
        PaymentMethodViewsKt.showAdjustmentButtons(CollectionsKt.listOf(buttons), new PaymentMethodOptionHandler(viewModel), composer, 0);
        return Unit.INSTANCE;
    }
}

/*
 * Lazy-list item content that draws a Material3 Button with 16-unit rounded corners and palette
 * colours. Pressing it runs a ResetInvoiceAction built from the captured view model and onClick,
 * and its label comes from InvoiceComposables2.addItemButton.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import shape.RoundedCornerShapes;
import androidx.compose.ui.Modifier;

public final class InvoiceListItemContent extends Lambda implements Function3 {
    public final InvoiceViewModel $viewModel;
    /**
     * Never called directly here; it is handed to ResetInvoiceAction together with the view model.
     */
    public final Function0<Unit> $onClick;

    public InvoiceListItemContent(InvoiceViewModel invoiceViewModel, Function0<Unit> onClick) {
        super(3);
        this.$viewModel = invoiceViewModel;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Same skip rule as the other item lambdas: the button is left out only when the masked
        // flags equal 16 and the composer is skipping.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            float padding = 16;
            RoundedCornerShape defaultShape = RoundedCornerShapeKt.getCircleShape();
            // The single value 16 is used for all four corners and for the modifier padding below,
            // so changing padding changes both.
            RoundedCornerShape shape = RoundedCornerShapes.roundedCornerShape(padding, padding, padding, padding);
            PaddingValues cardDefaults = ButtonDefaults.INSTANCE.getContentPadding();
            ButtonColors colors = app.compose.Material3ButtonDefaults.buttonColors(app.theme.ColorPalette.paletteSlot17, app.theme.ColorPalette.paletteSlot01, 0L, composer, 12);
            // Only the fourth padding argument is set to 16; the other three stay 0.
            Modifier modifier = app.compose.PaddingModifiers.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F, padding, 7);
            // A new ResetInvoiceAction is created on every pass instead of being remembered.
            ButtonKt.Button(new ResetInvoiceAction(this.$viewModel, this.$onClick), modifier, false, shape, colors, null, null, null, null, (Function3) InvoiceComposables2.addItemButton, composer, 805306416, 484);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

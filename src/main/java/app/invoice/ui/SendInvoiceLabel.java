/*
 * Label for a Button row that shows the localized send-invoice text upper-cased. Its look is set
 * through a TextStyle passed to Text. It redraws only when its flags or the composer require it.
 */
package app.invoice.ui;

import app.ui2.TextStyles;

import com.valvonix.swipesimple.R;
import androidx.compose.ui.graphics.ColorKt;

import java.util.Locale;

import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class SendInvoiceLabel extends Lambda implements Function3 {
    public static final SendInvoiceLabel INSTANCE = new SendInvoiceLabel();

    public SendInvoiceLabel() {
        super(3);
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        RowScope Button = (RowScope) rowScope;
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Flags masked with 0x51 equal to 16, while the composer may skip, keep the earlier label;
        // flags 0 always draw.
        if ((changedFlags & 0x51) != 16 || !currentComposer.getSkipping()) {
            // Locale.ROOT makes upper-casing the same on every device locale, so an i always
            // becomes a plain capital I.
            String sendInvoice = StringResources_androidKt.stringResource(R.string.lbl_send_invoice, currentComposer, 0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(sendInvoice, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            long fontSize = TextUnitKt.getSp(16);
            // The line height equals the 16 sp font size, so wrapped lines get no extra spacing.
            long lineHeight = TextUnitKt.getSp(16);
            // The color literal, the font size, a letter spacing of 0.75 sp and the line height
            // are all set through the style.
            Material3Text.Text(sendInvoice, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.TextStyle(ColorKt.Color(0xFFFFFFFFL), fontSize, null, TextUnitKt.getSp(0.75), 3, lineHeight, null, 16613244), currentComposer, 0, 0, 65534);
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

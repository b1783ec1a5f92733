package app.invoice.ui;

import kotlin.Unit;
import app.theme.ColorPalette;
import com.valvonix.swipesimple.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.Material3Icon;

/**
 * Icon for sending the invoice.
 */
public final class SendInvoiceButton extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final SendInvoiceButton INSTANCE = new SendInvoiceButton();

    public SendInvoiceButton() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When changed masked with 0b1011 equals 2 and composer.getSkipping() is true, only composer.skipToGroupEnd()
        // runs and nothing is drawn on this call.
        if ((changed & 0b1011) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // FilledFileUploadIcon.cached is a static cache. Once it holds the vector, every later call skips the
            // path building below.
            ImageVector icon = app.compose.FilledFileUploadIcon.cached;
            if (icon == null) {
                // Build the vector once and cache it
                app.compose.MaterialIconBuilder builder = new app.compose.MaterialIconBuilder("Filled.FileUpload", false);
                int fillType = 0; // PathFillType.NonZero
                SolidColor fill = app.compose.SolidColorFactory.SolidColor(ColorKt.Color(0xFF000000L));
                PathBuilder path = new PathBuilder();
                path.moveTo(9.0F, 16.0F);
                path.horizontalLineToRelative(6.0F);
                path.verticalLineToRelative(-6.0F);
                path.horizontalLineToRelative(4.0F);
                path.lineToRelative(-7.0F, -7.0F);
                path.lineToRelative(-7.0F, 7.0F);
                path.horizontalLineToRelative(4.0F);
                path.close();
                path.moveTo(5.0F, 18.0F);
                path.horizontalLineToRelative(14.0F);
                path.verticalLineToRelative(2.0F);
                path.lineTo(5.0F, 20.0F);
                path.close();
                app.compose.MaterialIconBuilder.materialPath(builder, path.getNodes(), fill);
                icon = builder.build();
                app.compose.FilledFileUploadIcon.cached = icon;
            }
            // The description comes from R.string.lbl_send_invoice on every call. This is the only
            // icon here tinted with ColorPalette.paletteSlot01, and its modifier adds a background
            // call first.
            Material3Icon.Icon(
                icon,
                StringResources_androidKt.stringResource(R.string.lbl_send_invoice, composer, 0),
                app.compose.SizeModifiers.height(
                    app.compose.SizeModifiers.width(
                        app.compose.PaddingModifiers.padding(
                            app.compose.BackgroundModifiers.background(Modifier.Companion, ColorKt.Color(0xFFFFFFFFL)), 8),
                        24f),
                    24f
                ),
                ColorPalette.paletteSlot01,
                composer,
                384,
                0
            );
        }
        return Unit.INSTANCE;
    }
}

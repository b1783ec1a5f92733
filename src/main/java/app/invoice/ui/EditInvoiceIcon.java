/*
 * Draws an icon built from a path named Outlined.Edit, sized 24 by 24 after padding 8, tinted with
 * ColorPalette.paletteSlot19 and described as "Edit Invoice". The first draw that is not skipped
 * traces three subpaths, builds the vector through MaterialIconBuilder and stores it in the static
 * OutlinedEditIcon.cached. Every later draw reads that field and skips the path work.
 */
package app.invoice.ui;

import kotlin.Unit;
import app.theme.ColorPalette;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.compose.Material3Icon;

public final class EditInvoiceIcon extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Holds no fields; this is the object InvoiceComposables2 wraps as editInvoiceIcon.
     */
    public static final EditInvoiceIcon INSTANCE = new EditInvoiceIcon();

    public EditInvoiceIcon() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When this test holds, the cached vector is not read and nothing is built.
        if ((changed & 0b1011) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Cached in OutlinedEditIcon.cached, separate from DeleteInvoiceIcon's OutlinedDeleteIcon.cached. If the two shared
            // one field, both would show whichever vector was built first.
            ImageVector icon = app.compose.OutlinedEditIcon.cached;
            // Null only until the first build finishes. From then on, all draws share the stored
            // vector.
            if (icon == null) {
                // Build the vector once and cache it
                app.compose.MaterialIconBuilder builder = new app.compose.MaterialIconBuilder("Outlined.Edit", false);
                int fillType = 0; // PathFillType.NonZero
                // The fill is opaque black, with alpha FF and zero colour channels.
                SolidColor fill = app.compose.SolidColorFactory.SolidColor(ColorKt.Color(0xFF000000L));
                PathBuilder path = new PathBuilder();
                // First subpath: (14.06,9.02), then 0.92 each way to (14.98,9.94), then (5.92,19),
                // (5,19), up 0.92 to (5,18.08), and 9.06 right and up back to (14.06,9.02). No
                // close() is called before the next moveTo.
                path.moveTo(14.06F, 9.02F);
                path.lineToRelative(0.92F, 0.92F);
                path.lineTo(5.92F, 19.0F);
                path.lineTo(5.0F, 19.0F);
                path.verticalLineToRelative(-0.92F);
                path.lineToRelative(9.06F, -9.06F);
                // Traced from (17.66,3), the points are (16.96,3.29), (15.13,5.12), (18.88,8.87),
                // (20.71,7.04), (20.71,5.63) and (18.37,3.29). The last curve lands exactly on
                // (17.66,3) before close().
                path.moveTo(17.66F, 3.0F);
                path.curveToRelative(-0.25F, 0.0F, -0.51F, 0.1F, -0.7F, 0.29F);
                path.lineToRelative(-1.83F, 1.83F);
                path.lineToRelative(3.75F, 3.75F);
                path.lineToRelative(1.83F, -1.83F);
                path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                path.lineToRelative(-2.34F, -2.34F);
                path.curveToRelative(-0.2F, -0.2F, -0.45F, -0.29F, -0.71F, -0.29F);
                path.close();
                // Third subpath: (14.06,6.19) to (3,17.25), (3,21), (6.75,21), (17.81,9.94), then
                // back 3.75 each way to (14.06,6.19).
                path.moveTo(14.06F, 6.19F);
                path.lineTo(3.0F, 17.25F);
                path.lineTo(3.0F, 21.0F);
                path.horizontalLineToRelative(3.75F);
                path.lineTo(17.81F, 9.94F);
                path.lineToRelative(-3.75F, -3.75F);
                path.close();
                // No node is added by hand here, unlike DeleteInvoiceIcon, so path.getNodes() is
                // passed in directly.
                app.compose.MaterialIconBuilder.materialPath(builder, path.getNodes(), fill);
                icon = builder.build();
                // Set only after build() returns, so a build that throws leaves the field null for
                // the next draw.
                app.compose.OutlinedEditIcon.cached = icon;
            }
            // Same chain as DeleteInvoiceIcon and MoreActionsIcon: 8 goes to padding, then 24f goes to
            // both width and height.
            Modifier iconModifier = app.compose.SizeModifiers.height(
                app.compose.SizeModifiers.width(
                    app.compose.PaddingModifiers.padding(Modifier.Companion, 8), 24f),
                24f
            );
            // 48 | 384 is 432, the same value DeleteInvoiceIcon and MoreActionsIcon pass in this
            // position.
            Material3Icon.Icon(
                icon,
                "Edit Invoice",
                iconModifier,
                ColorPalette.paletteSlot19,
                composer,
                48 | 384,
                0
            );
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws an icon built from a path named Filled.MoreVert, sized 24 by 24 after padding 8, tinted
 * with ColorPalette.paletteSlot19 and described as "More Invoice Actions". The first draw that is
 * not skipped traces three closed loops, builds the vector through MaterialIconBuilder and stores
 * it in the static FilledMoreVertIcon.cached. Later draws reuse that field and skip the building.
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

public final class MoreActionsIcon extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Holds no fields; this is the object InvoiceComposables2 wraps as moreActionsIcon.
     */
    public static final MoreActionsIcon INSTANCE = new MoreActionsIcon();

    public MoreActionsIcon() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When this test holds, the cached vector is not read and nothing is built.
        if ((changed & 0b1011) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Cached in FilledMoreVertIcon.cached, its own field, so this vector is built at most once while that
            // field stays non-null.
            ImageVector icon = app.compose.FilledMoreVertIcon.cached;
            if (icon == null) {
                // Build the vector once and cache it
                app.compose.MaterialIconBuilder builder = new app.compose.MaterialIconBuilder("Filled.MoreVert", false);
                int fillType = 0; // PathFillType.NonZero
                SolidColor fill = app.compose.SolidColorFactory.SolidColor(ColorKt.Color(0xFF000000L));
                PathBuilder path = new PathBuilder();
                // Three shapes share x 12 and start at y 8, 10 and 16. Each uses the same
                // curveToRelative-then-three-reflectiveCurveToRelative pattern and ends with path.close().
                path.moveTo(12.0F, 8.0F);
                // From (12,8) the curve ends at (14,6), and the reflective curves end at (12,4),
                // (10,6) and (12,8). The loop runs through four points, each 2 from (12,6).
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.close();
                path.moveTo(12.0F, 10.0F);
                // From (12,10) the ends are (10,12), (12,14), (14,12) and (12,10), a loop around
                // (12,12).
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(12.0F, 16.0F);
                // From (12,16) the ends are (10,18), (12,20), (14,18) and (12,16), a loop around
                // (12,18). The three loop centres are therefore 6 apart.
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                app.compose.MaterialIconBuilder.materialPath(builder, path.getNodes(), fill);
                icon = builder.build();
                // Set only after build() returns, so a build that throws leaves the field null and
                // a later draw retries.
                app.compose.FilledMoreVertIcon.cached = icon;
            }
            // The chain is padding 8 on Modifier.Companion, then width 24f, then height 24f.
            Modifier modifier = app.compose.SizeModifiers.height(
                app.compose.SizeModifiers.width(
                    app.compose.PaddingModifiers.padding(Modifier.Companion, 8), 24f),
                24f
            );
            // 432 equals the 48 | 384 that EditInvoiceIcon passes. The description is a fixed
            // string, not a resource.
            Material3Icon.Icon(
                icon,
                "More Invoice Actions",
                modifier,
                ColorPalette.paletteSlot19,
                composer,
                432,
                0
            );
        }
        return Unit.INSTANCE;
    }
}

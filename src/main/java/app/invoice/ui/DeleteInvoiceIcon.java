/*
 * Draws an icon built from a path named Outlined.Delete, sized 24 by 24 after padding 8, tinted
 * with ColorPalette.paletteSlot19 and described as "Delete Invoice". On the first draw that is not
 * skipped, it builds the path with PathBuilder, hands the node list to MaterialIconBuilder and
 * stores the result in the static OutlinedDeleteIcon.cached. Later draws reuse that field, so the
 * path work runs once per process while the field stays set.
 */
package app.invoice.ui;

import java.util.List;

import kotlin.Unit;
import app.theme.ColorPalette;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import app.compose.Material3Icon;

public final class DeleteInvoiceIcon extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Holds no fields, so this single instance is the one InvoiceComposables2 wraps as
     * deleteInvoiceIcon.
     */
    public static final DeleteInvoiceIcon INSTANCE = new DeleteInvoiceIcon();

    public DeleteInvoiceIcon() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When this test holds, the cached vector is not read at all and nothing is built.
        if ((changed & 0b1011) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Cached in OutlinedDeleteIcon.cached, apart from EditInvoiceIcon's OutlinedEditIcon.cached. A shared field would make
            // both icons render the first vector built.
            ImageVector deleteIcon = app.compose.OutlinedDeleteIcon.cached;
            // Null only before the first successful build. After that, every draw reuses the same
            // vector.
            if (deleteIcon == null) {
                // Build the vector once and cache it
                app.compose.MaterialIconBuilder builder = new app.compose.MaterialIconBuilder("Outlined.Delete", false);
                int fillType = 0; // PathFillType.NonZero
                // The fill is opaque black, with alpha FF and zero red, green and blue.
                SolidColor fill = app.compose.SolidColorFactory.SolidColor(ColorKt.Color(0xFF000000L));
                PathBuilder path = new PathBuilder();
                // First subpath: from (16,9) down 10 to (16,19), left to (8,19), up to (8,9), then
                // right 8 back to (16,9). This is an 8 by 10 rectangle, and no close() is called
                // before the next move.
                path.moveTo(16.0F, 9.0F);
                path.verticalLineToRelative(10.0F);
                path.horizontalLineTo(8.0F);
                path.verticalLineTo(9.0F);
                path.horizontalLineToRelative(8.0F);
                // nodes is the same list as path.getNodes, so a node added directly keeps its place
                // between the surrounding path calls. This list is also what the builder receives
                // below.
                List<PathNode> nodes = path.getNodes();
                // The relative move starts from the current point (16,9), so the next subpath
                // begins at (14.5,3).
                nodes.add(new PathNode.RelativeMoveTo(-1.5F, -6.0F));
                // From (14.5,3) this subpath runs to (9.5,3), (8.5,4), (5,4), (5,6), (19,6),
                // (19,4) and (15.5,4), then back to (14.5,3) before close().
                path.horizontalLineToRelative(-5.0F);
                path.lineToRelative(-1.0F, 1.0F);
                path.horizontalLineTo(5.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(14.0F);
                path.verticalLineTo(4.0F);
                path.horizontalLineToRelative(-3.5F);
                path.lineToRelative(-1.0F, -1.0F);
                path.close();
                // Third subpath: from (18,7) left to (6,7), down 12 to (6,19), a curve to (8,21),
                // right 8 to (16,21), a curve to (18,19), then up to (18,7).
                path.moveTo(18.0F, 7.0F);
                path.horizontalLineTo(6.0F);
                path.verticalLineToRelative(12.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(8.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.verticalLineTo(7.0F);
                path.close();
                // All three subpaths go into a single materialPath call with one fill.
                app.compose.MaterialIconBuilder.materialPath(builder, nodes, fill);
                deleteIcon = builder.build();
                // Set only after build() returns. If the build throws, the field stays null and
                // the next draw tries again.
                app.compose.OutlinedDeleteIcon.cached = deleteIcon;
            }
            // Padding 8 is applied to Modifier.Companion first, then width 24f, then height 24f.
            Modifier modifier = app.compose.SizeModifiers.height(
                app.compose.SizeModifiers.width(
                    app.compose.PaddingModifiers.padding(Modifier.Companion, 8), 24f),
                24f
            );
            // The content description is a fixed English string, unlike the labels in this
            // package, which read string resources.
            Material3Icon.Icon(
                deleteIcon,
                "Delete Invoice",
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

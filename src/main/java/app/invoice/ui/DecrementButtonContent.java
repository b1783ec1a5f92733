package app.invoice.ui;

import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.compose.Material3Icon;

/**
 * Button content that draws the "Filled.Remove" icon with the description "decrement quantity".
 */
public final class DecrementButtonContent extends Lambda implements Function3 {
    public static final DecrementButtonContent instance;

    static {
        instance = new DecrementButtonContent();
    }

    public DecrementButtonContent() {
        super(3);
    }

    @Override
    public final Object invoke(final Object receiver, final Object composerObject, final Object flags) {
        final RowScope buttonScope = (RowScope) receiver;
        final Composer composer = (Composer) composerObject;
        final int intValue = ((Number) flags).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Mask 0x51 keeps bits 0, 4 and 6, and only a result of exactly 16 allows the composer.skipToGroupEnd()
        // path. For example, flags 16 or 48 qualify but 17 does not.
        if ((intValue & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The "remove" icon is built once and cached in a static field.
            ImageVector icon = app.compose.FilledRemoveIcon.cached;
            app.compose.MaterialIconBuilder builder;
            // The cached icon is only written after builder.build() returns, so a failure while
            // building leaves the field null and the next call rebuilds it.
            if (icon == null) {
                builder = new app.compose.MaterialIconBuilder("Filled.Remove", false);
                final int black = 0; // PathFillType.NonZero
                SolidColor fill = app.compose.SolidColorFactory.SolidColor(ColorKt.Color(0xFF000000L));
                final ArrayList list = new ArrayList(32);
                list.add(new PathNode.MoveTo(19.0f, 13.0f));
                list.add(new PathNode.HorizontalTo(5.0f));
                list.add(new PathNode.RelativeVerticalTo(-2.0f));
                list.add(new PathNode.RelativeHorizontalTo(14.0f));
                list.add(new PathNode.RelativeVerticalTo(2.0f));
                list.add(PathNode.Close.INSTANCE);
                app.compose.MaterialIconBuilder.materialPath(builder, list, fill);
                icon = builder.build();
                app.compose.FilledRemoveIcon.cached = icon;
            }
            Material3Icon.Icon(
                    icon,
                    "decrement quantity",
                    app.compose.SizeModifiers.size(Modifier.Companion, 32),
                    0L,
                    composer,
                    432,
                    8
            );
        }
        return Unit.INSTANCE;
    }
}

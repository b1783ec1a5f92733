/*
 * Placement callback for a layout that places its single child at the parent's top-left corner,
 * with no offset and zIndex 0.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Placeable;

public final class PlaceAtOriginLambda extends Lambda implements Function1 {
    public final Placeable placeable;

    public PlaceAtOriginLambda(Placeable placeable) {
        super(1);
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
        // The receiver must be the layout's placement scope.
        Intrinsics.checkNotNullParameter(layout, "$this$layout");
        layout.place(placeable, 0, 0, 0.0f);
        return Unit.INSTANCE;
    }
}

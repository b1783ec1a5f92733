package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Placeable;

/**
 * Layout step that puts its single placeable at 0,0, with no offset taken from the content or
 * constraints.
 */
public final class PlaceAtOriginLambda extends Lambda implements Function1 {
    public final Placeable placeable;

    public PlaceAtOriginLambda(Placeable placeable) {
        super(1);
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((x1.w0_2.a_2) obj, "$this$layout");
        x1.w0_2.a_2.d(placeable, 0, 0, 0.0f);
        return Unit.INSTANCE;
    }
}

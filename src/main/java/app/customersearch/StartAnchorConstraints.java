/*
 * Constraint block that places a child just below the parent's bottom edge, spanning from
 * anchorRef's start to the parent's end. No bottom or height constraint is set, so the height
 * keeps the default.
 */
package app.customersearch;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Links scope.start to anchorRef.start, scope.end to parent.end and scope.top to parent.bottom.
 * It then sets the width to Dimension.fillToConstraints.
 */
public final class StartAnchorConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference anchorRef;

    public StartAnchorConstraints(ConstrainedLayoutReference anchorRef) {
        super(1);
        this.anchorRef = anchorRef;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope scope = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        app.compose.VerticalAnchorLinks.linkTo(scope.getStart(), this.anchorRef.getStart(), 0.0f, 6);
        ConstrainedLayoutReference parent = scope.getParent();
        app.compose.VerticalAnchorLinks.linkTo(scope.getEnd(), parent.getEnd(), 0.0f, 6);
        // Linking the top to the parent's bottom puts the child directly under the parent's
        // bounds, not inside them.
        app.compose.HorizontalAnchorLinks.linkTo(scope.getTop(), parent.getBottom());
        // The width is exactly the span between anchorRef's start and the parent's end.
        Dimension dimension = Dimension.Companion.getFillToConstraints();
        scope.getClass();
        scope.setWidth(dimension);
        return Unit.INSTANCE;
    }
}

package app.customersearch;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Captures nothing, so one shared instance serves every caller. It pins two edges to the parent
 * and one to parent.end with offset 16.
 */
public final class EndAlignedConstraints extends Lambda implements Function1 {
    public static final EndAlignedConstraints instance = new EndAlignedConstraints();

    public EndAlignedConstraints() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope scope = (ConstrainScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstrainedLayoutReference parent = scope.getParent();
        app.compose.HorizontalAnchorLinks.linkTo(scope.getTop(), parent.getTop());
        app.compose.HorizontalAnchorLinks.linkTo(scope.getBottom(), parent.getBottom());
        app.compose.VerticalAnchorLinks.linkTo(scope.getEnd(), parent.getEnd(), 16, 4);
        return Unit.INSTANCE;
    }
}

/*
 * Stateless ConstraintLayout constrainAs block that pins a composable's top, bottom and start
 * edges to the matching edges of its parent; it holds no state, so one shared INSTANCE serves
 * every use.
 */
package app.customersearch;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstraintSetLambda extends Lambda implements Function1
{
    public static final ConstraintSetLambda INSTANCE;
    static {
        INSTANCE = new ConstraintSetLambda();
    }

    public ConstraintSetLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        final ConstrainScope $this$constrainAs = (ConstrainScope) o;
        // A null scope is rejected with an exception before any link is made.
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        final ConstrainedLayoutReference component1 = $this$constrainAs.getParent();
        app.compose.HorizontalAnchorLinks.linkTo($this$constrainAs.getTop(), component1.getTop());
        app.compose.HorizontalAnchorLinks.linkTo($this$constrainAs.getBottom(), component1.getBottom());
        // Only the start edge is linked horizontally; the end edge is left unconstrained.
        app.compose.VerticalAnchorLinks.linkTo($this$constrainAs.getStart(), component1.getStart(), 0.0f, 6);
        return Unit.INSTANCE;
    }
}

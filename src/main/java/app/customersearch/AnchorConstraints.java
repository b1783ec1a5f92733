/*
 * Constraint block for ConstraintLayout's constrainAs that fits one child into the gap between two
 * sibling references. The child's top and bottom meet the parent's, its start sits 16 past
 * leadingRef's end, and its end meets trailingRef's start. fillToConstraints on both axes makes
 * the child take exactly that span instead of its own measured size.
 */
package app.customersearch;

import java.util.ArrayList;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Ties two edges to the parent, one to leadingRef with offset 16 and one to trailingRef. It then
 * sets width and height, both to Dimension.fillToConstraints.
 */
public final class AnchorConstraints extends Lambda implements Function1 {
    /**
     * This is the sibling whose end edge the child's start follows, so moving or resizing it
     * shifts this child.
     */
    public final ConstrainedLayoutReference leadingRef;
    public final ConstrainedLayoutReference trailingRef;

    public AnchorConstraints(ConstrainedLayoutReference leadingRef, ConstrainedLayoutReference trailingRef) {
        super(1);
        this.leadingRef = leadingRef;
        this.trailingRef = trailingRef;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstrainScope scope = (ConstrainScope) obj;
        // The parameter name shows the scope is the receiver of a constrainAs block; a null scope
        // throws here before any link is made.
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstrainedLayoutReference parent = scope.getParent();
        app.compose.HorizontalAnchorLinks.linkTo(scope.getTop(), parent.getTop());
        app.compose.HorizontalAnchorLinks.linkTo(scope.getBottom(), parent.getBottom());
        app.compose.VerticalAnchorLinks.linkTo(scope.getStart(), this.leadingRef.getEnd(), 16, 4);
        app.compose.VerticalAnchorLinks.linkTo(scope.getEnd(), this.trailingRef.getStart(), 0.0f, 6);
        // The width resolves from the links above, for example leadingRef ending at 40 and
        // trailingRef starting at 200 gives 200 - (40 + 16) = 144.
        Dimension firstDimension = Dimension.Companion.getFillToConstraints();
        scope.getClass();
        scope.setWidth(firstDimension);
        Dimension secondDimension = Dimension.Companion.getFillToConstraints();
        scope.setHeight(secondDimension);
        return Unit.INSTANCE;
    }
}

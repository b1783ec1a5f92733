@file:JvmName("VerticalAnchorLinks")

package app.compose

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.compose.ui.unit.dp

// Java callers link a constrained item's start or end edge through VerticalAnchorLinks.linkTo; Kotlin mangles
// the real name (VerticalAnchorable.linkTo-VpY3zN4). The margin arrives as a plain dp value; mask bits mark
// the arguments left at their default: 2 margin, 4 goneMargin (always left at its default).

/** Links [anchorable] to [anchor] with [margin] dp, or none when the mask leaves it at its default. */
@JvmName("linkTo")
fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
    anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)

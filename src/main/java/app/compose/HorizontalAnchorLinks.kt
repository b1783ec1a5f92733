@file:JvmName("HorizontalAnchorLinks")

package app.compose

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

// Java callers link a constrained item's top or bottom edge through HorizontalAnchorLinks.linkTo; Kotlin
// mangles the real name (HorizontalAnchorable.linkTo-VpY3zN4).

/** Links [anchorable] to [anchor] with no margin. */
@JvmName("linkTo")
fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor) = anchorable.linkTo(anchor)

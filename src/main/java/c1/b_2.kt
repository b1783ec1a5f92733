@file:JvmName("b_2")

package c1

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

// Java callers link a constrained item's top or bottom edge under the name b_2.k; Kotlin mangles the
// real name (HorizontalAnchorable.linkTo-VpY3zN4).

/** Links [anchorable] to [anchor] with no margin. */
@JvmName("k")
fun k(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor) = anchorable.linkTo(anchor)

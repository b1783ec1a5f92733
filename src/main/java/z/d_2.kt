@file:JvmName("d_2")

package z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

// Java callers use Arrangement.spacedBy under the names d_2.g / d_2.h; Kotlin mangles the real names
// (spacedBy-0680j_4, spacedBy-D5KLDUw).

/** Hands on to Arrangement.spacedBy(space). */
fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

/** Hands on to Arrangement.spacedBy(space, alignment) for a row. */
fun h(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(Dp(space), alignment)

/** Hands on to Arrangement.spacedBy(space, alignment) for a column. */
fun h(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(Dp(space), alignment)

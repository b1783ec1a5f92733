@file:JvmName("SpacedByArrangements")

package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

// Java callers use Arrangement.spacedBy through SpacedByArrangements.spacedBy; Kotlin mangles the real names
// (spacedBy-0680j_4, spacedBy-D5KLDUw).

/** Hands on to Arrangement.spacedBy(space). */
@JvmName("spacedBy")
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

/** Hands on to Arrangement.spacedBy(space, alignment) for a row. */
@JvmName("spacedBy")
fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(Dp(space), alignment)

/** Hands on to Arrangement.spacedBy(space, alignment) for a column. */
@JvmName("spacedBy")
fun spacedBy(space: Float, alignment: Alignment.Vertical): Arrangement.Vertical = Arrangement.spacedBy(Dp(space), alignment)

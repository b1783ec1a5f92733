@file:JvmName("LayoutConstraints")

package app.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Java callers use these ui-unit Constraints helpers through LayoutConstraints: Constraints is a
// Kotlin value class, so its members and the functions taking it are mangled and not callable from Java.
// Here Java holds a Constraints as the boxed Object handed to a Modifier.layout lambda.

/** Hands on to Constraints.maxWidth. */
@JvmName("getMaxWidth")
fun getMaxWidth(constraints: Any): Int = (constraints as Constraints).maxWidth

/** Hands on to Constraints.copy; a set bit in mask (1 minWidth, 2 maxWidth, 4 minHeight, 8 maxHeight) keeps that bound. */
@JvmName("copy")
fun copy(constraints: Any, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Any {
    val c = constraints as Constraints
    return c.copy(
        if (mask and 1 != 0) c.minWidth else minWidth,
        if (mask and 2 != 0) c.maxWidth else maxWidth,
        if (mask and 4 != 0) c.minHeight else minHeight,
        if (mask and 8 != 0) c.maxHeight else maxHeight
    )
}

/** Hands on to Measurable.measure. */
@JvmName("measure")
fun measure(measurable: Measurable, constraints: Any): Placeable = measurable.measure(constraints as Constraints)

/** Hands on to Density.roundToPx for a dp value. */
@JvmName("roundToPx")
fun roundToPx(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

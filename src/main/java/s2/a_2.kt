@file:JvmName("a_2")

package s2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Stands in for the obfuscated ui-unit Constraints helpers (s2.a_2) that Java callers used: Constraints is a
// Kotlin value class, so its members and the functions taking it are mangled and not callable from Java.
// Here Java holds a Constraints as the boxed Object handed to a Modifier.layout lambda.

/** Hands on to Constraints.maxWidth. */
fun i(constraints: Any): Int = (constraints as Constraints).maxWidth

/** Hands on to Constraints.copy; a set bit in mask (1 minWidth, 2 maxWidth, 4 minHeight, 8 maxHeight) keeps that bound. */
fun b(constraints: Any, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Any {
    val c = constraints as Constraints
    return c.copy(
        if (mask and 1 != 0) c.minWidth else minWidth,
        if (mask and 2 != 0) c.maxWidth else maxWidth,
        if (mask and 4 != 0) c.minHeight else minHeight,
        if (mask and 8 != 0) c.maxHeight else maxHeight
    )
}

/** Hands on to Measurable.measure. */
fun D(measurable: Measurable, constraints: Any): Placeable = measurable.measure(constraints as Constraints)

/** Hands on to Density.roundToPx for a dp value. */
fun G0(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

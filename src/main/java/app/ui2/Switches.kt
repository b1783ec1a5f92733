@file:JvmName("Switches")

package app.ui2

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Java callers cannot name SwitchDefaults.colors or Color.copy: Kotlin mangles both
// (colors-V1nXRL4, copy-wmQWz5c).

/** Hands on to SwitchDefaults.colors with the thumb and track colors set and the rest left at their defaults. */
@Composable
@JvmName("switchColors")
fun switchColors(
    checkedThumbColor: Color,
    checkedTrackColor: Color,
    uncheckedThumbColor: Color,
    uncheckedTrackColor: Color,
    disabledCheckedThumbColor: Color,
    disabledCheckedTrackColor: Color,
): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = checkedThumbColor,
    checkedTrackColor = checkedTrackColor,
    uncheckedThumbColor = uncheckedThumbColor,
    uncheckedTrackColor = uncheckedTrackColor,
    disabledCheckedThumbColor = disabledCheckedThumbColor,
    disabledCheckedTrackColor = disabledCheckedTrackColor,
)

/** The color with its alpha replaced. */
@JvmName("withAlpha")
fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/** Hands on to SwitchDefaults.colors with only the thumb and track colors set. */
@Composable
@JvmName("switchColors")
fun switchColors(
    checkedThumbColor: Color,
    checkedTrackColor: Color,
    uncheckedThumbColor: Color,
    uncheckedTrackColor: Color,
): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = checkedThumbColor,
    checkedTrackColor = checkedTrackColor,
    uncheckedThumbColor = uncheckedThumbColor,
    uncheckedTrackColor = uncheckedTrackColor,
)

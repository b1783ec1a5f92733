@file:JvmName("PaddingModifiers")

package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Java callers use padding and PaddingValues through PaddingModifiers.padding and PaddingModifiers.PaddingValues;
// Kotlin mangles the real names (padding-3ABfNKs, padding-VpY3zN4, padding-qDBjuR0, PaddingValues-a9UjIt4).
// Where the code passes a default mask (R8 left the $default mask in place), bit k set means argument k keeps
// its default, 0.dp.

/** Hands on to PaddingValues(start, top, end, bottom) with defaults. */
@JvmName("PaddingValues")
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues = PaddingValues(
    start = if (mask and 1 != 0) Dp(0f) else Dp(start),
    top = if (mask and 2 != 0) Dp(0f) else Dp(top),
    end = if (mask and 4 != 0) Dp(0f) else Dp(end),
    bottom = if (mask and 8 != 0) Dp(0f) else Dp(bottom)
)

/** Hands on to Modifier.padding(all). */
@JvmName("padding")
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

/** Hands on to Modifier.padding(horizontal, vertical). */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

/** Hands on to Modifier.padding(horizontal, vertical) with defaults. */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(
    horizontal = if (mask and 1 != 0) Dp(0f) else Dp(horizontal),
    vertical = if (mask and 2 != 0) Dp(0f) else Dp(vertical)
)

/** Hands on to Modifier.padding(start, top, end, bottom). */
@JvmName("padding")
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

/** Hands on to Modifier.padding(start, top, end, bottom) with defaults. */
@JvmName("padding")
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
    start = if (mask and 1 != 0) Dp(0f) else Dp(start),
    top = if (mask and 2 != 0) Dp(0f) else Dp(top),
    end = if (mask and 4 != 0) Dp(0f) else Dp(end),
    bottom = if (mask and 8 != 0) Dp(0f) else Dp(bottom)
)

@file:JvmName("SizeModifiers")

package app.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Java callers use the size modifiers through SizeModifiers under their own names; Kotlin mangles the real
// names (height-3ABfNKs, width-3ABfNKs, size-3ABfNKs, widthIn-VpY3zN4, heightIn-VpY3zN4).

/** Hands on to Modifier.height(height). */
@JvmName("height")
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

/** Hands on to Modifier.width(width). */
@JvmName("width")
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

/** Hands on to Modifier.size(size). */
@JvmName("size")
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

/** Hands on to Modifier.widthIn(max = max). */
@JvmName("widthIn")
fun widthIn(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = Dp(max))

/** Hands on to Modifier.heightIn(min, max) with defaults: bit 0 of mask leaves min, bit 1 leaves max unspecified. */
@JvmName("heightIn")
fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.heightIn(
    min = if (mask and 1 != 0) Dp.Unspecified else Dp(min),
    max = if (mask and 2 != 0) Dp.Unspecified else Dp(max)
)

@file:JvmName("o_2")

package v

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.BorderStroke as RealBorderStroke

// BorderStroke takes an inline-class Dp: Java cannot call its constructor. Java callers write
// o_2.BorderStroke(width, brush) where the decompiled code had new o_2(width, brush).

/** Hands on to BorderStroke(width, brush). */
fun BorderStroke(width: Float, brush: Brush): RealBorderStroke = RealBorderStroke(Dp(width), brush)

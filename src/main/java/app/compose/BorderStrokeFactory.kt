@file:JvmName("BorderStrokeFactory")

package app.compose

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.BorderStroke as RealBorderStroke

// BorderStroke takes an inline-class Dp: Java cannot call its constructor. Java callers write
// BorderStrokeFactory.BorderStroke(width, brush) where the decompiled code constructed a BorderStroke.

/** Hands on to BorderStroke(width, brush). */
fun BorderStroke(width: Float, brush: Brush): RealBorderStroke = RealBorderStroke(Dp(width), brush)

@file:JvmName("s0_2")

package l1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor as RealSolidColor

// SolidColor takes an inline-class Color: Java cannot call its constructor. Java callers write
// s0_2.SolidColor(color) where the decompiled code had new s0_2(color).

/** Hands on to SolidColor(color); color is the packed value of a Color. */
fun SolidColor(color: Long): RealSolidColor = RealSolidColor(Color(color.toULong()))

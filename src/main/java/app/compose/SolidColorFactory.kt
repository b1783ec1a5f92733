@file:JvmName("SolidColorFactory")

package app.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor as RealSolidColor

// SolidColor takes an inline-class Color: Java cannot call its constructor. Java callers write
// SolidColorFactory.SolidColor(color) where the decompiled code constructed a SolidColor.

/** Hands on to SolidColor(color); color is the packed value of a Color. */
fun SolidColor(color: Long): RealSolidColor = RealSolidColor(Color(color.toULong()))

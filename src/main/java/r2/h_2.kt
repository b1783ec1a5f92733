@file:JvmName("h_2")

package r2

import androidx.compose.ui.text.style.TextAlign as RealTextAlign

// TextAlign is an inline class: Java cannot call its constructor. Java callers write
// h_2.TextAlign(value) where the decompiled code had new h_2(value).

/** Hands on the TextAlign whose packed value is value (1 = Left ... 6 = End). */
fun TextAlign(value: Int): RealTextAlign? = RealTextAlign.values().first { it.hashCode() == value }

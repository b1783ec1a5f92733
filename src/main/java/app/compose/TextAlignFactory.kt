@file:JvmName("TextAlignFactory")

package app.compose

import androidx.compose.ui.text.style.TextAlign as RealTextAlign

// TextAlign is an inline class: Java cannot call its constructor. Java callers write
// TextAlignFactory.TextAlign(value) where the decompiled code constructed a TextAlign.

/** Hands on the TextAlign whose packed value is value (1 = Left ... 6 = End). */
fun TextAlign(value: Int): RealTextAlign? = RealTextAlign.values().first { it.hashCode() == value }

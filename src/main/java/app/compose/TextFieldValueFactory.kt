@file:JvmName("TextFieldValueFactory")

package app.compose

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue as RealTextFieldValue

// TextFieldValue's constructors take the inline class TextRange: Java cannot call them. Java callers write
// TextFieldValueFactory.TextFieldValue(text, selection, mask) where the decompiled code constructed a
// TextFieldValue; mask is Kotlin's default-argument mask (bit 1: selection left at its default).

/** Hands on to TextFieldValue(text, selection); selection is a TextRange packed as start shl 32 or end. */
fun TextFieldValue(text: String, selection: Long, mask: Int): RealTextFieldValue = RealTextFieldValue(
    text,
    if (mask and 2 != 0) TextRange.Zero else TextRange((selection shr 32).toInt(), selection.toInt())
)

@file:JvmName("TextStyleCopies")

package app.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineBreak

// Java callers use TextStyle.copy$default through TextStyleCopies.copyWithParagraphLineBreak, with
// LineBreak.Paragraph as the only argument set (mask 14680063 leaves only lineBreak unset).
// LineBreak is an inline class and the copy is name-mangled, so Java cannot call it itself.

/** Hands on to base.copy(lineBreak = LineBreak.Paragraph). */
@JvmName("copyWithParagraphLineBreak")
fun copyWithParagraphLineBreak(base: TextStyle): TextStyle = base.copy(lineBreak = LineBreak.Paragraph)

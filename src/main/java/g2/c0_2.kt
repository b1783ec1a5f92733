@file:JvmName("c0_2")

package g2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineBreak

// Java callers used TextStyle.copy$default under the name c0_2.a, with LineBreak.Paragraph
// (decompiled r2.e.c) as the only argument set (mask 14680063 leaves only lineBreak unset).
// LineBreak is an inline class and the copy is name-mangled, so Java cannot call it itself.

/** Hands on to base.copy(lineBreak = LineBreak.Paragraph). */
fun a(base: TextStyle): TextStyle = base.copy(lineBreak = LineBreak.Paragraph)

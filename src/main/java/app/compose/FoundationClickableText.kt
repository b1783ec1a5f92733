@file:JvmName("FoundationClickableText")

package app.compose

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

// Java callers use foundation's ClickableText through FoundationClickableText.ClickableText; Kotlin mangles the
// real name (ClickableText-4YKlhWE).

/** Hands on to ClickableText. */
@Composable
@JvmName("ClickableText")
fun clickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit
) = ClickableText(text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick)

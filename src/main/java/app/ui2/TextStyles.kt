@file:JvmName("TextStyles")

package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

// TextStyle's constructor takes inline-class parameters, so Java cannot call it. The screens build
// their styles here from the values they set; a set bit in mask means "default" for that value,
// at TextStyle's parameter positions: 0 color, 1 fontSize, 2 fontWeight, 7 letterSpacing,
// 15 textAlign, 17 lineHeight, 20 lineHeightStyle.

/** Hands on to TextStyle(color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, lineHeightStyle). */
@JvmName("TextStyle")
fun TextStyle(
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    letterSpacing: TextUnit,
    textAlign: Int,
    lineHeight: TextUnit,
    lineHeightStyle: LineHeightStyle?,
    mask: Int,
): TextStyle = TextStyle(
    color = if (mask and 0x1 != 0) Color.Unspecified else color,
    fontSize = if (mask and 0x2 != 0) TextUnit.Unspecified else fontSize,
    fontWeight = if (mask and 0x4 != 0) null else fontWeight,
    letterSpacing = if (mask and 0x80 != 0) TextUnit.Unspecified else letterSpacing,
    textAlign = if (mask and 0x8000 != 0) TextAlign.Unspecified else TextAlign.values().first { it.hashCode() == textAlign },
    lineHeight = if (mask and 0x20000 != 0) TextUnit.Unspecified else lineHeight,
    lineHeightStyle = if (mask and 0x100000 != 0) null else lineHeightStyle,
)

/** Hands on to LineHeightStyle(alignment, trim), trim given by its packed value (0 is Trim.None). */
@JvmName("LineHeightStyle")
fun LineHeightStyle(alignment: LineHeightStyle.Alignment, trim: Int): LineHeightStyle =
    LineHeightStyle(
        alignment,
        when (trim) {
            1 -> LineHeightStyle.Trim.FirstLineTop
            16 -> LineHeightStyle.Trim.LastLineBottom
            17 -> LineHeightStyle.Trim.Both
            else -> LineHeightStyle.Trim.None
        },
    )

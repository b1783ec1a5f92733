/*
 * Sets color, font size and locale spans on a range of a spannable, each exclusive at both ends,
 * and converts text units to pixel sizes. An unspecified color, a size unit other than sp or em,
 * or a null locale list adds no span.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text.spans

import android.os.Build
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import kotlin.math.roundToInt

internal fun toPixelSize(
    textUnit: TextUnit,
    originalSp: Float,
    density: Density
): Float {
    return when (textUnit.type) {
        TextUnitType.Sp -> {
            // Above this font scale the size is taken relative to the original sp value
            if (density.fontScale > 1.05) {
                val dynamicDensity = with(density) { originalSp.toSp() }
                // With linear scaling, density 2, font scale 1.3 and originalSp 16 convert to
                // about 6.15sp, so 12sp gives a scale of about 1.95 and returns about 31.2.
                val scale = textUnit.value / dynamicDensity.value
                (scale * originalSp)
            } else {
                with(density) { textUnit.toPx() }
            }
        }

        // Em is a multiple of originalSp, so 1.5em with originalSp 16 gives 24; any other unit
        // gives NaN.
        TextUnitType.Em -> textUnit.value * originalSp
        else -> Float.NaN
    }
}

internal fun Spannable.setColorSpan(color: Color, start: Int, end: Int) {
    if (color != Color.Unspecified) setSpan(ForegroundColorSpan(color.toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

internal fun Spannable.setFontSizeSpan(
    fontSize: TextUnit,
    density: Density,
    start: Int,
    end: Int
) {
    when (fontSize.type) {
        TextUnitType.Sp -> {
            // Sp sizes become absolute sizes rounded to whole pixels; the false flag marks the
            // size as pixels, not dips.
            setSpan(
                AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        TextUnitType.Em -> {
            setSpan(
                RelativeSizeSpan(fontSize.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        else -> {}
    }
}

internal fun Spannable.setLocaleSpan(localeList: LocaleList?, start: Int, end: Int) {
    localeList?.let {
        val span: Any = if (Build.VERSION.SDK_INT >= 24) {
            AndroidLocaleSpans.toLocaleSpan(it)
        } else {
            // Below API 24 the span carries only one locale: the list's first, or the first
            // current locale when the list is empty.
            val currentLocale = if (it.isEmpty()) {
                LocaleList.current
            } else {
                it
            }.first()
            LocaleSpan((currentLocale.platformLocale as AndroidLocale).javaLocale)
        }
        setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

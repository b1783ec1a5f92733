/*
 * Converts a Compose locale list into a platform locale list with the same order, either wrapped
 * in a LocaleSpan or set as a paint's text locales, for API 24 and up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package text.spans

import android.os.Build
import android.text.style.LocaleSpan
import androidx.annotation.RequiresApi
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint

@RequiresApi(Build.VERSION_CODES.N)
object AndroidLocaleSpans {
    fun toLocaleSpan(localeList: LocaleList): Any {
        return LocaleSpan(android.os.LocaleList(*localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()))
    }

    fun applyTextLocales(textPaint: AndroidTextPaint, localeList: LocaleList) {
        // Each entry's platform locale must be an AndroidLocale, or the cast throws.
        val locales = localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()
        textPaint.textLocales = android.os.LocaleList(*locales)
    }
}

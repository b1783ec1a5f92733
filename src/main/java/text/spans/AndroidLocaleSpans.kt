package text.spans

import android.os.Build
import android.text.style.LocaleSpan
import androidx.annotation.RequiresApi
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList
import o2.f_2

/**
 * android.os.LocaleList needs API 24, so callers must check the SDK level before using this
 * object.
 */
@RequiresApi(Build.VERSION_CODES.N)
object AndroidLocaleSpans {
    fun toLocaleSpan(localeList: LocaleList): Any {
        // Every platform locale must be an AndroidLocale; any other implementation throws at the
        // cast.
        return LocaleSpan(android.os.LocaleList(*localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()))
    }

    fun applyTextLocales(textPaint: f_2, localeList: LocaleList) {
        val locales = localeList.map { (it.platformLocale as AndroidLocale).javaLocale }.toTypedArray()
        textPaint.textLocales = android.os.LocaleList(*locales)
    }
}

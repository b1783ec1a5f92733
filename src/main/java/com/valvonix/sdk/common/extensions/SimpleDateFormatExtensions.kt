package com.valvonix.sdk.common.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Parses [text] with this format, or returns null when the text does not match it.
 */
fun SimpleDateFormat.parseOrNull(text: String): Date? =
    try {
        parse(text)
    } catch (e: ParseException) {
        null
    }

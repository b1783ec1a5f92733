/*
 * Shared extension helpers. They map throwables to GeneralError codes, parse API error bodies with
 * the shared Gson serializer, check digit-only strings, pad text, map device models to reader
 * models, and turn underscore names into title-case words.
 */
package com.valvonix.sdk.core

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.base.BaseGsonSerializer
import com.valvonix.sdk.common.enums.DeviceModel
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.internal.network.models.ApiV2Error

import okhttp3.ResponseBody

import java.net.UnknownHostException
import java.util.Locale
import java.util.regex.Pattern

/**
 * UnknownHostException maps to code 1005, and every other throwable maps to 1000.
 */
fun Throwable.asGeneralError(): GeneralError = when (this) {
    is UnknownHostException -> GeneralError(
        "DNS issue detected. Please see the failedUrls set for a list of inaccessible URLs.",
        1005
    )
    else -> GeneralError(
        "Service or network unavailable.",
        1000
    )
}

fun String.toError() = Error(this)

/**
 * string() reads the whole body, and OkHttp lets a body be consumed only once, so it cannot be
 * read again after this call.
 */
fun ResponseBody.toApiV2Error(): ApiV2Error? {
    val jsonString = string()
    return BaseGsonSerializer.INSTANCE.fromJson(
        jsonString,
        ApiV2Error::class.java
    )
}

fun String.toNumber(
    length: Int,
    maxLength: Int = length
): String? = if (isNumber(length, maxLength)) this else null

/**
 * Keeps the original text on success, so "03" returns "03", while "13" or "123" returns null.
 */
fun String.asMonth(): String? = if (isNumber(1, 2)) {
    val monthValue = toInt()
    if (monthValue in 1..12) this else null
} else null

/**
 * Accepts exactly two or exactly four digits, so a three-digit year returns null.
 */
fun String.asYear(): String? = (if (isNumber(2) || isNumber(4)) this else null)

/**
 * Builds a digit pattern anchored at both ends, for example \A\d{1,2}\Z for isNumber(1, 2).
 * Locale.US keeps the formatted counts in ASCII digits.
 */
fun String.isNumber(length: Int, maxLength: Int = length): Boolean = with(
    Pattern.compile(
        String.format(
            Locale.US,
            "\\A\\d{%d,%d}\\Z",
            length,
            maxLength
        )
    )
) {
    matcher(this@isNumber).matches()
}

internal fun String.leftPad(length: Int, padChar: Char): String {
    val padding = String(
        CharArray(
            size = length,
            init = { _ -> padChar }
        )
    )

    // Keeps the last length characters of padding plus text. "7".leftPad(3, '0') gives
    // "0007".substring(1) = "007", and "12345".leftPad(3, '0') gives "345".
    return (padding + this).substring(this.length)
}

fun DeviceModel.toCardReaderModel(): CardReaderModel {
    return when (this) {
        DeviceModel.A920 -> CardReaderModel.PAX_A920
        DeviceModel.A80 -> CardReaderModel.PAX_A80
        DeviceModel.ARIES6 -> CardReaderModel.PAX_ARIES6
        DeviceModel.ARIES8 -> CardReaderModel.PAX_ARIES8
        DeviceModel.A920_PRO -> CardReaderModel.PAX_A920_PRO
        DeviceModel.UNKNOWN -> CardReaderModel.UNKNOWN
    }
}

/**
 * For example, "CARD_READER" becomes "Card Reader". Trailing empty pieces are dropped, and the
 * final trim removes the space left after the last word.
 */
internal fun String.capitalizeAndSplit(): String {
    val words = Regex("_").split(this)

    return buildString {
        for (word in words.dropLastWhile { it.isEmpty() }) {
            if (word.isNotEmpty()) {
                append(word.substring(0, 1).uppercase(Locale.getDefault()))
            }
            if (word.length > 1) {
                append(word.substring(1).lowercase(Locale.getDefault()))
            }
            append(' ')
        }
    }.trim { it <= ' ' }
}

@file:JvmName("StringExt")

package app.invoice.ui

/**
 * Parses the text as an Int, giving 0 for text that is not a whole number (empty text included).
 */
fun String.toIntOrZero(): Int = toIntOrNull() ?: 0

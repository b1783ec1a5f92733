package app.util

import android.util.Patterns

// Text checks shared by the form validators. A null text is never valid and has length 0.

fun isValidEmail(text: CharSequence?): Boolean =
    text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches()

fun isValidPhone(text: CharSequence?): Boolean =
    text != null && Patterns.PHONE.matcher(text).matches()

fun textLength(text: CharSequence?): Int = text?.length ?: 0

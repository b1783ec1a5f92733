@file:JvmName("KeyboardOptionsFactory")

package app.compose

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

// Java callers build foundation's KeyboardOptions through KeyboardOptionsFactory.KeyboardOptions (its
// constructor takes inline classes, so Java cannot call it). R8 dropped autoCorrect (always left at its
// default); mask bits mark the arguments left at their default: 1 capitalization, 4 keyboardType,
// 8 imeAction (2 autoCorrect and 16 platformImeOptions are always set).

/** Hands on to KeyboardOptions(capitalization, keyboardType = ..., imeAction = ...). */
@JvmName("KeyboardOptions")
fun keyboardOptions(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions = KeyboardOptions(
    capitalization = if (mask and 1 != 0) KeyboardCapitalization.None else capitalizationOf(capitalization),
    keyboardType = if (mask and 4 != 0) KeyboardType.Text else keyboardTypeOf(keyboardType),
    imeAction = if (mask and 8 != 0) ImeAction.Default else imeActionOf(imeAction)
)

private fun capitalizationOf(value: Int): KeyboardCapitalization = when (value) {
    1 -> KeyboardCapitalization.Characters
    2 -> KeyboardCapitalization.Words
    3 -> KeyboardCapitalization.Sentences
    else -> KeyboardCapitalization.None
}

private fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Text
}

private fun imeActionOf(value: Int): ImeAction = when (value) {
    0 -> ImeAction.None
    2 -> ImeAction.Go
    3 -> ImeAction.Search
    4 -> ImeAction.Send
    5 -> ImeAction.Previous
    6 -> ImeAction.Next
    7 -> ImeAction.Done
    else -> ImeAction.Default
}

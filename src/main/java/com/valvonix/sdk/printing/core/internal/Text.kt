/*
 * Holds a string with its print size and style, defaulting to small and normal.
 */
package com.valvonix.sdk.printing.core.internal

import com.valvonix.sdk.printing.core.enums.TextHeight
import com.valvonix.sdk.printing.core.enums.TextStyle

data class Text(
    val string: String,
    val height: TextHeight = TextHeight.SMALL,
    val style: TextStyle = TextStyle.NORMAL
)

package style

import androidx.compose.ui.text.style.TextAlign

// TextAlign is an inline class whose constructor Java cannot call; Java callers that built
// TextAlign(value) get it from here. The values are TextAlign's own: 1 Left, 2 Right, 3 Center,
// 4 Justify, 5 Start, 6 End.

object TextAligns {
    /** The TextAlign with the given value, or null for a value TextAlign does not have. */
    @JvmStatic
    @JvmName("textAlign")
    fun textAlign(value: Int): TextAlign? = TextAlign.values().firstOrNull { it.toString() == nameOf(value) }

    private fun nameOf(value: Int): String? = when (value) {
        1 -> "Left"
        2 -> "Right"
        3 -> "Center"
        4 -> "Justify"
        5 -> "Start"
        6 -> "End"
        else -> null
    }
}

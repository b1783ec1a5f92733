package material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Java callers use material3's TabRowDefaults.Indicator under this name; Kotlin mangles the real name
// (Indicator-9IZ8Weo). The height arrives as a plain dp value, the color as the packed long of a Color.

object TabRowDefaults {
    /** Hands on to material3 TabRowDefaults.Indicator; a height of 0 keeps its default of 3.dp. */
    @Composable
    @JvmName("Indicator")
    fun Indicator(modifier: Modifier = Modifier, height: Float = 3f, color: Long) =
        androidx.compose.material3.TabRowDefaults.Indicator(modifier, Dp(if (height == 0f) 3f else height), Color(color.toULong()))
}

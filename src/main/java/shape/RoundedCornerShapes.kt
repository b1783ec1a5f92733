package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// Java callers use RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp under this name;
// Kotlin mangles the real name (RoundedCornerShape-a9UjIt4). The sizes arrive as plain dp values.

object RoundedCornerShapes {
    /** Hands on to RoundedCornerShape with each corner size in dp. */
    @JvmStatic
    fun roundedCornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
}

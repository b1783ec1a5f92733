@file:JvmName("Material3ButtonDefaults")

package app.compose

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Java callers use material3's ButtonDefaults.buttonColors through Material3ButtonDefaults.buttonColors
// (buttonColors-ro_MJ88 is mangled). R8 dropped the always-default fourth colour; the colours left at their
// default arrive as 0.

/** Hands on to material3 ButtonDefaults.buttonColors. */
@Composable
@JvmName("buttonColors")
fun buttonColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long): ButtonColors = when {
    contentColor == 0L && disabledContainerColor == 0L -> ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()))
    contentColor == 0L -> ButtonDefaults.buttonColors(
        containerColor = Color(containerColor.toULong()),
        disabledContainerColor = Color(disabledContainerColor.toULong())
    )
    disabledContainerColor == 0L -> ButtonDefaults.buttonColors(
        containerColor = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong())
    )
    else -> ButtonDefaults.buttonColors(
        containerColor = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong()),
        disabledContainerColor = Color(disabledContainerColor.toULong())
    )
}

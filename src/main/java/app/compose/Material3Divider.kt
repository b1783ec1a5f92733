@file:JvmName("Material3Divider")

package app.compose

import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Java callers use material3's Divider through Material3Divider.Divider; Kotlin mangles the real name
// (Divider-9IZ8Weo).

/** Hands on to material3 Divider. */
@Composable
@NonRestartableComposable
@JvmName("Divider")
fun divider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color
) = Divider(modifier, thickness, color)

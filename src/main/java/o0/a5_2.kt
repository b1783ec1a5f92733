@file:JvmName("a5_2")

package o0

import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Java callers use material3's Divider under the name a5_2.a; Kotlin mangles the real name (Divider-9IZ8Weo).

/** Hands on to material3 Divider. */
@Composable
@NonRestartableComposable
@JvmName("a")
fun a(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color
) = Divider(modifier, thickness, color)

@file:JvmName("Material3Icon")

package app.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// Java callers use material3's Icon through Material3Icon.Icon; Kotlin mangles the real name (Icon-ww6aTOc).

/** Hands on to material3 Icon (ImageVector overload). */
@Composable
@NonRestartableComposable
@JvmName("Icon")
fun icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) = Icon(imageVector, contentDescription, modifier, tint)

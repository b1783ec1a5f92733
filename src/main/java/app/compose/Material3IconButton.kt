@file:JvmName("Material3IconButton")

package app.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier

// Java callers use material3's IconButton through Material3IconButton.IconButton, in its form without a shape,
// which the served material3 keeps for compiled callers only (Java cannot name it).

/** Hands on to material3 IconButton with the default shape. */
@Composable
@NonRestartableComposable
@JvmName("IconButton")
fun iconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit
) = IconButton(onClick, modifier, enabled, colors, interactionSource, content = content)

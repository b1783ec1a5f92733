@file:JvmName("Material3FloatingActionButton")

package app.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// Java callers use material3's FloatingActionButton through Material3FloatingActionButton.FloatingActionButton;
// Kotlin mangles the real name (FloatingActionButton-X-z6DiA).

/** Hands on to material3 FloatingActionButton. */
@Composable
@NonRestartableComposable
@JvmName("FloatingActionButton")
fun floatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = FloatingActionButtonDefaults.shape,
    containerColor: Color = FloatingActionButtonDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit
) = FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content)

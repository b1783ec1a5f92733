@file:JvmName("TabKt")

package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Java callers use material3's Tab under this name; Kotlin mangles the real name (Tab-wqdebIU).
// Colors arrive as the packed long value of a Color.

/** Hands on to material3 Tab (text and icon slots). */
@Composable
@JvmName("Tab")
fun Tab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    selectedContentColor: Long = LocalContentColor.current.value.toLong(),
    unselectedContentColor: Long = selectedContentColor,
    interactionSource: MutableInteractionSource? = null
) = Tab(
    selected, onClick, modifier, enabled, text, icon, Color(selectedContentColor.toULong()),
    Color(unselectedContentColor.toULong()), interactionSource ?: MutableInteractionSource()
)

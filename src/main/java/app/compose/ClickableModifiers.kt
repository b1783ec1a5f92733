@file:JvmName("ClickableModifiers")

package app.compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

// Java callers use Modifier.clickable through ClickableModifiers.clickable; Kotlin mangles the real names
// (clickable-XHw0xAI, clickable-O2vRcR0).

/** Hands on to Modifier.clickable(onClick = onClick) with its defaults (enabled, no label, no role). */
@JvmName("clickable")
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/**
 * Hands on to Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick).
 * mask is the Kotlin defaults mask of the call site: bit 2 set = enabled default (true), bit 3 =
 * onClickLabel default (null), bit 4 = role default (null).
 */
@JvmName("clickable")
fun clickable(
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit,
    mask: Int,
): Modifier = modifier.clickable(
    interactionSource = interactionSource,
    indication = indication,
    enabled = if (mask and 4 != 0) true else enabled,
    onClickLabel = if (mask and 8 != 0) null else onClickLabel,
    role = if (mask and 16 != 0) null else role,
    onClick = onClick,
)

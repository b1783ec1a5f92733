@file:JvmName("e")

package androidx.compose.foundation

import androidx.compose.ui.Modifier

// Java callers use Modifier.clickable under the name e.c; Kotlin mangles the real name (clickable-XHw0xAI).

/** Hands on to Modifier.clickable(onClick = onClick) with its defaults (enabled, no label, no role). */
fun c(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

@file:JvmName("BackgroundModifiers")

package app.compose

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Java callers use Modifier.background through BackgroundModifiers.background; Kotlin mangles the real name
// (background-bw27NRU).

/** Hands on to Modifier.background(color) with the default RectangleShape. */
@JvmName("background")
fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

@file:JvmName("c_2")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Java callers use Modifier.background under the name c_2.b; Kotlin mangles the real name (background-bw27NRU).

/** Hands on to Modifier.background(color) with the default RectangleShape. */
fun b(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

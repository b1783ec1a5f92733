@file:JvmName("b_2")

package mi

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Java callers use CardDefaults.cardColors under the name b_2.d, setting the container color only; Kotlin
// mangles the real name (cardColors-ro_MJ88). The other colors stay at cardColors' defaults.

/** Hands on to CardDefaults.cardColors(containerColor = containerColor). */
@Composable
@JvmName("d")
fun d(containerColor: Color = Color.Unspecified): CardColors = CardDefaults.cardColors(containerColor = containerColor)

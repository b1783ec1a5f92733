@file:JvmName("Material3CardDefaults")

package app.compose

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Java callers use material3's CardDefaults.cardColors through Material3CardDefaults.cardColors, setting the
// container color only; Kotlin mangles the real name (cardColors-ro_MJ88). The other colors stay at
// cardColors' defaults.

/** Hands on to CardDefaults.cardColors(containerColor = containerColor). */
@Composable
@JvmName("cardColors")
fun cardColors(containerColor: Color = Color.Unspecified): CardColors = CardDefaults.cardColors(containerColor = containerColor)

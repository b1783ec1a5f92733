@file:JvmName("q8_2")

package o0

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap

// Java callers use material3's LinearProgressIndicator (progress given as a function) under the name
// q8_2.b; Kotlin mangles the real name.

/** Hands on to material3 LinearProgressIndicator. */
@Composable
@JvmName("b")
fun b(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap
) = LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap)

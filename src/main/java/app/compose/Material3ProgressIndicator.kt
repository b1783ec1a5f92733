@file:JvmName("Material3ProgressIndicator")

package app.compose

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap

// Java callers use material3's LinearProgressIndicator (progress given as a function) through
// Material3ProgressIndicator.LinearProgressIndicator; Kotlin mangles the real name.

/** Hands on to material3 LinearProgressIndicator. */
@Composable
@JvmName("LinearProgressIndicator")
fun linearProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap
) = LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap)

/*
 * Launches a fade of a ripple animation's alpha to zero in the caller's scope and returns the Job,
 * so the caller can cancel or join it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ripple

import androidx.compose.material.ripple.RippleAnimation
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class RippleFadeOut(
    private val state: RippleAnimation
) {
    operator fun invoke(scope: CoroutineScope): Job {
        return scope.launch {
            // The fade is linear over 150 ms with no delay, so an alpha starting at 0.4 reaches
            // 0.2 at 75 ms.
            state.animatedAlpha.animateTo(
                targetValue = 0f,
                animationSpec = tween(
                    durationMillis = 150,
                    delayMillis = 0,
                    easing = LinearEasing
                )
            )
        }
    }
}

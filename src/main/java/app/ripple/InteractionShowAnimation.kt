/*
 * Counterpart of the hide animation: it animates the state layer's alpha up to the given value
 * with the given spec and suspends until it finishes or the coroutine is cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ripple

import androidx.compose.material.ripple.StateLayer
import androidx.compose.animation.core.AnimationSpec

internal class InteractionShowAnimation(
    private val stateLayer: StateLayer,
    private val alpha: Float,
    private val target: AnimationSpec<Float>,
) {
    suspend operator fun invoke() {
        stateLayer.animatedAlpha.animateTo(
            targetValue = alpha,
            animationSpec = target
        )
    }
}

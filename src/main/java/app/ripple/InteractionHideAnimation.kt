/*
 * Fades a ripple state layer's alpha to zero with the given spec and suspends until it finishes;
 * the suppressions allow use of non-public ripple types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ripple

import androidx.compose.material.ripple.StateLayer
import androidx.compose.animation.core.AnimationSpec

internal class InteractionHideAnimation(
    private val stateLayer: StateLayer,
    private val target: AnimationSpec<Float>
) {
    suspend operator fun invoke() {
        stateLayer.animatedAlpha.animateTo(
            targetValue = 0f,
            animationSpec = target
        )
    }
}

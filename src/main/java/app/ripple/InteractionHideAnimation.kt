package app.ripple

import androidx.compose.animation.core.AnimationSpec

internal class InteractionHideAnimation(
    private val stateLayer: StateLayer,
    private val target: AnimationSpec<Float>
) {
    /**
     * Animates the layer back to 0, suspending until done or interrupted.
     */
    suspend operator fun invoke() {
        stateLayer.animatable.animateTo(
            targetValue = 0f,
            animationSpec = target
        )
    }
}

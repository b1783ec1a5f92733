package app.views.animation

import android.animation.ValueAnimator
import qg.e
import qg.l_2

/**
 * Types R8 merged into AnimationUpdateHandler that are Material Components' text-field end icon
 * animations (the clear-text icon's scale and alpha). Nothing in the app builds them; they stay out
 * of the build.
 */
internal class AnimationUpdateHandlerLibraryParts(val type: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            1 -> (target as e).run {
                val scaleValue = animation.animatedValue as Float
                d.scaleX = scaleValue
                d.scaleY = scaleValue
            }

            else -> (target as l_2).run {
                val alphaValue = animation.animatedValue as Float
                d.alpha = alphaValue
            }
        }
    }
}

package app.views.animation

import android.animation.ValueAnimator
import com.valvonix.swipesimple.views.Badge
import qg.e
import qg.l_2

class AnimationUpdateHandler(val type: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // type picks the cast: 0 Badge, 1 e, anything else l_2. A mismatched target throws
        // ClassCastException.
        when (type) {
            0 -> (target as Badge).run {
                // The animator must produce Float values; both axes share one value for uniform
                // scaling.
                val scaleValue = animation.animatedValue as Float
                scaleX = scaleValue
                scaleY = scaleValue
            }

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

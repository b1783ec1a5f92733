package app.views.animation

import android.animation.ValueAnimator
import com.valvonix.swipesimple.views.Badge

class AnimationUpdateHandler(val type: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // type 0 scales a Badge; the other types were library listeners merged into this class
        // and have no caller here. A mismatched target throws ClassCastException.
        when (type) {
            0 -> (target as Badge).run {
                // The animator must produce Float values; both axes share one value for uniform
                // scaling.
                val scaleValue = animation.animatedValue as Float
                scaleX = scaleValue
                scaleY = scaleValue
            }
        }
    }
}

/*
 * Drives a ValueAnimator's float output into one of two targets: kind 0 sets a view's layout
 * width, and any other kind sets the fragment header amount text size in sp.
 */
package com.valvonix.sdk.core.internal.views

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import com.valvonix.swipesimple.ui.new_charge.NewChargeFragment

internal class AnimationUpdateDispatcher(

    val kind: Int,

    val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val params = (target as View).layoutParams
                // The Float is truncated toward zero, so an animated value of 120.9 gives a width
                // of 120 pixels.
                params.width = (valueAnimator.animatedValue as Float).toInt()
                target.requestLayout()
            }

            else ->
                (target as NewChargeFragment).binding!!.newChargeHeaderAmountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueAnimator.getAnimatedValue() as Float)
        }
    }
}

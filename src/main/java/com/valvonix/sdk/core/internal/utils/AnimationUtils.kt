package com.valvonix.sdk.core.internal.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.widget.TextView

internal object AnimationUtils {

    private const val SHAKE_DURATION_MS = 500L

    /**
     * A side-to-side shake that marks a field as invalid. The text of a TextView turns red while
     * it shakes; with shouldResetTextColor its own color comes back when the shake ends or is
     * cancelled.
     */
    fun getShakeAnimation(view: View, shouldResetTextColor: Boolean): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
        animator.duration = SHAKE_DURATION_MS
        if (view is TextView) {
            val originalColors = view.textColors
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    view.setTextColor(Color.RED)
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (shouldResetTextColor) {
                        view.setTextColor(originalColors)
                    }
                }
            })
        }
        return animator
    }
}

/*
 * Two Android animation interpolators: one reverses a linear progression and one decelerates
 * exponentially.
 */
package com.valvonix.sdk.core.internal.utils;

import android.view.animation.LinearInterpolator;

public final class Interpolator {
    /**
     * Runs a linear interpolation in reverse, from 1 down to 0.
     */
    public static final class ReturnToOriginInterpolator implements android.view.animation.Interpolator {
        private final LinearInterpolator interpolator = new LinearInterpolator();

        public ReturnToOriginInterpolator() { }

        @Override
        public float getInterpolation(float input) {
            // LinearInterpolator returns its input unchanged, so an input of 0.25 yields 0.75.
            return 1 - interpolator.getInterpolation(input);
        }
    }

    public static final class EaseOutExpo implements android.view.animation.Interpolator {
        public EaseOutExpo() { }

        @Override
        public float getInterpolation(float input) {
            // Input 0.5 gives 1 - 2^-5 = 0.96875; at 1 the formula would give about 0.999, so that
            // case returns exactly 1.
            return (input == 1.0f) ? 1.0f : (1.0f - (float) Math.pow(2, -10.0 * input));
        }
    }
}

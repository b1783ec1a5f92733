package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Runs onEnd once the animation ends (cancelled animations end too). endValue is the value the
 * animation runs to.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final Object endValue;
    public final Function0<?> onEnd;

    public AnimatorEndListener(Object endValue, Function0<?> onEnd) {
        this.endValue = endValue;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.onEnd.invoke();
    }
}

/*
 * Animator listener that chains steps of the totals layout animation on a new-charge fragment.
 * When an animation ends, it either calls animateTotalsLayout with true and the stored transition,
 * or clears the fragment's isTotalAnimating flag. Cancel, repeat and start only check their
 * argument.
 */
package app.newcharge;

import android.animation.Animator;

import com.valvonix.swipesimple.ui.new_charge.NewChargeFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.transition.AutoTransition;

public final class NewChargeAnimatorListener implements Animator.AnimatorListener {
    public final AutoTransition callback;
    public final NewChargeFragment fragment;
    public final boolean showOnEnd;

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    public NewChargeAnimatorListener(boolean showOnEnd, NewChargeFragment newChargeFragment, AutoTransition callback) {
        this.showOnEnd = showOnEnd;
        this.fragment = newChargeFragment;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Only the false path clears isTotalAnimating here; on the true path the flag is left to
        // animateTotalsLayout.
        if (this.showOnEnd) {
            this.fragment.animateTotalsLayout(true, this.callback);
        } else {
            this.fragment.isTotalAnimating = false;
        }
    }
}

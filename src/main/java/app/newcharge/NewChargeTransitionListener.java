/*
 * Transition listener for the totals area of a new-charge fragment that acts only when a
 * transition starts. When collapsing, it starts the stored value animator; when expanding, it
 * clears the fragment's isTotalAnimating flag instead. In both cases it records the direction in
 * the fragment's taxVisible field. The cancel, end, pause and resume callbacks only check their
 * argument.
 */
package app.newcharge;

import android.animation.ValueAnimator;

import com.valvonix.swipesimple.ui.new_charge.NewChargeFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.transition.Transition;
import androidx.transition.Transition.TransitionListener;

public final class NewChargeTransitionListener implements TransitionListener {
    public final ValueAnimator animator;
    public final boolean expanding;
    public final NewChargeFragment fragment;

    @Override
    public final void onTransitionCancel(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    public NewChargeTransitionListener(boolean expanding, ValueAnimator valueAnimator, NewChargeFragment newChargeFragment) {
        this.expanding = expanding;
        this.animator = valueAnimator;
        this.fragment = newChargeFragment;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
        // On collapse, isTotalAnimating is left unchanged here.
        if (!this.expanding) {
            this.animator.start();
        } else {
            this.fragment.isTotalAnimating = false;
        }
        // taxVisible is set at the start rather than the end, so it already shows the target state
        // while the transition runs; expanding sets it to true.
        this.fragment.taxVisible = this.expanding;
    }
}

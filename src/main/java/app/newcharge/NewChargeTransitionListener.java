package app.newcharge;

import android.animation.ValueAnimator;

import com.valvonix.swipesimple.ui.new_charge.NewChargeFragment;

import ml.j_2;

/**
 * Only e reacts to the transition. The other callbacks just reject a null transition.
 */
public final class NewChargeTransitionListener implements j5.k_2.d_2 {
    public final ValueAnimator animator;
    public final boolean expanding;
    public final NewChargeFragment fragment;

    @Override
    public final void a(j5.k_2 transition) {
        j_2.f(transition, "transition");
    }

    @Override
    public final void b(j5.k_2 transition) {
        j_2.f(transition, "transition");
    }

    @Override
    public final void c(j5.k_2 transition) {
        j_2.f(transition, "transition");
    }

    @Override
    public final void d(j5.k_2 transition) {
        j_2.f(transition, "transition");
    }

    public NewChargeTransitionListener(boolean expanding, ValueAnimator valueAnimator, NewChargeFragment newChargeFragment) {
        this.expanding = expanding;
        this.animator = valueAnimator;
        this.fragment = newChargeFragment;
    }

    /**
     * Collapsing starts the animator, and its end clears the flag. Expanding clears
     * isTotalAnimating directly. taxVisible follows expanding either way.
     */
    @Override
    public final void e(j5.k_2 transition) {
        j_2.f(transition, "transition");
        if (!this.expanding) {
            this.animator.start();
        } else {
            this.fragment.isTotalAnimating = false;
        }
        this.fragment.taxVisible = this.expanding;
    }
}

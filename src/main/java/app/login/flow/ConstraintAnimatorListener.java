/*
 * Finishes the login screen's intro once the logo animation ends. It re-anchors the logo's bottom
 * edge to the bottom anchor view with an animated constraint change, then fades in the content
 * container. LottieChainListener attaches it to logoAnimation just before playing that animation.
 * The cancel, repeat and start callbacks only check their argument. Each read of the activity's
 * binding throws an uninitialized-property exception if the binding is still null.
 */
package app.login.flow;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;
import com.valvonix.swipesimple.ui.login.LoginActivity;
import app.binding.LoginBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionSet;

public final class ConstraintAnimatorListener implements Animator.AnimatorListener {
    public final LoginActivity activity;

    public ConstraintAnimatorListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Cloning the root layout's current constraints means only the logo's bottom connection
        // changes when the set is applied.
        ConstraintSet constraintSet = new ConstraintSet();
        LoginActivity loginActivity = this.activity;
        LoginBinding loginBinding = loginActivity.binding;
        if (loginBinding != null) {
            constraintSet.clone(loginBinding.rootLayout);
            LoginBinding loginBinding2 = loginActivity.binding;
            if (loginBinding2 != null) {
                int id = loginBinding2.logoAnimation.getId();
                LoginBinding loginBinding3 = loginActivity.binding;
                if (loginBinding3 != null) {
                    // 4 is ConstraintSet.BOTTOM on both sides, so the logo's bottom is tied to the
                    // bottom anchor's bottom.
                    constraintSet.connect(id, 4, loginBinding3.bottomAnchor.getId(), 4);
                    TransitionSet transition = new AutoTransition();
                    // A 400 ms AutoTransition with a decelerating interpolator animates the logo
                    // moving into its new place.
                    transition.setDuration(400L);
                    transition.setInterpolator(new DecelerateInterpolator());
                    LoginBinding loginBinding4 = loginActivity.binding;
                    if (loginBinding4 != null) {
                        // beginDelayedTransition must come before applyTo, so the transition
                        // records the old layout and animates the change instead of jumping.
                        TransitionManager.beginDelayedTransition(loginBinding4.rootLayout, transition);
                        LoginBinding loginBinding5 = loginActivity.binding;
                        if (loginBinding5 != null) {
                            constraintSet.applyTo(loginBinding5.rootLayout);
                            LoginBinding loginBinding6 = loginActivity.binding;
                            if (loginBinding6 != null) {
                                View view = loginBinding6.contentContainer;
                                // Alpha is set to 0 before the view is made visible, so the
                                // container appears transparent and then fades to full opacity
                                // over 500 ms.
                                view.setAlpha(0.0f);
                                view.setVisibility(View.VISIBLE);
                                ViewPropertyAnimator animate = view.animate();
                                animate.alpha(1.0f);
                                animate.setDuration(500);
                                return;
                            }
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}

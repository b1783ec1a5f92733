/*
 * Second step of the login screen's animation chain. When the transition animation ends, it hides
 * that animation, shows the logo animation and plays it with a ConstraintAnimatorListener
 * attached. That listener then re-anchors the logo and fades in the content. LottieIntroListener
 * creates this listener for transitionAnimation.
 */
package app.login.flow;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.valvonix.swipesimple.ui.login.LoginActivity;
import app.binding.LoginBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LottieChainListener implements Animator.AnimatorListener {
    public final LoginActivity activity;
    public final LottieAnimationView view;

    public LottieChainListener(LottieAnimationView lottieAnimationView, LoginActivity loginActivity) {
        this.view = lottieAnimationView;
        this.activity = loginActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // view is the animation that just finished, so hiding it before showing the logo keeps
        // only one of them on screen.
        this.view.setVisibility(View.GONE);
        LoginActivity loginActivity = this.activity;
        LoginBinding loginBinding = loginActivity.binding;
        if (loginBinding != null) {
            LottieAnimationView lottieAnimationView = loginBinding.logoAnimation;
            // The logo is made visible before it plays, so its frames are drawn from the start.
            lottieAnimationView.setVisibility(View.VISIBLE);
            ConstraintAnimatorListener constraintAnimatorListener = new ConstraintAnimatorListener(loginActivity);
            // The listener is attached before playAnimation() is called, so the logo animation's end leads on
            // to the re-anchoring step in ConstraintAnimatorListener.
            lottieAnimationView.addAnimatorListener(constraintAnimatorListener);
            lottieAnimationView.playAnimation();
            return;
        }
        // A null binding throws here, after the finished animation was already hidden.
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

/*
 * First step of the login screen's animation chain. When the animation it is attached to ends, it
 * hides that view and starts transitionAnimation with a LottieChainListener, which in turn starts
 * the logo animation.
 */
package app.login.flow;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.valvonix.swipesimple.ui.login.LoginActivity;
import app.binding.LoginBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LottieIntroListener implements Animator.AnimatorListener {
    public final LoginActivity activity;
    public final LottieAnimationView view;

    public LottieIntroListener(LottieAnimationView lottieAnimationView, LoginActivity loginActivity) {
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
        this.view.setVisibility(View.GONE);
        final LoginActivity loginActivity = this.activity;
        LoginBinding loginBinding = loginActivity.binding;
        if (loginBinding != null) {
            LottieAnimationView lottieAnimationView = loginBinding.transitionAnimation;
            lottieAnimationView.setVisibility(View.VISIBLE);
            // A repeat count of 0 makes the transition play once, so its end event fires and the
            // chain can move on. With infinite repeats, onAnimationEnd would never arrive.
            lottieAnimationView.setRepeatCount(0);
            LottieChainListener lottieChainListener = new LottieChainListener(lottieAnimationView, loginActivity);
            // The chain listener is attached before playAnimation, so the end of this play is
            // observed.
            lottieAnimationView.addAnimatorListener(lottieChainListener);
            lottieAnimationView.playAnimation();
            return;
        }
        // Thrown only when the activity's binding is still unset.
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

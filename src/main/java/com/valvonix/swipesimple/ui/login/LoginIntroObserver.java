/*
 * Handles the isPurging value that LoginActivity observes. When the value is true, the screen
 * either plays the Lottie intro animation or shows the logo and fade-in layout at once. The
 * animation plays only when three things hold together: there is no saved state, at least one of
 * the animator and transition scales is above zero, and the launch intent is not marked
 * is.post.logout.intent. Any other true value shows logoImage and fadeInLayout directly, and a
 * false value changes nothing.
 */
package com.valvonix.swipesimple.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import app.binding.LoginBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.login.flow.LottieIntroListener;

public final class LoginIntroObserver extends Lambda implements Function1 {

  public final Bundle bundle;
  public final LoginActivity activity;

  public LoginIntroObserver(Bundle bundle, LoginActivity activity) {
    super(1);
    this.bundle = bundle;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p1) {
    Boolean show = (Boolean) p1;
    Intrinsics.checkNotNullExpressionValue(show, "it");
    if (show.booleanValue()) {
      Bundle bundle = this.bundle;
      LoginActivity activity = this.activity;
      boolean atZeroDuration = false;
      if (bundle == null) {
        float pulsoScale = Settings.Global.getFloat(
            activity.getContentResolver(),
            "animator_duration_scale",
            1.0f
        );
        float transitionAnimationScale = Settings.Global.getFloat(
            activity.getContentResolver(),
            "transition_animation_scale",
            1.0f
        );
        // atZeroDuration becomes true when either global scale is above zero. For example,
        // animator 0.0 with transition 1.0 still allows the animation, while both at 0.0 skip it.
        // A missing setting reads as 1.0.
        if (pulsoScale > 0.0f || transitionAnimationScale > 0.0f) {
          atZeroDuration = true;
        }
        if (atZeroDuration) {
          Intent intent = activity.getIntent();
          Intrinsics.checkNotNullExpressionValue(intent, "intent");
          Bundle extras = intent.getExtras();
          if (extras == null || !extras.getBoolean("is.post.logout.intent")) {
            LoginBinding binding = activity.binding;
            if (binding != null) {
              LottieAnimationView initAnimation = binding.initAnimation;
              initAnimation.setVisibility(View.VISIBLE);
              LottieIntroListener listener = new LottieIntroListener(initAnimation, activity);
              // LottieIntroListener is attached before playAnimation() is called, so it is in place for the
              // whole run of initAnimation.
              initAnimation.addAnimatorListener(listener);
              initAnimation.playAnimation();
              return Unit.INSTANCE;
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
          }
        }
      }

      // This is the shared fallback for a true value with saved state, with both scales at zero,
      // or with a post-logout intent.
      LoginBinding binding2 = activity.binding;
      if (binding2 != null) {
        binding2.logoImage.setVisibility(View.VISIBLE);
        LoginBinding binding3 = activity.binding;
        if (binding3 != null) {
          binding3.fadeInLayout.setVisibility(View.VISIBLE);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    }

    return Unit.INSTANCE;
  }
}

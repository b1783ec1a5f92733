package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.valvonix.swipesimple.views.PrimaryButton;

/**
 * View binding for activity_login. Each field is the view with the matching id; the caller finds the
 * views and passes them in id order. The root layout is passed twice (root and rootLayout).
 * extraOptions holds the extra-options layout with its forgot-password text (second) and its
 * keep-logged-in switch (third). contentContainer is the fade-in layout, the content that fades in
 * once the logo has moved.
 */
public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Guideline bottomAnchor;
    public final View leftTap;
    public final View rightTap;
    public final ImageView stagingBanner;
    public final TextView versionText;
    public final ImageView logoImage;
    public final PrimaryButton demoButton;
    public final TextInputEditText emailEditText;
    public final Triple extraOptions;
    public final ConstraintLayout fadeInLayout;
    public final ConstraintLayout contentContainer;
    public final LottieAnimationView initAnimation;
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView logoAnimation;
    public final TextInputEditText passwordEditText;
    public final LottieAnimationView transitionAnimation;
    public final PrimaryButton signInButton;

    public LoginBinding(ConstraintLayout root, Guideline bottomAnchor, View leftTap, View rightTap, ImageView stagingBanner, TextView versionText, ImageView logoImage, PrimaryButton demoButton, TextInputEditText emailEditText, Triple extraOptions, ConstraintLayout fadeInLayout, LottieAnimationView initAnimation, ConstraintLayout rootLayout, LottieAnimationView logoAnimation, TextInputEditText passwordEditText, LottieAnimationView transitionAnimation, PrimaryButton signInButton) {
        this.root = root;
        this.bottomAnchor = bottomAnchor;
        this.leftTap = leftTap;
        this.rightTap = rightTap;
        this.stagingBanner = stagingBanner;
        this.versionText = versionText;
        this.logoImage = logoImage;
        this.demoButton = demoButton;
        this.emailEditText = emailEditText;
        this.extraOptions = extraOptions;
        this.fadeInLayout = fadeInLayout;
        this.contentContainer = fadeInLayout;
        this.initAnimation = initAnimation;
        this.rootLayout = rootLayout;
        this.logoAnimation = logoAnimation;
        this.passwordEditText = passwordEditText;
        this.transitionAnimation = transitionAnimation;
        this.signInButton = signInButton;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}

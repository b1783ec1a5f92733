/*
 * Badge view that wraps the view_badge layout and animates its changes. setVisibility fades
 * between visible and invisible over 100 ms before the new visibility takes effect. setText
 * changes the label directly when the badge is not visible; when it is visible, it runs a short
 * scale pulse and swaps the text at the pulse's peak. Both methods rely on binding, which the
 * constructor fills from the inflated layout.
 */
package com.valvonix.swipesimple.views;

import kotlin.Unit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.views.animation.AnimationUpdateHandler;
import animation.AnimatorEndListener;

import com.valvonix.swipesimple.R;
import androidx.viewbinding.ViewBindings;

import app.binding.BadgeBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Badge extends FrameLayout {
    public BadgeBinding binding;
    /**
     * The label reads this field when the pulse peaks rather than when the pulse starts.
     */
    public String text;

    @Override
    public void setVisibility(final int visibility) {
        // Applies the requested visibility, after the fade when one runs
        final class AfterAnimation extends Lambda implements Function0 {
            AfterAnimation() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Badge.super.setVisibility(visibility);
                return Unit.INSTANCE;
            }
        }
        AfterAnimation afterAnimation = new AfterAnimation();
        // Requesting the current visibility skips the fade and just reapplies it through
        // afterAnimation.
        if (getVisibility() != visibility) {
            int currentVisibility = getVisibility();
            Float end = null;
            float endValue = 0.0F;
            Float start;
            float startValue;
            // VISIBLE (0) maps to alpha 1.0 and INVISIBLE (4) to 0.0, while GONE (8) maps to
            // nothing. So VISIBLE to INVISIBLE fades from 1.0 to 0.0, but any change to or from
            // GONE leaves start or end null and applies at once.
            if (currentVisibility != 0) {
                if (currentVisibility != 4) {
                    start = null;
                } else {
                    startValue = 0.0F;
                    start = startValue;
                }
            } else {
                startValue = 1.0F;
                start = startValue;
            }
            if (visibility != 0) {
                if (visibility == 4) {
                    end = endValue;
                }
            } else {
                endValue = 1.0F;
                end = endValue;
            }
            if (start != null && end != null) {
                ValueAnimator animator = ValueAnimator.ofFloat(start, end);
                animator.setDuration(100L);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new AnimationUpdateHandler(0, this));
                // In this branch the new visibility is applied only through afterAnimation, so
                // getVisibility keeps reporting the old value while the fade runs, and a second
                // call during that time still compares against it.
                animator.addListener(new AnimatorEndListener(end, afterAnimation));
                animator.start();
                return;
            }
        }
        afterAnimation.invoke();
    }

    public Badge(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // The layout is inflated without attaching and then added as a child; its root must be a
        // RelativeLayout for the binding cast.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_badge, this, false);
        addView(inflate);
        int i = R.id.mBadgeText;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView == null) {
            String resourceName = inflate.getResources().getResourceName(i);
            // A layout without mBadgeText fails here, with the resource name in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new BadgeBinding((RelativeLayout) inflate, textView);
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String str) {
        // areEqual treats two nulls as equal, so repeating the same text, null included, does
        // nothing.
        if (!Intrinsics.areEqual(this.text, str)) {
            this.text = str;
            if (getVisibility() == View.VISIBLE) {
                BadgeBinding badgeBinding = this.binding;
                BadgeBinding badgeBinding2 = null;
                if (badgeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The pivot is the centre of the badge root in pixels, and integer division rounds
                // down, so a 45 px wide root pivots at 22. An unmeasured root gives 0 and 0, which
                // scales from the top-left corner.
                int width = badgeBinding.root.getWidth() / 2;
                BadgeBinding badgeBinding3 = this.binding;
                if (badgeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float height = (float) (badgeBinding3.root.getHeight() / 2);
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, (float) width, height);
                scaleAnimation.setDuration(75);
                // One repeat in REVERSE mode (2) makes the badge grow to 110% for 75 ms and shrink
                // back for 75 ms.
                scaleAnimation.setRepeatCount(1);
                scaleAnimation.setRepeatMode(2);
                // Swaps the label text at the peak of the pulse
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public final void onAnimationRepeat(Animation animation) {
                        Badge badge = Badge.this;
                        BadgeBinding badgeBinding5 = badge.binding;
                        if (badgeBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        badgeBinding5.label.setText(badge.getText());
                    }

                    @Override
                    public final void onAnimationEnd(Animation animation) {}

                    @Override
                    public final void onAnimationStart(Animation animation) {}
                });
                startAnimation(scaleAnimation);
                return;
            }
            BadgeBinding badgeBinding2;
            BadgeBinding badgeBinding4 = this.binding;
            if (badgeBinding4 != null) {
                badgeBinding2 = badgeBinding4;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // When the badge is invisible or gone there is nothing to animate, so the label takes
            // the text immediately.
            TextView textView = badgeBinding2.label;
            textView.setText(this.text);
        }
    }
}

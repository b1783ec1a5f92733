/*
 * Two-label sliding switch. The constructor inflates a layout holding a bubble view and left and
 * right labels, makes a click anywhere on that layout flip the state, and applies the colours and
 * the initial state from XML attributes. setChecked is the one method that changes the state: it
 * notifies the listener, moves the bubble by changing its gravity under an animated layout
 * transition, and fades the two label colours. The background colour setters paint the drawables
 * of the bubble and the layout, so they only show when those backgrounds are GradientDrawable
 * instances. Every method that touches the views reads binding, which is set once in the
 * constructor.
 */
package com.valvonix.swipesimple.views;

import android.animation.ArgbEvaluator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentFrameLayout;

import com.valvonix.swipesimple.R;
import androidx.viewbinding.ViewBindings;


import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ViewToggleBinding;

/**
 * The colour fields hold the last values passed to the setters. setChecked reads activeTextColor
 * and inactiveTextColor to pick its animation endpoints, so both should be set before the first
 * state change.
 */
public final class Toggle extends RelativeLayout implements View.OnClickListener {
    public int activeColor;
    public int activeTextColor;
    public ViewToggleBinding binding;
    /**
     * Current state. When true, the right label carries activeTextColor and the left label carries
     * inactiveTextColor; when false, the two are swapped.
     */
    public boolean checked;
    public int inactiveColor;
    public int inactiveTextColor;
    /**
     * Optional; when null, state changes are not reported.
     */
    public ToggleListener listener;

    /**
     * Receives the new state only when setChecked really changes it, and before the views are
     * updated. Setting the same state again does not call it.
     */
    public interface ToggleListener {
        void onCheckedChanged(boolean isChecked);
    }

    /**
     * Animates the TextView's textColor property over 100 ms. ArgbEvaluator interpolates each
     * colour channel on its own; plain int interpolation between two packed ARGB values would pass
     * through unrelated colours. Each call starts a new animator.
     */
    public static void animateTextColor(final TextView textView, int startColor, int endColor) {
        ObjectAnimator ofInt = ObjectAnimator.ofInt(textView, "textColor", startColor, endColor);
        ofInt.setDuration(100L);
        ofInt.setEvaluator(new ArgbEvaluator());
        ofInt.start();
    }

    public final int getActiveColor() {
        return this.activeColor;
    }

    public final int getActiveTextColor() {
        return this.activeTextColor;
    }

    public final int getInactiveColor() {
        return this.inactiveColor;
    }

    public final int getInactiveTextColor() {
        return this.inactiveTextColor;
    }

    public final ToggleListener getListener() {
        return this.listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every click flips the state through setChecked, so the listener fires on every click.
        setChecked(!this.checked);
    }

    /**
     * Stores the colour and paints the bubble's background with it. If that background is not a
     * GradientDrawable, the field is still updated but nothing on screen changes. Throws if
     * binding has not been set.
     */
    public final void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
        ViewToggleBinding appComponent = this.binding;
        if (appComponent != null) {
            View view = appComponent.bubble;
            Drawable background = view.getBackground();
            if (!(background instanceof GradientDrawable)) {
                background = null;
            }
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            if (gradientDrawable != null) {
                gradientDrawable.setColor(activeColor);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Applies the colour at once, without animation, to the label that is active now: the right
     * label when checked, the left one otherwise. setInactiveTextColor mirrors this, so calling
     * both colours both labels for the current state.
     */
    public final void setActiveTextColor(int activeTextColor) {
        TextView textView;
        this.activeTextColor = activeTextColor;
        if (this.checked) {
            ViewToggleBinding appComponent = this.binding;
            if (appComponent != null) {
                textView = appComponent.rightText;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ViewToggleBinding appComponent2 = this.binding;
            if (appComponent2 != null) {
                textView = appComponent2.leftText;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        textView.setTextColor(activeTextColor);
    }

    /**
     * Returns without doing anything when the state is unchanged, so repeated calls with the same
     * value neither notify the listener nor restart animations. Otherwise it records the state and
     * notifies the listener before updating the views.
     */
    public final void setChecked(boolean isChecked) {
        FrameLayout.LayoutParams layoutParams;
        if (this.checked != isChecked) {
            this.checked = isChecked;
            ToggleListener toggleListener = this.listener;
            if (toggleListener != null) {
                toggleListener.onCheckedChanged(isChecked);
            }
            ViewToggleBinding appComponent = this.binding;
            if (appComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Sets a 100 ms duration and an accelerate-decelerate curve on the container's
            // LayoutTransition, matching the length of the text colour animation, so the bubble's
            // move and the colour fade run together. If the container has no LayoutTransition, the
            // bubble jumps without animation.
            LayoutTransition layoutTransition = appComponent.layout.getLayoutTransition();
            if (layoutTransition != null) {
                layoutTransition.enableTransitionType(4);
                layoutTransition.setDuration(100L);
                layoutTransition.setInterpolator(4, new AccelerateDecelerateInterpolator());
            }
            ViewToggleBinding appComponent2 = this.binding;
            if (appComponent2 != null) {
                View view = appComponent2.bubble;
                ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                if (layoutParams2 instanceof FrameLayout.LayoutParams) {
                    layoutParams = (FrameLayout.LayoutParams) layoutParams2;
                } else {
                    layoutParams = null;
                }
                if (layoutParams != null) {
                    // The bubble moves by switching its gravity inside the frame layout between
                    // two values chosen by the new state. Reassigning the layout params below
                    // triggers the relayout that the transition animates.
                    layoutParams.gravity = this.checked ? 8388613 : 8388611;
                }
                view.setLayoutParams(layoutParams);
                ViewToggleBinding appComponent3 = this.binding;
                if (appComponent3 != null) {
                    // When the state becomes checked, the right label fades from inactiveTextColor
                    // to activeTextColor and the left label fades from active to inactive.
                    // Unchecking reverses both.
                    animateTextColor(appComponent3.rightText, this.checked ? this.inactiveTextColor : this.activeTextColor, this.checked ? this.activeTextColor : this.inactiveTextColor);
                    ViewToggleBinding appComponent4 = this.binding;
                    if (appComponent4 != null) {
                        animateTextColor(appComponent4.leftText, this.checked ? this.activeTextColor : this.inactiveTextColor, this.checked ? this.inactiveTextColor : this.activeTextColor);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Stores the colour and paints the container's background, which sits behind the bubble. It
     * has no visible effect unless that background is a GradientDrawable, and it throws if binding
     * has not been set.
     */
    public final void setInactiveColor(int inactiveColor) {
        GradientDrawable gradientDrawable;
        this.inactiveColor = inactiveColor;
        ViewToggleBinding appComponent = this.binding;
        if (appComponent != null) {
            View view = appComponent.layout;
            Drawable background = view.getBackground();
            if (background instanceof GradientDrawable) {
                gradientDrawable = (GradientDrawable) background;
            } else {
                gradientDrawable = null;
            }
            if (gradientDrawable != null) {
                gradientDrawable.setColor(inactiveColor);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setInactiveTextColor(int inactiveTextColor) {
        TextView textView;
        this.inactiveTextColor = inactiveTextColor;
        if (this.checked) {
            ViewToggleBinding appComponent = this.binding;
            if (appComponent != null) {
                textView = appComponent.leftText;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ViewToggleBinding appComponent2 = this.binding;
            if (appComponent2 != null) {
                textView = appComponent2.rightText;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        textView.setTextColor(inactiveTextColor);
    }

    public final void setListener(ToggleListener toggleListener) {
        this.listener = toggleListener;
    }

    /**
     * Inflates the layout without attaching it and adds it as this view's child, then looks up the
     * three required child views in order. The first one that is missing stops construction with a
     * NullPointerException that names its resource.
     */
    public Toggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_toggle, this, false);
        addView(inflate);
        // Id of the child view that could not be found, used in the error below
        int i = R.id.mViewToggleBubble;
        View bubble = ViewBindings.findChildViewById(inflate, R.id.mViewToggleBubble);
        if (bubble != null) {
            // The cast requires the inflated root to be a PercentFrameLayout. The root is passed
            // to the binding twice, along with the bubble and the two labels.
            PercentFrameLayout percentFrameLayout2 = (PercentFrameLayout) inflate;
            View leftText = ViewBindings.findChildViewById(inflate, R.id.mViewToggleLeftText);
            if (leftText != null) {
                View rightText = ViewBindings.findChildViewById(inflate, R.id.mViewToggleRightText);
                if (rightText != null) {
                    this.binding = new ViewToggleBinding(percentFrameLayout2, bubble, percentFrameLayout2, (TextView) leftText, (TextView) rightText);
                    // Clicks anywhere on the inflated root, not only on the bubble, toggle the
                    // state through onClick.
                    percentFrameLayout2.setOnClickListener(this);
                    // Reads the Toggle styleable attributes. The array is recycled after all
                    // values have been read.
                    TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.Toggle, 0, 0);
                    ViewToggleBinding appComponent = this.binding;
                    if (appComponent != null) {
                        appComponent.leftText.setText(obtainStyledAttributes.getString(5));
                        ViewToggleBinding appComponent2 = this.binding;
                        if (appComponent2 != null) {
                            appComponent2.rightText.setText(obtainStyledAttributes.getString(6));
                            // setChecked runs after the text colour setters, so its colour
                            // animations run between the real colours and end on the labels that
                            // match the final state. Attribute indices: 0 active colour, 1 active
                            // text, 2 checked, 3 inactive colour, 4 inactive text, 5 left label, 6
                            // right label.
                            setActiveTextColor(obtainStyledAttributes.getColor(1, ContextCompat.getColor(getContext(), R.color.valvonix_white)));
                            setInactiveTextColor(obtainStyledAttributes.getColor(4, ContextCompat.getColor(getContext(), R.color.valvonix_black)));
                            // checked starts false, and setChecked ignores unchanged values. So a
                            // missing or false attribute leaves the label colours set just above
                            // and fires nothing. A true value runs the full transition, but the
                            // listener is still null here, so nobody is notified.
                            setChecked(obtainStyledAttributes.getBoolean(2, false));
                            // The background colours do not depend on the state, so applying them
                            // after setChecked gives the same result as applying them before. The
                            // defaults are the app's blue for the bubble and a light grey for the
                            // container.
                            setActiveColor(obtainStyledAttributes.getColor(0, ContextCompat.getColor(getContext(), R.color.valvonix_blue)));
                            setInactiveColor(obtainStyledAttributes.getColor(3, ContextCompat.getColor(getContext(), R.color.md_grey_300)));
                            obtainStyledAttributes.recycle();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                i = R.id.mViewToggleRightText;
            } else {
                i = R.id.mViewToggleLeftText;
            }
        }
        // Reached only when a child view is missing; i holds the id of the first view that was not
        // found.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

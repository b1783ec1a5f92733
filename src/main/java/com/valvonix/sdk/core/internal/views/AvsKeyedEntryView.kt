/*
 * Abstract `LinearLayout` base for a form of several text fields. It slides, resizes and fades a
 * highlight view so it sits behind whichever field is selected, and passes field events on to
 * subclass hooks. Subclasses supply `selectedView`, `layout` and `backgroundView`, and
 * `onFocusChange` reads them each time focus moves. `setupEditTexts` must be called with the
 * fields so that their focus, key and text events reach this class. After that, text edits call
 * `onTextChange` and a delete key in an empty field calls `onClearingBackspace`, while `setText`
 * writes text without triggering `onTextChange`.
 */
package com.valvonix.sdk.core.internal.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.LinearLayout
import com.valvonix.sdk.core.internal.interfaces.WorkerThread
import com.valvonix.sdk.core.internal.utils.DeviceUtils
import com.valvonix.sdk.core.internal.utils.Interpolator
import com.valvonix.sdk.core.internal.utils.Utf8InputWatcher
import com.valvonix.sdk.core.internal.utils.ViewUtils

internal abstract class AvsKeyedEntryView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    val mainThread: WorkerThread
) : LinearLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener, View.OnKeyListener,
    TextWatcher {
    
    /**
     * Holds the last `AnimatorSet` started by `onFocusChange`, so the next focus change can cancel
     * it before starting a new one.
     */
    private var previousAnimator: Animator? = null

    /**
     * A null `selectedView` means nothing is selected, which makes `onFocusChange` fade the
     * highlight out.
     */
    abstract val selectedView: View?
    abstract val layout: View?
    abstract val backgroundView: View?

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val currentSelectedView = selectedView
        // Without a highlight view there is nothing to animate.
        val backgroundViewVal = backgroundView ?: return

        // Both locations are window coordinates, and the highlight's target is the child minus the
        // layout. For example, a layout at (16, 200) and a child at (40, 260) give x = 24 and y =
        // 60. If `layout` is null, `parentLoc` stays (0, 0).
        val parentLoc = IntArray(2)
        layout?.getLocationInWindow(parentLoc)
        
        val childLoc = IntArray(2)
        currentSelectedView?.getLocationInWindow(childLoc)

        // Only the branch chosen below fills these values, and an animator is built only where
        // both ends of a pair are set. If the highlight is `INVISIBLE`, or `GONE` with nothing
        // selected, every value stays null and an empty set is started.
        var startX: Float? = null
        var endX: Float? = null
        var startY: Float? = null
        var endY: Float? = null
        var startWidth: Int? = null
        var endWidth: Int? = null
        var startHeight: Int? = null
        var endHeight: Int? = null
        var startAlpha: Float? = null
        var endAlpha: Float? = null
        var setVisibilityAfter: Int? = null
        var setVisibilityBefore: Int? = null
        var duration: Long? = null
        var interpolator: TimeInterpolator? = null

        if (backgroundViewVal.visibility == View.VISIBLE && currentSelectedView != null) {
            // Move the highlight from its current place onto the selected view
            startX = backgroundViewVal.x
            endX = (childLoc[0] - parentLoc[0]).toFloat()
            startY = backgroundViewVal.y
            endY = (childLoc[1] - parentLoc[1]).toFloat()
            startWidth = backgroundViewVal.width
            // The target size comes from the child's measured size, while the start size is the
            // highlight's current laid-out size.
            endWidth = currentSelectedView.measuredWidth
            startHeight = backgroundViewVal.height
            endHeight = currentSelectedView.measuredHeight
            startAlpha = 1f
            endAlpha = 1f
            interpolator = Interpolator.EaseOutExpo()
            duration = 300L
        } else if (backgroundViewVal.visibility == View.VISIBLE && currentSelectedView == null) {
            // Nothing selected any more: fade the highlight out and hide it
            startAlpha = 1f
            endAlpha = 0f
            setVisibilityAfter = View.GONE
            interpolator = LinearInterpolator()
            duration = 150L
        } else if (backgroundViewVal.visibility == View.GONE && currentSelectedView != null) {
            // Show the highlight in place over the selected view and fade it in
            startX = (childLoc[0] - parentLoc[0]).toFloat()
            endX = startX
            startY = (childLoc[1] - parentLoc[1]).toFloat()
            endY = startY
            startWidth = currentSelectedView.measuredWidth
            endWidth = startWidth
            startHeight = currentSelectedView.measuredHeight
            endHeight = startHeight
            startAlpha = 0f
            endAlpha = 1f
            // Applied in `onAnimationStart` rather than now, so the highlight turns visible at the
            // moment its alpha animation begins from 0.
            setVisibilityBefore = View.VISIBLE
            interpolator = LinearInterpolator()
            duration = 150L
        }

        val xAnimator = if (startX != null && endX != null) {
            ObjectAnimator.ofFloat(backgroundViewVal, "x", startX, endX)
        } else {
            null
        }
        val yAnimator = if (startY != null && endY != null) {
            ObjectAnimator.ofFloat(backgroundViewVal, "y", startY, endY)
        } else {
            null
        }
        // Width and height are not view properties an `ObjectAnimator` can drive, so these
        // `ValueAnimator`s write `layoutParams` in update listeners.
        val wAnimator = if (startWidth != null && endWidth != null) {
            ValueAnimator.ofFloat(startWidth.toFloat(), endWidth.toFloat())
        } else {
            null
        }
        val hAnimator = if (startHeight != null && endHeight != null) {
            ValueAnimator.ofFloat(startHeight.toFloat(), endHeight.toFloat())
        } else {
            null
        }

        hAnimator?.addUpdateListener {
            val params = backgroundViewVal.layoutParams
            params.height = (it.animatedValue as Float).toInt()
            // Changing `layoutParams` fields in place does not relayout the view on its own, so
            // each frame requests layout.
            backgroundViewVal.requestLayout()
        }

        wAnimator?.addUpdateListener {
            val params = backgroundViewVal.layoutParams
            params.width = (it.animatedValue as Float).toInt()
            backgroundViewVal.requestLayout()
        }

        val alphaAnimator = if (startAlpha != null && endAlpha != null) {
            ObjectAnimator.ofFloat(backgroundViewVal, "alpha", startAlpha, endAlpha)
        } else {
            null
        }
        
        // Cancelling first stops two sets from driving the same properties at once, and it also
        // marks the old set's listener as cancelled.
        previousAnimator?.run { cancel() }

        val animSet = AnimatorSet()
        // Duration and interpolator set on the `AnimatorSet` apply to all of its child animators.
        duration?.let(animSet::setDuration)
        interpolator?.let(animSet::setInterpolator)
        animSet.playTogether(
            listOfNotNull(
                xAnimator,
                yAnimator,
                wAnimator,
                hAnimator,
                alphaAnimator
            )
        )
        animSet.addListener(object : Animator.AnimatorListener {
            private var cancelled = false

            override fun onAnimationCancel(animator: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animator: Animator) {
                // Android calls `onAnimationEnd` after `onAnimationCancel` too. Without this
                // check, a fade-out interrupted by a fade-in would still set the highlight to
                // `GONE` at the end.
                if (!cancelled) setVisibilityAfter?.let(backgroundViewVal::setVisibility)
            }

            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {
                setVisibilityBefore?.let(backgroundViewVal::setVisibility)
            }
        })
        animSet.start()
        previousAnimator = animSet
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of delete is checked, so one press triggers the hook once. It fires
        // only when the field is already empty, because a non-empty field just deletes a
        // character.
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            val editText = view as? EditText
            if (editText != null && editText.text?.isEmpty() == true) {
                onClearingBackspace()
            }
        }
        // Returning false lets the `EditText` still handle the key itself.
        return false
    }

    abstract fun onClearingBackspace()

    /**
     * Manually set text in a [EditText], and temporarily remove this view as its [TextWatcher] so
     * this code doesn't trigger the normal "text changed" flow.
     */
    fun setText(text: String?, editText: EditText?) {
        mainThread.run {
            editText?.run {
                // The order of remove, set, then re-add keeps this view's `afterTextChanged` from
                // firing for the written text. The `Utf8InputWatcher` added in `setupEditTexts`
                // stays attached and still sees the change.
                removeTextChangedListener(this@AvsKeyedEntryView)
                setText(text)
                addTextChangedListener(this@AvsKeyedEntryView)
            }
        }
    }

    fun setFocus(editText: EditText?) {
        mainThread.run {
            if (editText != null) {
                editText.requestFocus()
                // The cursor is placed after the last character of the field.
                editText.setSelection(editText.text.length)
            } else {
                // With no field given, focus moves to the layout and the soft keyboard is hidden.
                layout?.requestFocus()
                DeviceUtils.hideKeyboard(layout)
            }
        }
    }

    fun setupEditTexts(vararg editText: EditText?) {
        mainThread.run {
            // Null entries are skipped. Each field gets this view as its focus, key and text
            // listener, plus its own `Utf8InputWatcher`.
            for (text in editText) {
                text?.onFocusChangeListener = this@AvsKeyedEntryView
                text?.setOnKeyListener(this@AvsKeyedEntryView)
                text?.addTextChangedListener(this@AvsKeyedEntryView)
                text?.addTextChangedListener(Utf8InputWatcher(text))
            }
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Keep the layout at least 328dp wide, or as wide as this view if that is wider
        mainThread.run {
            val minWidth = ViewUtils.INSTANCE.dpToPx(context, 328f)
            layout?.layoutParams = layout?.layoutParams?.apply {
                // `measuredWidth` here is this view's own measured width, not the layout's. The
                // width is written only when it is below the minimum. For example, 600 px against
                // a 656 px minimum sets the width to 656, while 700 px leaves it unchanged.
                val currentWidth = measuredWidth
                val targetWidth = maxOf(minWidth.toInt(), measuredWidth)
                if (currentWidth != targetWidth) {
                    width = targetWidth
                    invalidate()
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Fires for every field registered through `setupEditTexts`, except for text written by
     * `setText`.
     */
    override fun afterTextChanged(s: Editable?) = onTextChange()

    /**
     * Called when the user makes a change to the entry fields
     */
    abstract fun onTextChange()

    abstract fun clear()


}

/*
 * Builds a card entry form from an inflated layout with card number, expiration, CVV and
 * cardholder name fields, and reports field activity to an optional Handler. Focus, text and
 * backspace callbacks from AvsKeyedEntryView are turned into ViewType values by matching the
 * event's view against the four fields. Invalid fields get a shake animation, and activeAnimations
 * tracks it so that a new shake first cancels and resets the old one. Every public operation wraps
 * its work in mainThread.run from the superclass.
 */
package com.valvonix.sdk.core.internal.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.R
import com.valvonix.sdk.core.enums.CardBrand
import com.valvonix.sdk.core.internal.interfaces.WorkerThread
import com.valvonix.sdk.core.internal.utils.AnimationUtils
import com.valvonix.sdk.core.internal.utils.Interpolator

internal class CardEntryView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    mainThread: WorkerThread
) : AvsKeyedEntryView(context, attrs, defStyleAttr, mainThread) {


    /**
     * Callbacks receive the raw field texts, which are null where a field view was not found; with
     * no handler set, events are dropped.
     */
    interface Handler {

        fun onCardEntryChange(
            cardNumber: String?,
            expiration: String?,
            cvv: String?,
            cardholderName: String?,
            viewType: ViewType,
        )
        fun onCardEntryClear()
        /**
         * Called only for the card number, expiration and CVV fields, so the cardholder name is
         * neither a trigger nor an argument here.
         */
        fun onCardEntryFieldLoseFocus(
            viewType: ViewType,
            cardNumber: String?,
            expiration: String?,
            cvv: String?,
        )
        /**
         * Receives the field that held focus when the superclass reported the backspace.
         */
        fun onClearingBackspace(viewType: ViewType)
    }

    /**
     * NONE means no field is focused, or no field should be.
     */
    enum class ViewType {
        NONE,
        CARD_NUMBER,
        EXPIRATION,
        CVV,
        CARDHOLDER_NAME,
    }

    /**
     * Inflating with attachToRoot true returns this view itself, so the child lookups below search
     * this view's own hierarchy.
     */
    private val view: View? = LayoutInflater.from(context).inflate(R.layout.card_entry_view, this, true)

    private val cardNumberLayout: View? = view?.findViewById(R.id.cardNumberLayout)
    internal val cardBrandImageView: ImageView? = view?.findViewById(R.id.cardBrandImage)
    private val cardNumberEditText: EditText? = view?.findViewById(R.id.cardNumberEditText)
    private val expirationEditText: EditText? = view?.findViewById(R.id.expirationEditText)
    private val cvvEditText: EditText? = view?.findViewById(R.id.cvvEditText)
    private val cardholderNameEditText: EditText? = view?.findViewById(R.id.cardholderNameEditText)
    /**
     * These two lookups supply the layout and background members that the superclass declares.
     */
    override val layout: ViewGroup? = view?.findViewById(R.id.cardEntryLayout)
    override val backgroundView: View? = view?.findViewById(R.id.cardEntryBackground)

    /**
     * Kotlin runs initializers in declaration order, so this must stay below the findViewById
     * fields or it would receive nulls.
     */
    init {
        setupEditTexts(cardNumberEditText, expirationEditText, cvvEditText, cardholderNameEditText)
    }

    /**
     * Holds at most one running shake per field: an entry is added when the animator starts and
     * removed when it ends or is cancelled.
     */
    internal val activeAnimations = mutableMapOf<TextView, ObjectAnimator>()

    var handler: Handler? = null

    /**
     * Resolves through getView's default argument, so it is always the currently focused field, or
     * null when nothing has focus.
     */
    override val selectedView: View? get() {
        return getView()
    }

    private fun getSelectedViewType(): ViewType {
        // Fields are checked in a fixed order and the first one with focus wins; if none has
        // focus, the lookup yields null and maps through getViewType.
        val viewType = listOfNotNull(cardNumberEditText, expirationEditText, cvvEditText, cardholderNameEditText).firstOrNull {
            it.hasFocus()
        }
        return getViewType(viewType)
    }

    /**
     * The default argument is evaluated on each call, so calling getView() with no argument
     * follows the current focus.
     */
    private fun getView(
        viewType: ViewType = getSelectedViewType()
    ): EditText? {
        return when (viewType) {
            ViewType.NONE -> {
                null
            }
            ViewType.CARD_NUMBER -> {
                cardNumberEditText
            }
            ViewType.EXPIRATION -> {
                expirationEditText
            }
            ViewType.CVV -> {
                cvvEditText
            }
            ViewType.CARDHOLDER_NAME -> {
                cardholderNameEditText
            }
        }
    }

    private fun getViewType(
        view: View?
    ): ViewType {
        // Matches by comparing against each field in turn; any view that is not one of these
        // fields becomes NONE.
        return when {
            view == cardNumberEditText -> {
                ViewType.CARD_NUMBER
            }
            view == expirationEditText -> {
                ViewType.EXPIRATION
            }
            view == cvvEditText -> {
                ViewType.CVV
            }
            view == cardholderNameEditText -> {
                ViewType.CARDHOLDER_NAME
            }
            else -> {
                ViewType.NONE
            }
        }
    }

    /**
     * Replays the shake on a field. A null textView makes the block return without doing anything.
     */
    private fun notifyViewInvalid(
        textView: TextView?,
        shouldResetTextColor: Boolean,
    ) {
        mainThread.run {
            val view = textView ?: return@run
            val viewType = getViewType(view)
            val activeAnimationIsNull = activeAnimations[view] == null
            Logger.d("view=$viewType shouldResetTextColor=$shouldResetTextColor activeAnimationIsNull=$activeAnimationIsNull")
            // cancel any shake animation already running on the view
            activeAnimations[view]?.cancel()
            // The cancel above runs the previous animator's onAnimationCancel before this new
            // animator is built, so the field is back at rest first.
            val shakeAnimation = AnimationUtils.getShakeAnimation(view, shouldResetTextColor)
            shakeAnimation.addListener(object : AnimatorListenerAdapter() {
                // Restarts the cancelled animator with zero duration and a return-to-origin
                // interpolator, so the field snaps back to its resting state. The listener is
                // removed first so this restart cannot re-enter these callbacks or add the
                // animator back to the map.
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    animation.removeListener(this)
                    animation.duration = 0
                    animation.interpolator = Interpolator.ReturnToOriginInterpolator()
                    animation.start()
                    activeAnimations.remove(view)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    activeAnimations.remove(view)
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // The animator is registered on start rather than at creation, so the map only
                    // holds animators that actually began.
                    activeAnimations[view] = shakeAnimation
                }
            })
            shakeAnimation.start()
        }
    }

    /**
     * Empties every field, then clears focus: getView(NONE) returns null, and that null is passed
     * to setFocus.
     */
    override fun clear() {
        mainThread.run {
            cardNumberEditText?.setText(null)
            expirationEditText?.setText(null)
            cvvEditText?.setText(null)
            cardholderNameEditText?.setText(null)
            setSelectedViewType(ViewType.NONE)
        }
    }

    /**
     * The call is wrapped in mainThread.run even though notifyViewInvalid wraps its own body in
     * mainThread.run as well.
     */
    fun notifyCardNumberInvalid(shouldResetTextColor: Boolean) {
        mainThread.run {
            notifyViewInvalid(cardNumberEditText, shouldResetTextColor)
        }
    }

    fun notifyCvvInvalid(shouldResetTextColor: Boolean) {
        mainThread.run {
            notifyViewInvalid(cvvEditText, shouldResetTextColor)
        }
    }

    fun notifyExpirationInvalid(shouldResetTextColor: Boolean) {
        mainThread.run {
            notifyViewInvalid(expirationEditText, shouldResetTextColor)
        }
    }

    override fun onClearingBackspace() {
        mainThread.run {
            val viewType = getSelectedViewType()
            handler?.onClearingBackspace(viewType)
        }
    }

    /**
     * The superclass handles the focus change first. When focus is lost, only the three card-data
     * fields notify the handler, with current texts; a blur of the cardholder name is ignored.
     * When focus is gained, those same three fields have their text color set to the grey_300
     * color.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        mainThread.run {
            super.onFocusChange(view, hasFocus)
            if (!hasFocus) {
                val viewType = when (view) {
                    cardNumberEditText -> {
                        ViewType.CARD_NUMBER
                    }
                    expirationEditText -> {
                        ViewType.EXPIRATION
                    }
                    cvvEditText -> {
                        ViewType.CVV
                    }
                    else -> {
                        null
                    }
                }
                if (viewType != null) {
                    handler?.onCardEntryFieldLoseFocus(
                        viewType,
                        cardNumberEditText?.text?.toString(),
                        expirationEditText?.text?.toString(),
                        cvvEditText?.text?.toString(),
                    )
                }
            } else {
                when (view) {
                    cardNumberEditText,
                    expirationEditText,
                    cvvEditText -> {
                        (view as? EditText)?.setTextColor(ContextCompat.getColor(context, R.color.valvonix_grey_300))
                    }
                }
            }
        }
    }

    /**
     * Every text change sends a full snapshot of all four fields plus the focused type, not just
     * the field that changed.
     */
    override fun onTextChange() {
        mainThread.run {
            handler?.onCardEntryChange(
                cardNumberEditText?.text?.toString(),
                expirationEditText?.text?.toString(),
                cvvEditText?.text?.toString(),
                cardholderNameEditText?.text?.toString(),
                getSelectedViewType(),
            )
        }
    }

    /**
     * The when is used as an expression over an enum with no else branch, so it must cover every
     * CardBrand constant; adding a brand requires mapping its drawable here.
     */
    fun setCardBrand(cardBrand: CardBrand) {
        mainThread.run {
            cardBrandImageView?.setImageResource(
                when (cardBrand) {
                    CardBrand.UNKNOWN -> R.drawable.card_brand_unknown
                    CardBrand.AMERICAN_EXPRESS -> R.drawable.card_brand_american_express
                    CardBrand.UNION_PAY -> R.drawable.card_brand_cup
                    CardBrand.DINERS_CLUB -> R.drawable.card_brand_diners
                    CardBrand.DISCOVER_CARD -> R.drawable.card_brand_discover
                    CardBrand.JCB -> R.drawable.card_brand_jcb
                    CardBrand.MASTERCARD -> R.drawable.card_brand_mastercard
                    CardBrand.VISA -> R.drawable.card_brand_visa
                }
            )
        }
    }

    /**
     * setText is the superclass helper that takes the target field as its second argument.
     */
    fun setCardNumber(cardNumber: String) {
        mainThread.run {
            setText(cardNumber, cardNumberEditText)
        }
    }

    fun setCvv(cvv: String) {
        mainThread.run {
            setText(cvv, cvvEditText)
        }
    }

    fun setExpiration(expiration: String) {
        mainThread.run {
            setText(expiration, expirationEditText)
        }
    }

    /**
     * The type is turned into a field through getView and handed to setFocus; NONE passes null.
     */
    fun setSelectedViewType(viewType: ViewType) {
        mainThread.run {
            Logger.v("setting selected viewType=$viewType")
            setFocus(getView(viewType))
        }
    }
}

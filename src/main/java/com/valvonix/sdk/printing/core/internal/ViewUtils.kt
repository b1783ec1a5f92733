/*
 * Builds Android views for receipt content and renders a finished view into a bitmap at the paper
 * width. Each line item or separator becomes a view through generateView or generateLineView,
 * which inflate a layout resource, adjust left padding and style their TextViews through
 * setupTextView. generateBitmap then measures, lays out and draws one view at a fixed width with
 * unbounded height. Font family and size come from each Text's height and style, and paperWidth
 * fixes both the laid-out width and the bitmap width.
 */
package com.valvonix.sdk.printing.core.internal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.printing.core.R
import com.valvonix.sdk.printing.core.enums.TextHeight
import com.valvonix.sdk.printing.core.enums.TextStyle
import com.valvonix.sdk.printing.core.internal.interfaces.ViewUtils.LineType
import kotlin.math.max

/**
 * The views are built from the given context, and paperWidth is the width in pixels handed to the
 * measure spec in generateBitmap.
 */
@SuppressLint("InflateParams")
internal class ViewUtils internal constructor(
    private val context: Context,
    private val paperWidth: Int
) : com.valvonix.sdk.printing.core.internal.interfaces.ViewUtils {
    /**
     * Padding and font sizes are pixel values; setupTextView converts the font sizes before
     * applying them.
     */
    companion object {
        private const val DEFAULT_PADDING = 8
        private const val LEFT_PAD_PX = 80
        private const val EXTRA_LARGE_FONT_SIZE = 48
        private const val LARGE_FONT_SIZE = 42
        private const val MEDIUM_FONT_SIZE = 30
        private const val SMALL_FONT_SIZE = 24
        private const val EXTRA_SMALL_FONT_SIZE = 20
    }

    /**
     * The view must already carry layout params, because their width is overwritten with
     * paperWidth; views from this class get them from the inflation parent or from generateView
     * for images.
     */
    override fun generateBitmap(view: View): Bitmap {
        val layoutParams = view.layoutParams.apply {
            width = paperWidth
        }
        view.layoutParams = layoutParams
        // Width is forced to exactly paperWidth while height is unspecified, so the view grows to
        // fit its content: a paperWidth of 384 with 2000 pixels of content measures 384 by 2000.
        view.measure(
            MeasureSpec.makeMeasureSpec(paperWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // Layout has to follow measure and come before draw, otherwise children keep zero bounds
        // and nothing is painted.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        return try {
            // ARGB_8888 takes 4 bytes per pixel, so a 384 by 2000 receipt needs about 3 MB and a
            // very long receipt can exhaust memory.
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            bitmap
        } catch (t: OutOfMemoryError) {
            // Only OutOfMemoryError is turned into a GeneralError with code 2022; any other
            // exception from createBitmap or draw propagates unchanged.
            throw GeneralError("The receipt is too long. Please try SMS or email receipts.", 2022)
        }
    }

    @SuppressLint("InflateParams")
    override fun generateLineView(lineType: LineType): View {
        // Each padded variant shares its layout with the plain one and differs only in the left
        // padding chosen by getLeftPadding.
        val layoutId = when (lineType) {
            LineType.SOLID, LineType.PADDED_SOLID -> R.layout.receipt_line_solid
            LineType.THICK, LineType.PADDED_THICK -> R.layout.receipt_line_solid_thick
            LineType.DASHED, LineType.PADDED_DASHED -> R.layout.receipt_line_dotted
        }

        // Inflating against a throwaway LinearLayout without attaching builds layout params from
        // the root's XML attributes, which generateBitmap needs to be non-null.
        val view =
            LayoutInflater.from(context).inflate(layoutId, LinearLayout(context), false).apply {
                // Only the left padding is replaced; top, right and bottom keep the values from
                // the layout XML.
                setPadding(
                    getLeftPadding(lineType), paddingTop,
                    paddingRight, paddingBottom
                )
            }

        return view
    }

    /**
     * adjustViewBounds lets the view resize to keep the image's aspect ratio, and FIT_CENTER
     * scales it to fit while centring it.
     */
    override fun generateView(image: Bitmap): View {
        return ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setImageBitmap(image)
            adjustViewBounds = true
            cropToPadding = false
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    /**
     * The when has no else branch, so every LineItem subtype needs its own case here. Each view
     * gets a fresh LinearLayout as its inflation parent.
     */
    override fun generateView(lineItem: LineItem): View {
        return when (lineItem) {
            is AmountInputLineItem -> generateAmountInputLineItemView(lineItem, LinearLayout(context))
            is BlankLineItem -> LayoutInflater.from(context).inflate(
                R.layout.receipt_line_item_center_aligned,
                LinearLayout(context),
                false
            )

            is CenterAlignedLineItem -> generateCenterAlignedLineItemView(
                lineItem,
                LinearLayout(context)
            )

            is LeftAlignedLineItem -> generateLeftAlignedLineItemView(
                lineItem,
                LinearLayout(context)
            )

            is PaddedLineItem -> generatePaddedLineItem(lineItem, LinearLayout(context))
            is SignatureInputLineItem -> generateSignatureInputLineItem(lineItem, LinearLayout(context))
            is TipSuggestionLineItem -> generateTipSuggestionLineItem(lineItem, LinearLayout(context))
        }
    }

    /**
     * Amount input lines are indented by LEFT_PAD_PX, and only the key is written into the layout.
     */
    private fun generateAmountInputLineItemView(
        lineItem: AmountInputLineItem,
        baseView: LinearLayout
    ): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.receipt_line_item_amount_input, baseView, false).apply {
                setPadding(
                    LEFT_PAD_PX,
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )
            }.apply {
                val text = findViewById<TextView?>(R.id.text)
                text?.setupTextView(lineItem.key)
            }
    }

    /**
     * Only the value is shown, in the centred TextView.
     */
    private fun generateCenterAlignedLineItemView(
        lineItem: CenterAlignedLineItem,
        baseView: LinearLayout
    ): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.receipt_line_item_center_aligned, baseView, false).apply {
                val centerText = findViewById<TextView?>(R.id.centerText)

                centerText?.setupTextView(lineItem.value)
            }
    }

    private fun generateLeftAlignedLineItemView(
        lineItem: LeftAlignedLineItem,
        baseView: LinearLayout
    ): View {
        // A declined item takes precedence, so canEllipsize is checked only when declined is
        // false.
        val layoutId = when {
            lineItem.declined -> R.layout.receipt_line_item_declined
            lineItem.canEllipsize -> R.layout.receipt_line_item_left_aligned
            else -> R.layout.receipt_line_item_left_aligned_no_ellipses
        }

        return LayoutInflater.from(context).inflate(layoutId, baseView, false).apply {
            val leftText = findViewById<TextView?>(R.id.leftText)
            val leftDetailText = findViewById<TextView?>(R.id.leftDetailText)
            val rightText = findViewById<TextView?>(R.id.rightText)

            // A null Text clears the view's text and leaves the layout's own font and size in
            // place.
            leftText?.setupTextView(lineItem.key)
            leftDetailText?.setupTextView(lineItem.detail)
            rightText?.setupTextView(lineItem.value)

            // The declined layout must contain both leftText and leftDetailText, since they are
            // dereferenced with non-null assertions here.
            if (lineItem.declined) {
                // The key's end padding grows by the measured width of the detail text plus
                // DEFAULT_PADDING.
                leftText!!.setPrimaryPadding(leftDetailText!!)

                // Indent the value by the measured width of the key and detail text
                val rect = Rect()
                val paint = leftText.paint
                // The width is measured with leftText's paint, so it reflects the font and size
                // setupTextView gave the key.
                val keyAndDetail = "${lineItem.key?.string}${lineItem.detail?.string}"
                paint?.getTextBounds(keyAndDetail, 0, keyAndDetail.length, rect)
                val width = rect.width()
                // The span covers the whole value and replaces the text set earlier, while the
                // font and size on rightText stay as setupTextView left them.
                val spannableValue = SpannableString(lineItem.value?.string)
                spannableValue.setSpan(LeadingMarginSpan(width), 0, spannableValue.length, 0)
                rightText?.text = spannableValue
            }
        }
    }

    /**
     * Padded items use the no-ellipses layout, indented by LEFT_PAD_PX, and fill in only key and
     * value.
     */
    private fun generatePaddedLineItem(
        lineItem: PaddedLineItem,
        baseView: LinearLayout
    ): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.receipt_line_item_left_aligned_no_ellipses, baseView, false)
            .apply {
                setPadding(
                    LEFT_PAD_PX,
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )
            }.apply {
                val leftText = findViewById<TextView?>(R.id.leftText)
                val leftDetailText = findViewById<TextView?>(R.id.leftDetailText)
                val rightText = findViewById<TextView?>(R.id.rightText)

                leftText?.setupTextView(lineItem.key)
                rightText?.setupTextView(lineItem.value)
            }
    }

    private fun generateSignatureInputLineItem(
        lineItem: SignatureInputLineItem,
        baseView: LinearLayout
    ): View {
        // Only the cardholder name is filled in; the rest of the signature area comes from the
        // layout.
        return LayoutInflater.from(context)
            .inflate(R.layout.receipt_line_item_signature_input, baseView, false).apply {
                val cardholderName = findViewById<TextView?>(R.id.cardholderName)

                cardholderName?.setupTextView(lineItem.cardholderName)
            }
    }

    private fun generateTipSuggestionLineItem(
        lineItem: TipSuggestionLineItem,
        baseView: LinearLayout
    ): View {
        // Percentage and amounts come from the item, while the labels and separator are fixed
        // strings, with the labels in bold.
        return LayoutInflater.from(context)
            .inflate(R.layout.receipt_line_item_tip_suggestion, baseView, false).apply {
                val tipPercentage = findViewById<TextView?>(R.id.tipPercentage)
                val tipTitle = findViewById<TextView?>(R.id.tipTitle)
                val tipAmount = findViewById<TextView?>(R.id.tipAmount)
                val tipAndTotalBuffer = findViewById<TextView?>(R.id.tipAndTotalBuffer)
                val totalTitle = findViewById<TextView?>(R.id.totalTitle)
                val totalAmount = findViewById<TextView?>(R.id.totalAmount)

                tipPercentage?.setupTextView(lineItem.tipPercentage)
                tipTitle?.setupTextView(Text(string = "Tip: ", style = TextStyle.BOLD))
                tipAmount?.setupTextView(lineItem.tipAmount)
                tipAndTotalBuffer?.setupTextView(Text(string = "  -  "))
                totalTitle?.setupTextView(Text(string = "Total: ", style = TextStyle.BOLD))
                totalAmount?.setupTextView(lineItem.totalAmount)
            }
    }

    /**
     * The font comes from getFont and the size from the height. For example, LARGE is 42 pixels,
     * so on a density of 2.0 the value 21 is passed to setTextSize, which takes scaled pixels and
     * renders 42 pixels at a font scale of 1.
     */
    private fun TextView.setupTextView(text: Text?) {
        apply {
            this@setupTextView.text = text?.string
            text?.let {
                typeface = ResourcesCompat.getFont(context, getFont(it))

                val textSize = when (it.height) {
                    TextHeight.EXTRA_LARGE -> EXTRA_LARGE_FONT_SIZE
                    TextHeight.LARGE -> LARGE_FONT_SIZE
                    TextHeight.MEDIUM -> MEDIUM_FONT_SIZE
                    TextHeight.SMALL -> SMALL_FONT_SIZE
                    TextHeight.EXTRA_SMALL -> EXTRA_SMALL_FONT_SIZE
                }

                setTextSize(textSize / context.resources.displayMetrics.density)
            }
        }
    }

    /**
     * Pads the end of this view by the measured width of the given view's text
     */
    private fun TextView.setPrimaryPadding(leftText: TextView) {
        // A measured width of 50 gives an end padding of 58, but an empty detail (width 0) adds no
        // DEFAULT_PADDING. Start, top and bottom padding are kept.
        with(Rect()) {
            leftText.paint?.getTextBounds(leftText.text as? String, 0, leftText.text.length, this)

            this.width().let { width ->
                val paddingStart = if (width > 0) width + DEFAULT_PADDING else width
                this@setPrimaryPadding.setPadding(
                    this@setPrimaryPadding.paddingStart,
                    this@setPrimaryPadding.paddingTop,
                    max(0, paddingStart),
                    this@setPrimaryPadding.paddingBottom
                )
            }
        }
    }

    /**
     * The plain separators sit flush left, and every PADDED_ type is indented by LEFT_PAD_PX.
     */
    private fun getLeftPadding(lineType: LineType): Int {
        return when(lineType) {
            LineType.DASHED, LineType.SOLID, LineType.THICK -> 0
            else -> LEFT_PAD_PX
        }
    }

    /**
     * Small, medium and extra-small text use the regular Roboto faces, while large and extra-large
     * use the condensed faces, with light weights standing in for normal and italic.
     */
    private fun getFont(text: Text): Int {
        return when(text.height) {
            TextHeight.SMALL, TextHeight.MEDIUM, TextHeight.EXTRA_SMALL -> {
                when(text.style) {
                    TextStyle.NORMAL -> R.font.roboto_regular
                    TextStyle.BOLD -> R.font.roboto_bold
                    TextStyle.ITALIC -> R.font.roboto_italic
                }
            }

            TextHeight.LARGE, TextHeight.EXTRA_LARGE -> {
                when(text.style) {
                    TextStyle.NORMAL -> R.font.roboto_condensed_light
                    TextStyle.BOLD -> R.font.roboto_condensed_bold
                    TextStyle.ITALIC -> R.font.roboto_condensed_light_italic
                }
            }
        }
    }
}

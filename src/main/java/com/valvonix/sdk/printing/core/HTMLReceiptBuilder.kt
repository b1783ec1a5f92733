/*
 * Builds receipt HTML step by step in one mutable string. Each append call adds a wrapper div
 * named by a ReceiptHTMLClass, with nested divs for its text parts, in the order the calls are
 * made. Images are not embedded in the HTML. Instead, a placeholder div carries a random key that
 * also indexes imageMap. endReceipt closes the document, returns the html and the map together,
 * then resets both so the builder can start the next receipt.
 */
package com.valvonix.sdk.printing.core

import android.graphics.Bitmap
import android.text.TextUtils

import com.valvonix.sdk.printing.core.internal.Text
import com.valvonix.sdk.printing.core.internal.html.ReceiptHTMLClass
import com.valvonix.sdk.printing.core.internal.html.ReceiptHTMLStyleKey

import java.util.UUID

class HTMLReceiptBuilder {
    /**
     * Starts open. Closing tags are added only by endReceipt, which then restores this same
     * prefix.
     */
    private var html = "" +
        "<!doctype html>\n" +
        "<html>\n" +
        "<body>\n"
    /**
     * Keys match the data-bitmap-key attributes written by appendImage.
     */
    private var imageMap: MutableMap<String, Bitmap> = HashMap()

    /**
     * Text content is HTML-escaped, so "A&B" is written as "A&amp;B". Style and height values go
     * into attributes named by ReceiptHTMLStyleKey.
     */
    private fun generateDiv(receiptHTMLClass: ReceiptHTMLClass, text: Text): String {
        val processedText = TextUtils.htmlEncode(text.string)
        return "" +
            "<div " +
            "class=\"${receiptHTMLClass.className}\" " +
            "${ReceiptHTMLStyleKey.TEXT_STYLE.key}=\"${text.style.value}\" " +
            "${ReceiptHTMLStyleKey.TEXT_HEIGHT.key}=\"${text.height.value}\">" +
            "$processedText" +
            "</div>\n"
    }

    /**
     * A null text still emits the empty wrapper div, so a blank line item is written.
     */
    fun appendCenterAlignedItem(text: Text?) {
        html += "<div class=\"${ReceiptHTMLClass.LINE_ITEM_CENTER_ALIGNED.className}\">\n"
        if (text != null) {
            html += generateDiv(ReceiptHTMLClass.LINE_ITEM_CENTER_ALIGNED_VALUE, text)
        }
        html += "</div>\n"
    }

    fun appendLeftAlignedLine(
        key: Text?,
        detail: Text?,
        value: Text?,
        canEllipsize: Boolean = false,
    ) {
        // canEllipsize is written as the literal "true" or "false". Key, detail and value are each
        // optional and, when present, appear in that order.
        html += "<div class=\"${ReceiptHTMLClass.LINE_ITEM_LEFT_ALIGNED.className}\" data-can-ellipsize=\"$canEllipsize\">\n"
        if (key != null) {
            html += generateDiv(ReceiptHTMLClass.LINE_ITEM_LEFT_ALIGNED_KEY, key)
        }
        if (detail != null) {
            html += generateDiv(ReceiptHTMLClass.LINE_ITEM_LEFT_ALIGNED_DETAIL, detail)
        }
        if (value != null) {
            html += generateDiv(ReceiptHTMLClass.LINE_ITEM_LEFT_ALIGNED_VALUE, value)
        }
        html += "</div>\n"
    }

    fun appendPaddedLine(text1: Text?, text2: Text?) {
        html += "<div class=\"${ReceiptHTMLClass.LINE_ITEM_PADDED.className}\">\n"
        if (text1 != null) {
            html += generateDiv(ReceiptHTMLClass.LINE_ITEM_PADDED_KEY, text1)
        }
        if (text2 != null) {
            html += generateDiv(ReceiptHTMLClass.LINE_ITEM_PADDED_VALUE, text2)
        }
        html += "</div>\n"
    }

    /**
     * html goes back to the opening prefix, and imageMap is replaced rather than cleared, so the
     * returned HTMLReceipt keeps its bitmaps.
     */
    fun endReceipt(): HTMLReceipt {
        html += "" +
            "</body>\n" +
            "</html>"
        val data = getData()
        html = "" +
            "<!doctype html>\n" +
            "<html>\n" +
            "<body>\n"
        imageMap = HashMap()
        return data
    }

    fun appendAmountInputLine(label: Text) {
        html += "" +
            "<div class=\"${ReceiptHTMLClass.LINE_ITEM_AMOUNT_INPUT.className}\">\n" +
            generateDiv(ReceiptHTMLClass.LINE_ITEM_AMOUNT_INPUT_KEY, label) +
            "</div>\n"
    }

    fun appendBlankLine() {
        html += "<div class=\"${ReceiptHTMLClass.LINE_ITEM_BLANK.className}\"></div>\n"
    }

    fun appendDashedLine() {
        html += "<div class=\"${ReceiptHTMLClass.LINE_DASHED.className}\">\n"
    }

    fun appendImage(image: Bitmap) {
        // Generate a unique identifier for each bitmap image that is associated with the HTML content
        val bitmapKey = UUID.randomUUID().toString()
        html += "" +
            "<div class=\"${ReceiptHTMLClass.RECEIPT_IMAGE.className}\"" +
            " data-bitmap-key=\"$bitmapKey\"></div>\n"
        // The key written into the placeholder above is also the map key, so each placeholder
        // matches exactly one bitmap.
        imageMap.put(bitmapKey, image)
    }

    fun appendPaddedDashedLine() {
        html += "<div class=\"${ReceiptHTMLClass.LINE_PADDED_DASHED.className}\">\n"
    }

    fun appendPaddedSolidLine() {
        html += "<div class=\"${ReceiptHTMLClass.LINE_PADDED_SOLID.className}\">\n"
    }

    fun appendPaddedThickLine() {
        html += "<div class=\"${ReceiptHTMLClass.LINE_PADDED_THICK.className}\">\n"
    }

    fun appendSignatureInputLine(cardholderName: Text) {
        html += "" +
            "<div class=\"${ReceiptHTMLClass.LINE_ITEM_SIGNATURE_INPUT.className}\">\n" +
            generateDiv(ReceiptHTMLClass.LINE_ITEM_SIGNATURE_INPUT_CARDHOLDER_NAME, cardholderName) +
            "</div>\n"
    }

    fun appendSolidLine() {
        html += "<div class=\"${ReceiptHTMLClass.LINE_SOLID.className}\">\n"
    }

    fun appendThickLine() {
        html += "<div class=\"${ReceiptHTMLClass.LINE_THICK.className}\">\n"
    }

    /**
     * Divs are written as percentage, amount, total, which differs from the parameter order.
     */
    fun appendTipSuggestionLine(tipAmount: Text, tipPercentage: Text, totalAmount: Text) {
        html += "" +
            "<div class=\"${ReceiptHTMLClass.LINE_ITEM_TIP_SUGGESTION.className}\">\n" +
            generateDiv(ReceiptHTMLClass.LINE_ITEM_TIP_SUGGESTION_TIP_PERCENTAGE, tipPercentage) +
            generateDiv(ReceiptHTMLClass.LINE_ITEM_TIP_SUGGESTION_TIP_AMOUNT, tipAmount) +
            generateDiv(ReceiptHTMLClass.LINE_ITEM_TIP_SUGGESTION_TIP_TOTAL_AMOUNT, totalAmount) +
            "</div>\n"
    }

    fun cutPaper() {
        html += "<div class=\"${ReceiptHTMLClass.CUT.className}\"></div>\n"
    }

    /**
     * Called mid-receipt, this returns html without closing tags and the builder's live map, to
     * which later appendImage calls still add until endReceipt swaps it out.
     */
    fun getData(): HTMLReceipt {
        return HTMLReceipt(html, imageMap)
    }
}

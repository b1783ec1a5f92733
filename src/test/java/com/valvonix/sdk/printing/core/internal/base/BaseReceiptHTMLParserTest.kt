/*
 * Checks that receipt HTML from HTMLReceiptBuilder.endReceipt() parses back, through
 * BaseReceiptHTMLParser, into the same sequence of formatter calls. A RecordingFormatter logs
 * every call the parser makes into one list. The tests compare that list with the lines that went
 * into the builder: one round trip covering each line kind, one with markup characters in the
 * text, and one where only foreign markup and an unmapped image remain.
 */
package com.valvonix.sdk.printing.core.internal.base

import android.app.Application
import android.graphics.Bitmap
import com.valvonix.sdk.printing.core.HTMLReceiptBuilder
import com.valvonix.sdk.printing.core.enums.TextHeight
import com.valvonix.sdk.printing.core.enums.TextStyle
import com.valvonix.sdk.printing.core.internal.AmountInputLineItem
import com.valvonix.sdk.printing.core.internal.BlankLineItem
import com.valvonix.sdk.printing.core.internal.CenterAlignedLineItem
import com.valvonix.sdk.printing.core.internal.LeftAlignedLineItem
import com.valvonix.sdk.printing.core.internal.LineItem
import com.valvonix.sdk.printing.core.internal.PaddedLineItem
import com.valvonix.sdk.printing.core.internal.Text
import com.valvonix.sdk.printing.core.internal.TipSuggestionLineItem
import com.valvonix.sdk.printing.core.internal.interfaces.Formatter
import com.valvonix.sdk.printing.core.internal.interfaces.ViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Receipt HTML made by HTMLReceiptBuilder comes back out of the parser as the same lines, in order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseReceiptHTMLParserTest {

    /**
     * Logs each formatter call, in call order, into one mixed list. It holds line types, line
     * items, bitmaps and the string "cut" for a paper cut, so a single assertEquals checks both
     * which calls were made and their order.
     */
    private class RecordingFormatter : Formatter<List<Any>> {
        val calls = mutableListOf<Any>()
        override fun appendLine(lineType: ViewUtils.LineType) { calls += lineType }
        override fun appendLine(lineItem: LineItem) { calls += lineItem }
        override fun appendImage(bitmap: Bitmap) { calls += bitmap }
        override fun cutPaper() { calls += "cut" }
        /**
         * Returns the live recording list itself, so the parser's result is exactly what was
         * logged.
         */
        override val data: List<Any> get() = calls
    }

    @Test
    fun builtReceiptParsesBackIntoTheSameLines() {
        // The logo's pixels are never checked. It only has to be a bitmap that the parser hands
        // back from receipt.imageMap, so the expectation can hold this same object.
        val logo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val receipt = HTMLReceiptBuilder().apply {
            appendCenterAlignedItem(Text("Corner Cafe", TextHeight.EXTRA_LARGE, TextStyle.BOLD))
            appendImage(logo)
            appendBlankLine()
            appendLeftAlignedLine(Text("Card"), Text("(Visa)", style = TextStyle.ITALIC), Text("XXXX-1234"), canEllipsize = true)
            appendSolidLine()
            appendPaddedLine(Text("Total", style = TextStyle.BOLD), Text("$12.50", TextHeight.LARGE, TextStyle.BOLD))
            // The builder takes the amount first and the percentage second. The expected
            // TipSuggestionLineItem below lists "15%" before "$2.00", so the item's constructor
            // order differs from the builder's argument order.
            appendTipSuggestionLine(Text("$2.00"), Text("15%"), Text("$14.50"))
            appendAmountInputLine(Text("Tip"))
            cutPaper()
        }.endReceipt()

        // The parser reads the HTML and looks up images in the map; the list it returns is the
        // formatter's data.
        val lines = BaseReceiptHTMLParser(RecordingFormatter()).parse(receipt.html, receipt.imageMap)

        assertEquals(
            listOf(
                CenterAlignedLineItem(Text("Corner Cafe", TextHeight.EXTRA_LARGE, TextStyle.BOLD)),
                logo,
                BlankLineItem,
                LeftAlignedLineItem(Text("Card"), Text("(Visa)", style = TextStyle.ITALIC), Text("XXXX-1234"), canEllipsize = true),
                ViewUtils.LineType.SOLID,
                PaddedLineItem(Text("Total", style = TextStyle.BOLD), Text("$12.50", TextHeight.LARGE, TextStyle.BOLD)),
                TipSuggestionLineItem(Text("15%"), Text("$2.00"), Text("$14.50")),
                AmountInputLineItem(Text("Tip")),
                "cut"
            ),
            lines
        )
    }

    @Test
    fun markupCharactersInReceiptTextPrintAsWritten() {
        val receipt = HTMLReceiptBuilder().apply {
            // The ampersand and angle brackets must come back as literal text, not be read as
            // entities or tags.
            appendCenterAlignedItem(Text("Fish & Chips <Main St>"))
        }.endReceipt()

        val lines = BaseReceiptHTMLParser(RecordingFormatter()).parse(receipt.html, receipt.imageMap)

        assertEquals(listOf(CenterAlignedLineItem(Text("Fish & Chips <Main St>"))), lines)
    }

    @Test
    fun markupOutsideTheReceiptClassesAndImagesWithoutBitmapPrintNothing() {
        val receipt = HTMLReceiptBuilder().apply {
            appendImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        }.endReceipt()
        // Adds a paragraph with a class the receipt does not use and a script element, neither of
        // which may produce a line.
        val html = receipt.html.replace("<body>", "<body><p class=\"note\">hello</p><script>alert(1)</script>")

        // The map is empty, so the one image has no bitmap. With nothing recognised, parse yields
        // null rather than an empty list.
        assertNull(BaseReceiptHTMLParser(RecordingFormatter()).parse(html, emptyMap()))
    }
}

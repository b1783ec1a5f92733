/*
 * Turns printable transactions into receipt lines through BasePrintableDataConverter and checks
 * the rows and line items produced. A formatter that only records calls collects every line,
 * image, rule and cut in order. Left-aligned rows are then read back as a map from label to value.
 * The sale test checks card masking, rows left out when empty, totals and the closing cut. The
 * authorization test checks tip and signature lines, and that a PIN authorization omits them.
 */
package com.valvonix.sdk.printing.core.internal.base

import android.app.Application
import android.graphics.Bitmap
import com.valvonix.sdk.printing.core.Address
import com.valvonix.sdk.printing.core.AdjustablePrintableTransaction
import com.valvonix.sdk.printing.core.Amount
import com.valvonix.sdk.printing.core.Card
import com.valvonix.sdk.printing.core.FinalPrintableTransaction
import com.valvonix.sdk.printing.core.PrintableTransaction
import com.valvonix.sdk.printing.core.TipSuggestion
import com.valvonix.sdk.printing.core.enums.AmountBreakdown
import com.valvonix.sdk.printing.core.enums.CVM
import com.valvonix.sdk.printing.core.enums.CardBrand
import com.valvonix.sdk.printing.core.enums.CardInputMethod
import com.valvonix.sdk.printing.core.enums.EntryMethod
import com.valvonix.sdk.printing.core.enums.TextHeight
import com.valvonix.sdk.printing.core.enums.TextStyle
import com.valvonix.sdk.printing.core.enums.TransactionMethod
import com.valvonix.sdk.printing.core.enums.TransactionResult
import com.valvonix.sdk.printing.core.enums.TransactionType
import com.valvonix.sdk.printing.core.internal.AmountInputLineItem
import com.valvonix.sdk.printing.core.internal.LeftAlignedLineItem
import com.valvonix.sdk.printing.core.internal.LineItem
import com.valvonix.sdk.printing.core.internal.PaddedLineItem
import com.valvonix.sdk.printing.core.internal.SignatureInputLineItem
import com.valvonix.sdk.printing.core.internal.Text
import com.valvonix.sdk.printing.core.internal.TipSuggestionLineItem
import com.valvonix.sdk.printing.core.internal.interfaces.Formatter
import com.valvonix.sdk.printing.core.internal.interfaces.ViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/**
 * What a card receipt says: the masked card number, the transaction type, the total or the
 * handwritten tip and signature lines, and the decline details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasePrintableDataConverterTest {

    /**
     * Logs every formatter call in order, and data returns that same log, so the converter's
     * result is the exact sequence of calls.
     */
    private class RecordingFormatter : Formatter<List<Any>> {
        val calls = mutableListOf<Any>()
        override fun appendLine(lineType: ViewUtils.LineType) { calls += lineType }
        override fun appendLine(lineItem: LineItem) { calls += lineItem }
        override fun appendImage(bitmap: Bitmap) { calls += bitmap }
        override fun cutPaper() { calls += "cut" }
        override val data: List<Any> get() = calls
    }

    private val address = Address("1 Main St", "Springfield", "IL", "62701")
    /**
     * 1000 + 250 = 1250 cents, the total both receipts pass in, which prints as $12.50.
     */
    private val breakdown = listOf(AmountBreakdown.Subtotal(Amount(1000)), AmountBreakdown.Tax(Amount(250)))

    /**
     * A new formatter per call, so two receipts built in one test do not share a log.
     */
    private fun lines(transaction: PrintableTransaction): List<Any> =
        BasePrintableDataConverter(BaseLineItemConverter.INSTANCE).generatePrintableTransaction(transaction, RecordingFormatter())

    /**
     * Maps each left-aligned row's label to its value text. The !! assumes every such row has a
     * label, and if a label repeats, the later row wins.
     */
    private fun rows(lines: List<Any>): Map<String, String?> =
        lines.filterIsInstance<LeftAlignedLineItem>().associate { it.key!!.string to it.value?.string }

    @Test
    fun finalSaleReceiptMasksTheCardAndPrintsTheTotal() {
        val receipt = lines(
            FinalPrintableTransaction(
                null, "Corner Cafe", "Main St", address, "ch_1", Date(0), TransactionResult.APPROVED, null,
                TransactionMethod.CARD, TransactionType.SALE, Card(CardBrand.AMERICAN_EXPRESS, "1005", CardInputMethod.DIPPED),
                null, breakdown, Amount(1250), null, mapOf("AID" to "A000000025010801"), null, EntryMethod.CHIP_READ,
                CVM.SIGNATURE, "MID42", null, null, null
            )
        )

        val rows = rows(receipt)
        // An AMERICAN_EXPRESS card is masked in 4-6-5 groups ("XXXX-XXXXXX-X1005"), while the VISA
        // card below gets 4-4-4-4.
        assertEquals("XXXX-XXXXXX-X1005", rows["Card"])
        assertEquals("SALE", rows["Transaction Type"])
        assertEquals("A000000025010801", rows["AID"])
        assertEquals("MID42", rows["MID"])
        // No auth code and no TID: those rows are left out, not printed empty.
        assertFalse(rows.containsKey("Auth Code"))
        assertFalse(rows.containsKey("TID"))
        // contains compares with equals, so the label text, value text, height and bold style must
        // all match. Tax 250 prints as $2.50 in plain style.
        assertTrue(receipt.contains(PaddedLineItem(Text("Tax", style = TextStyle.BOLD), Text("$2.50"))))
        assertTrue(receipt.contains(PaddedLineItem(Text("Total", style = TextStyle.BOLD), Text("$12.50", TextHeight.LARGE, TextStyle.BOLD))))
        assertFalse(receipt.any { it is SignatureInputLineItem })
        // The cut is the very last call on the formatter.
        assertEquals("cut", receipt.last())
    }

    @Test
    fun authorizationReceiptAsksForTipAndSignatureButNotAfterPin() {
        // The two receipts differ only in CVM and decline message, so any difference in lines
        // comes from those two values.
        fun auth(cvm: CVM, declineMessage: String?) = lines(
            AdjustablePrintableTransaction(
                null, "Corner Cafe", "Main St", address, "ch_2", Date(0), TransactionResult.APPROVED, "A1B2",
                TransactionMethod.CARD, TransactionType.AUTHORIZATION,
                Card(CardBrand.VISA, "1111", CardInputMethod.TAPPED, "PAT DOE"), null, breakdown, Amount(1250),
                listOf(TipSuggestion("15%", "$1.88", "$14.38")), null, declineMessage, EntryMethod.CONTACTLESS, cvm,
                null, null, null, null
            )
        )

        val signed = auth(CVM.SIGNATURE, null)
        assertEquals("XXXX-XXXX-XXXX-1111", rows(signed)["Card"])
        assertEquals("Auth Only", rows(signed)["Transaction Type"])
        assertEquals("PAT DOE", rows(signed)["Cardholder Name"])
        // An authorization prints no Total row; the amount is left for handwritten "+ Tip" and "=
        // Total" lines.
        assertFalse(signed.any { it is PaddedLineItem && it.key?.string == "Total" })
        assertEquals(listOf("+ Tip", "= Total"), signed.filterIsInstance<AmountInputLineItem>().map { it.key?.string })
        assertTrue(signed.contains(SignatureInputLineItem(Text("PAT DOE", style = TextStyle.BOLD))))
        assertTrue(signed.contains(TipSuggestionLineItem(Text("15%", style = TextStyle.BOLD), Text("$1.88"), Text("$14.38"))))

        // A PIN authorization leaves out the tip, total-input and signature lines.
        val pin = auth(CVM.PIN, " Insufficient funds ")
        assertFalse(pin.any { it is AmountInputLineItem || it is SignatureInputLineItem || it is TipSuggestionLineItem })
        // The decline message is printed trimmed of its spaces, on a row flagged as declined.
        assertTrue(pin.contains(LeftAlignedLineItem(Text("Decline Message"), null, Text("Insufficient funds"), declined = true)))
    }
}

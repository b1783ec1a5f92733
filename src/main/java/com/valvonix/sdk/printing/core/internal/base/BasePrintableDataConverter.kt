/*
 * Builds a printed receipt by driving a Formatter through a fixed series of append calls and
 * returning what the formatter holds in data afterwards; the HTML path instead passes the markup
 * and an image map to BaseReceiptHTMLParser. On the transaction path, generatePrintableTransaction
 * is the sole coordinator: it calls private helpers in a set order for company info, transaction
 * id, transaction info, item lines, amounts and signature, tip suggestions, additional details and
 * footer. Many getters return nullable line items, or items with a nullable value, and the append
 * helpers drop those, so absent fields leave no line. Whether the transaction is adjustable or
 * final, together with its CVM, decides between blank tip, total and signature lines and a
 * captured signature image. Output is written in call order, so reordering calls reorders the
 * paper.
 */
package com.valvonix.sdk.printing.core.internal.base

import android.annotation.SuppressLint
import android.graphics.Bitmap
import com.valvonix.sdk.printing.core.Address
import com.valvonix.sdk.printing.core.AdjustablePrintableTransaction
import com.valvonix.sdk.printing.core.Card
import com.valvonix.sdk.printing.core.FinalPrintableTransaction
import com.valvonix.sdk.printing.core.PrintableTransaction
import com.valvonix.sdk.printing.core.TipSuggestion
import com.valvonix.sdk.printing.core.enums.AmountBreakdown
import com.valvonix.sdk.printing.core.enums.CVM
import com.valvonix.sdk.printing.core.enums.CardBrand
import com.valvonix.sdk.printing.core.enums.TextHeight
import com.valvonix.sdk.printing.core.enums.TextStyle
import com.valvonix.sdk.printing.core.enums.TransactionMethod
import com.valvonix.sdk.printing.core.enums.TransactionType
import com.valvonix.sdk.printing.core.internal.AmountInputLineItem
import com.valvonix.sdk.printing.core.internal.CenterAlignedLineItem
import com.valvonix.sdk.printing.core.internal.LeftAlignedLineItem
import com.valvonix.sdk.printing.core.internal.LineItem
import com.valvonix.sdk.printing.core.internal.PaddedLineItem
import com.valvonix.sdk.printing.core.internal.SignatureInputLineItem
import com.valvonix.sdk.printing.core.internal.Text
import com.valvonix.sdk.printing.core.internal.TipSuggestionLineItem
import com.valvonix.sdk.printing.core.internal.interfaces.Formatter
import com.valvonix.sdk.printing.core.internal.interfaces.LineItemConverter
import com.valvonix.sdk.printing.core.internal.interfaces.PrintableDataConverter
import com.valvonix.sdk.printing.core.internal.interfaces.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The injected lineItemConverter is used only by appendItems, to turn each receipt detail into a
 * line item.
 */
internal class BasePrintableDataConverter(
    private val lineItemConverter: LineItemConverter
) : PrintableDataConverter {

    companion object {
        /**
         * Count passed to appendLine when the footer is null or empty, printed in place of the
         * separator and footer block.
         */
        const val NO_FOOTER_PADDING_NUMBER_OF_LINES = 5
    }

    /**
     * A null imageMap becomes an empty map so the parser always receives a map; a new parser
     * wrapping the given formatter is built on every call.
     */
    override fun <T> generatePrintableHTML(
        printableHTML: String,
        imageMap: Map<String, Bitmap>?,
        formatter: Formatter<T>
    ): T = BaseReceiptHTMLParser(formatter).parse(
        printableHTML,
        imageMap ?: emptyMap()
    )

    /**
     * The steps run inside formatter.apply, so each unqualified appendLine targets the formatter,
     * and the result is its data read after cutPaper.
     */
    override fun <T> generatePrintableTransaction(
        printableTransaction: PrintableTransaction,
        formatter: Formatter<T>
    ): T {
        formatter.apply {
            appendLine()
            appendCompanyInfo(printableTransaction, this)
            // A null or empty header adds nothing, not even the blank line before it.
            printableTransaction.header?.let {
                if (it.isNotEmpty()) {
                    appendLine()
                    appendLine(CenterAlignedLineItem(Text(it)))
                }
            }
            appendLine()
            appendTransactionId(printableTransaction, this)
            appendLine()
            appendTransactionInfo(printableTransaction, this)
            appendLine()
            appendLine(ViewUtils.LineType.SOLID)
            appendLine()
            // The closing separator is added only when appendItems reports at least one item, so a
            // receipt with no items does not get two solid lines in a row.
            if (appendItems(printableTransaction, this) > 0) {
                appendLine()
                appendLine(ViewUtils.LineType.SOLID)
                appendLine()
            }
            appendAmountAndSignature(printableTransaction, this)
            appendLine()
            appendTipSuggestions(printableTransaction, this)
            // getAdditionalDetails always returns its four fixed slots, which may be null, so this
            // check passes on every call; null entries are skipped later in
            // appendAdditionalDetails.
            val additionalDetails = getAdditionalDetails(printableTransaction)
            if (additionalDetails.isNotEmpty()) {
                appendLine()
                appendLine(ViewUtils.LineType.DASHED)
                appendLine()
                appendAdditionalDetails(additionalDetails, this)
            }
            val footer = printableTransaction.footer
            // isNullOrEmpty treats null and "" alike, and either one selects the padding lines
            // instead of the footer block.
            if (footer.isNullOrEmpty()) {
                appendLine(NO_FOOTER_PADDING_NUMBER_OF_LINES)
            } else {
                appendLine()
                appendLine(ViewUtils.LineType.SOLID)
                appendLine()
                appendLine(CenterAlignedLineItem(Text(footer)))
            }
            // cutPaper comes last so the cut falls after all content, including these trailing
            // lines.
            appendLine(3)
            cutPaper()
        }
        return formatter.data
    }

    /**
     * An empty street gives null, which appendAddress drops instead of printing a blank centered
     * line.
     */
    private fun getStreet(
        address: Address
    ): LineItem? = address.street
        .takeIf { it.isNotEmpty() }
        ?.let {
            CenterAlignedLineItem(Text(it))
        }

    /**
     * Joins the non-empty parts: city "Springfield", state "IL", zip "62701" gives "Springfield,
     * IL 62701"; with no city the result is "IL 62701"; if all three are empty the result is null.
     */
    private fun getCityStateZip(
        address: Address
    ): LineItem? {
        val cityStateZipBuilder = StringBuilder()
        address.city.takeIf { it.isNotEmpty() }?.let {
            cityStateZipBuilder.append(it)
        }
        address.state.takeIf { it.isNotEmpty() }?.let {
            if (cityStateZipBuilder.isNotEmpty()) {
                cityStateZipBuilder.append(", ")
            }
            cityStateZipBuilder.append(it).append(" ")
        }
        address.zip.takeIf { it.isNotEmpty() }?.let {
            cityStateZipBuilder.append(it)
        }

        // trim removes the space appended after the state when the zip is empty, so "IL " prints
        // as "IL".
        return cityStateZipBuilder.takeIf { it.isNotEmpty() }?.let {
            CenterAlignedLineItem(Text(it.toString().trim()))
        }
    }

    private fun getAddress(address: Address): List<LineItem?> =
        listOf(
            getStreet(address),
            getCityStateZip(address)
        )

    /**
     * The pattern uses a 12-hour clock with an AM/PM marker and a bullet between date and time, so
     * 14:05 prints as "02:05 PM"; Locale.US fixes the marker text regardless of the device locale.
     */
    @SuppressLint("SimpleDateFormat")
    internal fun getFormattedDate(date: Date): String {
        val formatter = SimpleDateFormat("MM/dd/yyyy \u2022 hh:mm a", Locale.US)
        return formatter.format(date)
    }

    /**
     * For CARD the card's input method is printed, falling back to "Unknown" when the card or its
     * inputMethod is null; any other method prints its own toString.
     */
    private fun getTransactionMethod(
        card: Card?,
        transactionMethod: TransactionMethod
    ): String {
        return if (transactionMethod == TransactionMethod.CARD) {
            card?.inputMethod?.toString() ?: "Unknown"
        } else {
            transactionMethod.toString()
        }
    }

    /**
     * Masks all but the last four digits: "1234" on an American Express card gives
     * "XXXX-XXXXXX-X1234", and on any other or a null brand gives "XXXX-XXXX-XXXX-1234". A null
     * lastFour returns null.
     */
    private fun getFormattedCardNumber(
        lastFour: String?,
        cardBrand: CardBrand?
    ): String? {
        return lastFour?.let {
            val number = "XXXX" + if (cardBrand == CardBrand.AMERICAN_EXPRESS) "-XXXXXX-X"
            else "-XXXX-XXXX-"
            number + it
        }
    }

    private fun getDateLineItem(
        transaction: PrintableTransaction
    ): LineItem = LeftAlignedLineItem(
        key = Text(
            string = "Date",
            height = TextHeight.EXTRA_SMALL
        ),
        value = Text(
            string = getFormattedDate(transaction.date),
            height = TextHeight.EXTRA_SMALL
        )
    )

    private fun getResultLineItem(
        transaction: PrintableTransaction
    ): LineItem = LeftAlignedLineItem(
        key = Text(
            string = "Result",
            height = TextHeight.EXTRA_SMALL
        ),
        value = Text(
            string = transaction.result.toString(),
            height = TextHeight.EXTRA_SMALL
        )
    )

    /**
     * A null authCode leaves the item's value null, which appendTransactionInfo filters out, so no
     * Auth Code line prints.
     */
    private fun getAuthCodeLineItem(
        transaction: PrintableTransaction
    ): LineItem = LeftAlignedLineItem(
        key = Text(
            string = "Auth Code",
            height = TextHeight.EXTRA_SMALL
        ),
        value = transaction.authCode?.let {
            Text(
                string = it,
                height = TextHeight.EXTRA_SMALL
            )
        }
    )

    private fun getTransactionMethodLineItem(
        transaction: PrintableTransaction
    ): LineItem = LeftAlignedLineItem(
        key = Text(
            string = "Transaction Method",
            height = TextHeight.EXTRA_SMALL
        ),
        value = Text(
            string = getTransactionMethod(transaction.card, transaction.method),
            height = TextHeight.EXTRA_SMALL
        )
    )

    /**
     * AUTHORIZATION is shown as "Auth Only"; every other type prints its enum toString.
     */
    private fun getTransactionTypeLineItem(
        transaction: PrintableTransaction
    ): LineItem = LeftAlignedLineItem(
        key = Text(
            string = "Transaction Type",
            height = TextHeight.EXTRA_SMALL
        ),
        value = Text(
            string = if (transaction.type == TransactionType.AUTHORIZATION) {
                "Auth Only"
            } else {
                transaction.type.toString()
            },
            height = TextHeight.EXTRA_SMALL
        )
    )

    private fun getCardHolderNameLineItem(
        cardHolderName: String
    ): LineItem = LeftAlignedLineItem(
        key = Text(
            string = "Cardholder Name",
            height = TextHeight.EXTRA_SMALL
        ),
        value = Text(
            string = cardHolderName,
            height = TextHeight.EXTRA_SMALL
        )
    )

    /**
     * When lastFour is null the value is null, and appendTransactionInfo drops this line.
     */
    private fun getCardLineItem(
        card: Card
    ): LineItem = LeftAlignedLineItem(
        key = Text(
            string = "Card",
            height = TextHeight.EXTRA_SMALL
        ),
        value = getFormattedCardNumber(card.lastFour, card.brand)?.let {
            Text(
                string = it,
                height = TextHeight.EXTRA_SMALL
            )
        }
    )

    private fun getCardTypeLineItem(
        cardType: String
    ): LineItem = LeftAlignedLineItem(
        key = Text(
            string = "Card Type",
            height = TextHeight.EXTRA_SMALL
        ),
        value = Text(
            string = cardType,
            height = TextHeight.EXTRA_SMALL
        )
    )

    /**
     * Returns null for a null, empty or whitespace-only value, so MID and TID lines appear only
     * when set; these Text values use the default height rather than EXTRA_SMALL.
     */
    private fun buildLeftAlignedLineItem(
        title: String,
        value: String?
    ): LeftAlignedLineItem? =
        value.takeIf { !it.isNullOrBlank() }?.let {
            LeftAlignedLineItem(
                key = Text(title),
                value = Text(it)
            )
        }

    /**
     * Output order is EMV details first, then decline message, entry method, MID and TID; an EMV
     * detail whose value is null becomes a null entry rather than being removed here.
     */
    private fun getAdditionalDetails(
        transaction: PrintableTransaction
    ): List<LineItem?> {
        val emvDetails = transaction.emvDetails
            ?.map { emvDetail ->
                emvDetail.value
                    ?.let { value ->
                        LeftAlignedLineItem(
                            key = Text(
                                string = emvDetail.key,
                            ),
                            value = Text(value),
                        )
                    }
            }
            ?.toList()
            .orEmpty()

        // The decline line is flagged declined = true and its message is trimmed of surrounding
        // whitespace.
        val declineMessage = transaction.declineMessage?.let { message ->
            LeftAlignedLineItem(
                declined = true,
                key = Text(
                    string = "Decline Message"
                ),
                value = Text(message.trim())
            )
        }

        val entryMethod = transaction.entryMethod?.let { entryMethod ->
            LeftAlignedLineItem(
                key = Text(
                    string = "Method"
                ),
                value = Text(entryMethod.toString())
            )
        }

        val merchantID = buildLeftAlignedLineItem(
            title = "MID",
            value = transaction.merchantId
        )

        val terminalID = buildLeftAlignedLineItem(
            title = "TID",
            value = transaction.terminalId
        )

        // The result holds one entry per EMV detail (or none if emvDetails is null) plus exactly
        // four trailing slots.
        return emvDetails + listOf(
            declineMessage,
            entryMethod,
            merchantID,
            terminalID
        )
    }

    /**
     * Fixed order of the info block; the last three entries are null when there is no card, and
     * Card Type uses the brand's enum name rather than toString.
     */
    private fun getListOfTransactionInfo(
        transaction: PrintableTransaction
    ): List<LineItem?> {
        val card = transaction.card
        return listOf(
            getDateLineItem(transaction),
            getResultLineItem(transaction),
            getAuthCodeLineItem(transaction),
            getTransactionMethodLineItem(transaction),
            getTransactionTypeLineItem(transaction),
            card?.cardholderName?.let { getCardHolderNameLineItem(it) },
            card?.let { getCardLineItem(it) },
            card?.brand?.name?.let { getCardTypeLineItem(it) }
        )
    }

    /**
     * An empty company name prints nothing, though appendCompanyInfo still adds the blank line
     * that follows.
     */
    private fun <T> appendCompanyName(
        transaction: PrintableTransaction,
        formatter: Formatter<T>
    ) {
        transaction.companyName.takeIf { it.isNotEmpty() }?.let {
            formatter.appendLine(
                CenterAlignedLineItem(
                    Text(
                        string = it,
                        height = TextHeight.EXTRA_LARGE,
                        style = TextStyle.BOLD
                    )
                )
            )
        }
    }

    private fun <T> appendMerchantName(
        transaction: PrintableTransaction,
        formatter: Formatter<T>
    ) {
        transaction.merchantName.takeIf { it.isNotEmpty() }?.let {
            formatter.appendLine(CenterAlignedLineItem(Text(it)))
        }
    }

    private fun <T> appendAddress(
        transaction: PrintableTransaction,
        formatter: Formatter<T>
    ) {
        // getAddress may yield null entries for a missing street or city/state/zip; those add no
        // line.
        getAddress(transaction.address).forEach {
            it?.let { formatter.appendLine(it) }
        }
    }

    /**
     * The blank line after the company name is appended unconditionally, so it prints even when
     * the company name is empty.
     */
    private fun <T> appendCompanyInfo(
        transaction: PrintableTransaction,
        formatter: Formatter<T>
    ) {
        appendCompanyName(transaction, formatter)
        formatter.appendLine()
        appendMerchantName(transaction, formatter)
        appendAddress(transaction, formatter)
    }

    /**
     * Appends the transaction ID line to the [formatter], enclosed by two solid lines.
     */
    private fun <T> appendTransactionId(
        transaction: PrintableTransaction,
        formatter: Formatter<T>
    ) {
        formatter.appendLine(ViewUtils.LineType.SOLID)
        formatter.appendLine()
        formatter.appendLine(
            LeftAlignedLineItem(
                key = Text(
                    string = "Transaction",
                    style = TextStyle.BOLD
                ),
                value = Text(
                    string = transaction.id,
                    height = TextHeight.MEDIUM,
                    style = TextStyle.BOLD
                )
            )
        )
        formatter.appendLine()
        formatter.appendLine(ViewUtils.LineType.SOLID)
    }

    private fun <T> appendTransactionInfo(
        transaction: PrintableTransaction,
        formatter: Formatter<T>
    ) {
        // filterIsInstance drops the null entries, and the value filter drops the Auth Code and
        // Card lines whose values are null; every non-null entry from getListOfTransactionInfo is
        // a LeftAlignedLineItem.
        getListOfTransactionInfo(transaction).filterIsInstance<LeftAlignedLineItem>().filter { it.value != null }.forEach {
            formatter.appendLine(it)
        }
    }

    private fun <T> appendTotal(
        transaction: PrintableTransaction,
        formatter: Formatter<T>
    ) {
        // This when has no else branch, so it must cover every PrintableTransaction subtype;
        // adjustable receipts label the figure "Amount" and final ones "Total".
        val prompt = when(transaction) {
            is AdjustablePrintableTransaction -> "Amount"
            is FinalPrintableTransaction -> "Total"
        }
        formatter.appendLine(
            PaddedLineItem(
                key = Text(
                    string = prompt,
                    style = TextStyle.BOLD
                ),
                value = Text(
                    string = transaction.total.toString(),
                    height = TextHeight.LARGE,
                    style = TextStyle.BOLD
                )
            )
        )
    }

    private fun <T> appendAmountBreakdown(
        transaction: PrintableTransaction,
        formatter: Formatter<T>
    ) {
        val amountBreakdown = transaction.amountBreakdown
        // Each breakdown entry maps to a label and amount pair and prints in list order;
        // AdditionalAmount supplies its own label and amounts print via toString.
        amountBreakdown.forEach {
            when (it) {
                is AmountBreakdown.Subtotal -> "Subtotal" to it.amount
                is AmountBreakdown.Tax -> "Tax" to it.amount
                is AmountBreakdown.Tip -> "Tip" to it.amount
                is AmountBreakdown.AdditionalAmount -> it.label to it.amount
                is AmountBreakdown.Authorization -> "Authorization Amount" to it.amount
            }.let { (label, amount) ->
                formatter.appendLine(
                    PaddedLineItem(
                        key = Text(
                            string = label,
                            style = TextStyle.BOLD
                        ),
                        value = Text(amount.toString())
                    )
                )
            }
        }
    }

    /**
     * Returns how many item lines were written; it is 0 for AUTHORIZATION or when receiptDetails
     * is null or empty, and the caller uses that count to decide on the closing separator.
     */
    private fun <T> appendItems(
        transaction: PrintableTransaction,
        formatter: Formatter<T>
    ): Int  {
        var count = 0
        if (transaction.type != TransactionType.AUTHORIZATION)
            transaction.receiptDetails?.forEach { receiptDetail ->
                val lineItem = lineItemConverter.toLineItem(
                    receiptDetail
                )
                count += 1
                formatter.appendLine(lineItem)
            }

        return count
    }

    private fun <T> appendAdditionalDetails(
        additionalDetails: List<LineItem?>,
        formatter: Formatter<T>
    ) {
        additionalDetails.forEach {
            it?.let { formatter.appendLine(it) }
        }
    }

    private fun <T> appendTipSuggestions(
        transaction: PrintableTransaction,
        formatter: Formatter<T>
    ) {
        // Tips are offered only on adjustable, non-PIN receipts, the same condition under which
        // appendAmountAndSignature prints blank tip and total lines.
        val tipSuggestions: List<TipSuggestion>? = if (
            transaction is AdjustablePrintableTransaction && transaction.cvm != CVM.PIN
        ) transaction.tipSuggestions else null

        // A null or empty list prints no header and no separator.
        if (!tipSuggestions.isNullOrEmpty()) {
            formatter.appendLine()
            formatter.appendLine(ViewUtils.LineType.DASHED)
            formatter.appendLine()
            formatter.appendLine(CenterAlignedLineItem(Text(string = "Suggested Tips")))
            formatter.appendLine()
            tipSuggestions.forEach {
                formatter.appendLine(
                    TipSuggestionLineItem(
                        tipPercentage = Text(string = it.tipPercentage, style = TextStyle.BOLD),
                        tipAmount = Text(string = it.tipAmount),
                        totalAmount = Text(string = it.totalAmount)
                    )
                )
            }
        }
    }

    private fun <T> appendSignature(
        transaction: FinalPrintableTransaction,
        formatter: Formatter<T>
    ) {
        // A null signature adds nothing, not even the preceding blank line.
        transaction.signature?.let {
            formatter.appendLine()
            formatter.appendImage(bitmap = it)
        }
    }

    private fun <T> appendUserInputLine(
        leftSideLabel: String,
        formatter: Formatter<T>
    ) {
        formatter.appendLine(
            AmountInputLineItem(
                key = Text(
                    string = leftSideLabel
                )
            )
        )
    }

    private fun <T> appendSignatureInputLine(
        transaction: AdjustablePrintableTransaction,
        formatter: Formatter<T>
    ) {
        // A missing card or cardholder name prints an empty bold name under the signature line.
        formatter.appendLine(
            SignatureInputLineItem(
                cardholderName = Text(
                    string = transaction.card?.cardholderName ?: "",
                    style = TextStyle.BOLD
                )
            )
        )
    }

    private fun <T> appendAmountAndSignature(
        transaction: PrintableTransaction,
        formatter: Formatter<T>
    ) {
        // For AUTHORIZATION the breakdown still prints, but the padded separator and the total
        // line are left out.
        val isOnlyAuthRequest = transaction.type == TransactionType.AUTHORIZATION
        appendAmountBreakdown(transaction, formatter)
        if (!isOnlyAuthRequest) {
            formatter.appendLine()
            formatter.appendLine(ViewUtils.LineType.PADDED_SOLID)
            appendTotal(transaction, formatter)
        }
        // Adjustable non-PIN receipts get blank "+ Tip", "= Total" and signature lines separated
        // by gaps of three for handwriting; PIN receipts get none. Final receipts print the
        // captured signature image if there is one.
        if (transaction is AdjustablePrintableTransaction) {
            if (transaction.cvm != CVM.PIN) {
                formatter.appendLine(3)
                appendUserInputLine("+ Tip", formatter)
                formatter.appendLine(3)
                appendUserInputLine("= Total", formatter)
                formatter.appendLine(3)
                appendSignatureInputLine(transaction, formatter)
            }
        } else if (transaction is FinalPrintableTransaction) {
            appendSignature(transaction, formatter)
        }
    }
}

/*
 * Turns batches of reader and transaction events into a two-line display message and remembers it
 * between calls. reportEvent hands the event array and its data map to one resolver for each line.
 * Each resolver starts from the line stored by the previous call and walks the events from last to
 * first, so the earliest event in the array is applied last and wins. Events a resolver does not
 * handle leave its line as it was.
 */
package com.valvonix.sdk.core.internal.base

import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.Message
import com.valvonix.sdk.core.enums.CVM
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderModel
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.sdk.core.enums.TransactionType
import com.valvonix.sdk.core.internal.enums.MessageEvent
import com.valvonix.sdk.core.internal.interfaces.MessageManager

internal class BaseMessageManager : MessageManager {

    /**
     * These hold the last primary and secondary lines. Both start null and persist across
     * reportEvent calls, so a call with no events returns whatever was last resolved.
     */
    private var primaryMessage: String? = null
    private var secondaryMessage: String? = null

    override fun reportEvent(event: Array<MessageEvent>?, data: Map<String, Any>?): Message {
        // A null event array skips resolution and returns the stored lines unchanged.
        if (event != null) {
            // Both lines are resolved before either field is written, so each resolver sees the
            // stored values from the previous call.
            val primaryMessage = getPrimaryMessage(event, data)
            val secondaryMessage = getSecondaryMessage(event, data)
            this.primaryMessage = primaryMessage
            this.secondaryMessage = secondaryMessage
        }
        val message = BaseMessage(this.primaryMessage, this.secondaryMessage)
        Logger.v("completed reportEvent (event=${event.contentToString()} data=$data): message=$message")
        return message
    }

    private fun getPrimaryMessage(event: Array<MessageEvent>, data: Map<String, Any>?): String? {
        var primaryMessage = primaryMessage
        // The list is reversed so the first array element is handled last. For example, if two
        // events both set this line, the value from the event at index 0 is the one kept.
        val events = event.reversed()
        for (singleEvent in events) {
            // Branches are keyed on the declaration order of MessageEvent
            when (singleEvent.ordinal) {
                0 -> primaryMessage = parsePendingCardInputPrimaryMessage(data)
                1 -> primaryMessage = parseCardReaderError(data) ?: "Swipe Card Again"
                2, 3 -> primaryMessage = parseCardReaderError(data) ?: "Card Read Error"
                6 -> primaryMessage = parseCvmMessage(data)
                8 -> primaryMessage = parsePendingProcessOptionMessage(data)
                9 -> primaryMessage = "Processing"
                // A missing or non-string removal prompt keeps the line resolved so far.
                12 -> primaryMessage = parseCardRemovalPrompt(data) ?: primaryMessage
                13 -> primaryMessage = "Please Wait"
                14 -> primaryMessage = "Deferred"
                // Only a string reader message replaces the current one
                15 -> (data?.get("card_reader_message") as? String)?.let { primaryMessage = it }
                16 -> primaryMessage = parseTransactionResult(data)
                17 -> primaryMessage = null
                else -> { /* Other events leave the message unchanged */
                }
            }
        }
        return primaryMessage
    }

    private fun getSecondaryMessage(event: Array<MessageEvent>, data: Map<String, Any>?): String? {
        var secondaryMessage = secondaryMessage
        val events = event.reversed()
        for (singleEvent in events) {
            when (singleEvent) {
                MessageEvent.CARD_INPUT_METHODS_UPDATED -> secondaryMessage = parsePendingCardInputSecondaryMessage(data)
                MessageEvent.SWIPE_ERROR,
                MessageEvent.TAP_ERROR,
                MessageEvent.STATE_CHANGED_TO_COMPLETED_APPROVED,
                MessageEvent.STATE_CHANGED_TO_DEFERRED,
                MessageEvent.MESSAGE_RESET,
                MessageEvent.CARD_DIPPED -> secondaryMessage = null
                MessageEvent.DIP_ERROR,
                MessageEvent.PENDING_CARD_REMOVAL -> secondaryMessage = "Remove Card"
                // Processing clears only the EMV-unavailable and multiple-cards notes and leaves
                // any other secondary text, such as Remove Card, in place.
                MessageEvent.STATE_CHANGED_TO_PROCESSING -> if (shouldClearSecondaryMessage(secondaryMessage)) {
                    secondaryMessage = null
                }
                MessageEvent.STATE_CHANGED_TO_COMPLETED_DECLINED -> secondaryMessage = parseDeclineMessage(data)
                MessageEvent.STATE_CHANGED_TO_COMPLETED_ERRORED -> secondaryMessage = parseErrorMessage(data)
                MessageEvent.CARD_REMOVED -> if (this.secondaryMessage == "Remove Card") {
                    secondaryMessage = null
                }
                MessageEvent.READER_MESSAGE -> secondaryMessage = data?.get("card_reader_message_secondary") as? String
                MessageEvent.MESSAGE_EMV_NOT_AVAILABLE -> secondaryMessage = parseEmvNotAvailableMessage(data)
                else -> { /* Other events leave the message unchanged */
                }
            }
        }
        return secondaryMessage
    }

    /**
     * This is a case-sensitive prefix match, so every EMV Unavailable variant counts, including
     * the firmware-update one.
     */
    private fun shouldClearSecondaryMessage(secondaryMessage: String?) = secondaryMessage?.startsWith("EMV Unavailable", false) == true || secondaryMessage == "Multiple Cards Detected"

    private fun parseCardReaderError(data: Map<String, Any>?) = data?.get("message_card_reader_error") as? String

    private fun parseCardRemovalPrompt(data: Map<String, Any>?) = data?.get("message_card_removal_prompt") as? String

    /**
     * Any mode other than signature, or no mode at all, yields null and so blanks the primary
     * line.
     */
    private fun parseCvmMessage(data: Map<String, Any>?): String? = if ((data?.get("message_cvm_mode") as? CVM) == CVM.SIGNATURE) "Please Sign" else null

    private fun parseDeclineMessage(data: Map<String, Any>?) = data?.get("message_decline_message") as? String

    private fun parseEmvNotAvailableMessage(data: Map<String, Any>?): String? {
        if (data == null) {
            return null
        }
        // An absent or non-Boolean flag counts as no update needed.
        val needsFirmwareUpdate = data["message_card_needs_firmware_update"] as? Boolean ?: false
        val cardReaderModel = data["message_card_reader_model"]
        // Models A200 and B350 never get the firmware hint, B200 and B250 get it only when the
        // flag is true, and any other model or no model yields null.
        return when {
            cardReaderModel == CardReaderModel.A200 || cardReaderModel == CardReaderModel.B350 -> "EMV Unavailable"
            cardReaderModel == CardReaderModel.B200 || cardReaderModel == CardReaderModel.B250 -> if (needsFirmwareUpdate) "EMV Unavailable - Update Firmware" else "EMV Unavailable"
            else -> null
        }
    }

    /**
     * A String is used as is, an Error contributes its message, which may be null, and anything
     * else yields null.
     */
    private fun parseErrorMessage(data: Map<String, Any>?) = when (val eventData = data?.get("message_error")) {
        is String -> eventData
        is Error -> eventData.message
        else -> null
    }

    private fun parsePendingCardInputPrimaryMessage(data: Map<String, Any>?): String? {
        var cardTypeFlags = 0

        // Only the first element's type is checked. An empty list, or one whose first item is not
        // a CardInputMethod, leaves the flags at zero.
        val cardInputMethods = data?.get("message_card_input_method_array") as? List<*>
        if (cardInputMethods != null && cardInputMethods.firstOrNull() is CardInputMethod) {
            if (cardInputMethods.contains(CardInputMethod.SWIPE) || cardInputMethods.contains(CardInputMethod.SWIPE_FALLBACK)) {
                cardTypeFlags += 1
            }
            if (cardInputMethods.contains(CardInputMethod.DIP) || cardInputMethods.contains(CardInputMethod.QUICK_CHIP)) {
                cardTypeFlags += 2
            }
            if (cardInputMethods.contains(CardInputMethod.TAP)) {
                cardTypeFlags += 4
            }
        }

        // The flags add swipe 1, dip 2 and tap 4. For example, swipe plus tap gives 5 and Swipe or
        // Tap Card, while 0 falls through to Connect Card Reader.
        return when (cardTypeFlags) {
            1 -> "Swipe Card"
            2 -> "Dip Card"
            3 -> "Swipe or Dip Card"
            4 -> "Tap Card"
            5 -> "Swipe or Tap Card"
            6 -> "Dip or Tap Card"
            7 -> "Swipe, Dip, or Tap"
            else -> "Connect Card Reader"
        }
    }

    private fun parsePendingCardInputSecondaryMessage(data: Map<String, Any>?): String? {
        // Without a CardInfo under this key the line becomes null. A null brand is formatted as
        // the text null.
        val message = data?.get("message_card_input_original_card") as? CardInfo
        return message?.let {
            "Please Use %s %s".format(
                it.cardBrand?.cardBrandName,
                it.lastFour
            )
        }
    }

    private fun parsePendingProcessOptionMessage(data: Map<String, Any>?): String {
        val transactionType = data?.get("message_transaction_type") as? TransactionType
        val card = data?.get("message_card") as? CardInfo

        // Tokenization changes only the verb. When no card is present, the fallback text says
        // Process whatever the type.
        val format = when (transactionType) {
            TransactionType.TOKENIZATION -> "Tokenize %s %s?"
            else -> "Process %s %s?"
        }

        return card?.let {
            String.format(
                format,
                it.cardBrand?.cardBrandAbbreviation,
                it.lastFour
            )
        } ?: "Process card?"
    }

    /**
     * This uses the result's toString text, and a missing value yields null and clears the line.
     */
    private fun parseTransactionResult(data: Map<String, Any>?) = (data?.get("message_transaction_result") as? TransactionResult)?.toString()

}

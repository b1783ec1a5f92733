package com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction

import app.model.EntryMethod2
import app.model.TenderType
import app.model.TransactionStatus
import app.model.TransactionType2
import java.math.BigDecimal
import java.util.Date

/**
 * Every property can be set except gatewayId and userEmail. Through this interface those two
 * values are read-only, so implementations set them another way, for example at construction.
 * Authorization rejects null in the setters for required fields. Code that uses other
 * implementations should not assume they do the same.
 */
interface TransactionInterface {
    var amount: BigDecimal
    var authCode: String?
    var avsResult: String?
    var card: Transaction.Card?
    var createdAt: Date
    var customer: Transaction.Customer?
    var declineMessage: String?
    var entryMethod: EntryMethod2?
    val gatewayId: String?
    var groupId: String
    var id: String
    var items: List<Transaction.Item>
    var merchantAccount: Transaction.MerchantAccount
    var merchantReference: String?
    var paymentType: TenderType
    var result: TransactionStatus?
    var signatureUrl: String?
    var transactionType: TransactionType2
    val userEmail: String?
}

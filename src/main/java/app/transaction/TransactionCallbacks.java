/*
 * Callbacks for each transaction stage: authorization completed, capture requested, refund started
 * and sale started. Each receives its matching request type. Sale start also receives the payment
 * type and tip prompt mode.
 */
package app.transaction;

import com.valvonix.sdk.core.TransactionRecord;

public interface TransactionCallbacks {
    void onAuthorizationCompleted(TransactionRequest.AuthorizationRequest authorizationRequest, TransactionRecord transactionRecord);

    void onCaptureRequested(TransactionRequest.AuthorizationRequest authorizationRequest);

    void onRefundStarted(TransactionRequest.RefundRequest refundRequest);

    void onSaleStarted(TransactionRequest.SaleRequest saleRequest, PaymentType paymentType, TipPromptMode tipPromptMode);
}

/*
 * Sends a receipt to one recipient through the receipt API and turns the response into a
 * Completable.
 */
package app.receipt2;

import io.reactivex.Single;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.ReceiptRecipient;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.SendReceiptBody;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt.ReceiptApi;

import app.merchant.account.FunctionAdapter;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

public final class ReceiptSender {
    public final ReceiptApi api;

    public ReceiptSender(ReceiptApi receiptApi) {
        this.api = receiptApi;
    }

    /**
     * The returned Completable completes or fails according to what SuccessfulResponseValidator
     * gives for the response, and errors from the API Single pass through.
     */
    public final SingleFlatMapCompletable sendReceipt(String receiptId, ReceiptRecipient receiptRecipient) {
        Single single = this.api.sendReceipt(receiptId, new SendReceiptBody(receiptRecipient));
        return new SingleFlatMapCompletable<>(single, new FunctionAdapter(1, SuccessfulResponseValidator.INSTANCE));
    }
}

package app.receipt2;

import ak.t_2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.ReceiptRecipient;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.SendReceiptBody;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt.ReceiptApi;

import app.merchant.account.FunctionAdapter;

import ok.l_2;

public final class ReceiptSender {
    public final ReceiptApi api;

    public ReceiptSender(ReceiptApi receiptApi) {
        this.api = receiptApi;
    }

    /**
     * Builds the send-receipt request for one recipient and returns it paired with
     * SuccessfulResponseValidator, the successful-response check.
     */
    public final l_2 sendReceipt(String receiptId, ReceiptRecipient receiptRecipient) {
        t_2 single = this.api.sendReceipt(receiptId, new SendReceiptBody(receiptRecipient));
        return new l_2<>(single, new FunctionAdapter(1, SuccessfulResponseValidator.INSTANCE));
    }
}

package com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt;

import ak.t_2;

import al.n_2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.SendReceiptBody;

import fn.c0_2;

import in.a_2;
import in.f_2;
import in.o_2;
import in.s_2;

/**
 * Both calls fill the {transactionId} path segment by name, so the annotation string must match
 * the placeholder exactly.
 */
public interface ReceiptApi {

    @f_2("receipts/{transactionId}")
    t_2<c0_2<Receipt>> getReceipt(@s_2("transactionId") String transactionId);

    @o_2("receipts/{transactionId}/send")
    t_2<c0_2<n_2>> sendReceipt(@s_2("transactionId") String transactionId, @a_2 SendReceiptBody body);
}

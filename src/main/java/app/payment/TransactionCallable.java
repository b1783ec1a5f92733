/*
 * Callable with two behaviors chosen by variant. Variant 0 builds an authorization request from
 * the view model's cart summary and session and passes it to the launcher's onCaptureRequested.
 * Any other variant writes the argument's string form as UTF-8 into the target file. target and
 * argument are typed Object and cast in each branch, so their types must match the variant.
 */
package app.payment;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata;
import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;

import app.cart.AdjustmentSnapshot;
import app.di4.AppComponentHolder;
import app.model2.Session2;
import app.newcharge.CartItemMapper;
import app.transaction.TransactionRequest;
import session.SessionRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionCallable implements Callable {

    public final int variant;

    public final Object target;

    public final Object argument;

    public TransactionCallable(Object target, int variant, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.variant) {
            case 0:
                TransactionPaymentMethodViewModel viewModel = (TransactionPaymentMethodViewModel) this.target;
                MerchantAccount merchantAccount = (MerchantAccount) this.argument;
                // These null checks run after the casts, so a wrongly typed target or argument
                // fails first at the cast with ClassCastException.
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(merchantAccount, "$merchantAccount");
                AdjustmentSnapshot snapshot = viewModel.cart.getSummary();
                TransactionMetadata transactionMetadata = CartItemMapper.buildTransactionMetadata(SessionRepository.currentSessionIdentifier(), snapshot);
                Session2 component = AppComponentHolder.component;
                // As on the sale path, a missing app component gives the request a null callback
                // URL.
                TransactionRequest.AuthorizationRequest authorizationRequest = new TransactionRequest.AuthorizationRequest(merchantAccount, snapshot, transactionMetadata, component != null ? component.getCallbackUrl() : null, viewModel.getSignaturePolicy(), 992);
                viewModel.transactionLauncher.onCaptureRequested(authorizationRequest);
                return Unit.INSTANCE;
            default:
                File fileTarget = (File) this.target;
                Object content = this.argument;
                // Locking on the File object orders only writers that share that same instance;
                // separate File objects for one path are not ordered by it.
                synchronized (fileTarget) {
                    // The file is opened to replace its contents, so each call overwrites
                    // what an earlier write left.
                    FileOutputStream outputStream = new FileOutputStream(fileTarget);
                    try {
                        // A null argument throws NullPointerException here, after opening has
                        // already emptied the file; the finally block still closes the stream.
                        outputStream.write(content.toString().getBytes("UTF-8"));
                    } finally {
                        outputStream.close();
                    }
                }
                // A write returns null, so the caller gets no result value.
                return null;
        }
    }
}

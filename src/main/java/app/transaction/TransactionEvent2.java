/*
 * Abstract base for transaction events, with its subclasses nested inside. Idle is a single shared
 * instance. PaymentSelected carries the chosen payment type and tip prompt mode.
 */
package app.transaction;

import kotlin.jvm.internal.Intrinsics;

public abstract class TransactionEvent2 {

    public static final class Idle extends TransactionEvent2 {

        /**
         * Only one instance exists, so Idle events can be compared by identity.
         */
        public static final TransactionEvent2.Idle INSTANCE = new TransactionEvent2.Idle();
    }

    public static final class PaymentSelected extends TransactionEvent2 {

        public final PaymentType paymentMethod;

        public final TipPromptMode automaticAdjustmentProcess;

        public PaymentSelected(PaymentType paymentMethod, TipPromptMode automaticAdjustmentProcess) {
            // Either argument being null throws NullPointerException.
            Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
            Intrinsics.checkNotNullParameter(automaticAdjustmentProcess, "automaticAdjustmentProcess");
            this.paymentMethod = paymentMethod;
            this.automaticAdjustmentProcess = automaticAdjustmentProcess;
        }
    }
}

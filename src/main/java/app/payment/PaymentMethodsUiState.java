package app.payment;

import app.navdrawer.ScreenKind;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * State for the transaction payment methods screen
 *
 * @property buttons The list of [PaymentMethodButton]s to be rendered by the UI
 * @property error The [Throwable] to be displayed if an error occurred, or `null`
 * @property showSurchargeWarningScreen `true` if the UI should present the surcharge warning and `false` otherwise
 */
public final class PaymentMethodsUiState {

    public final List<PaymentMethodButton> buttons;

    public final Throwable error;

    public final boolean showSurchargeWarningScreen;

    public final ScreenKind currentScreen;

    /**
     * Only currentScreen is checked for null here; error may be null and then means there is
     * nothing to show.
     */
    public PaymentMethodsUiState(List<PaymentMethodButton> buttons, Throwable error, boolean showSurchargeWarningScreen, ScreenKind currentScreen) {
        Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
        this.buttons = buttons;
        this.error = error;
        this.showSurchargeWarningScreen = showSurchargeWarningScreen;
        this.currentScreen = currentScreen;
    }

    /**
     * The bit mask picks which arguments to ignore in favour of the source state's value: 1 buttons,
     * 2 error, 4 surcharge flag, 8 screen. Example: mask = 10 (8 + 2) keeps the source's error and
     * screen and uses the passed buttons and flag.
     */
    public static PaymentMethodsUiState copy(PaymentMethodsUiState paymentMethodsUiState, List<PaymentMethodButton> buttons, Throwable error, boolean showSurchargeWarningScreen, ScreenKind screenKind, int mask) {
        if ((mask & 1) != 0) {
            buttons = paymentMethodsUiState.buttons;
        }
        if ((mask & 2) != 0) {
            error = paymentMethodsUiState.error;
        }
        if ((mask & 4) != 0) {
            showSurchargeWarningScreen = paymentMethodsUiState.showSurchargeWarningScreen;
        }
        if ((mask & 8) != 0) {
            screenKind = paymentMethodsUiState.currentScreen;
        }
        paymentMethodsUiState.getClass();
        Intrinsics.checkNotNullParameter(buttons, "buttons");
        Intrinsics.checkNotNullParameter(screenKind, "currentScreen");
        return new PaymentMethodsUiState(buttons, error, showSurchargeWarningScreen, screenKind);
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentMethodsUiState)) {
            return false;
        }
        PaymentMethodsUiState paymentMethodsUiState = (PaymentMethodsUiState) obj;
        return Intrinsics.areEqual(this.buttons, paymentMethodsUiState.buttons) && Intrinsics.areEqual(this.error, paymentMethodsUiState.error) && this.showSurchargeWarningScreen == paymentMethodsUiState.showSurchargeWarningScreen && this.currentScreen == paymentMethodsUiState.currentScreen;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.buttons.hashCode() * 31;
        Throwable th = this.error;
        // Fields are folded in declaration order with factor 31; a null error adds 0 and the flag
        // adds 1 or 0.
        return this.currentScreen.hashCode() + ((((hashCode + (th == null ? 0 : th.hashCode())) * 31) + (this.showSurchargeWarningScreen ? 1 : 0)) * 31);
    }


    @Override
    public final String toString() {
        // The label is TransactionPaymentMethodsUiState rather than the class name, so logs show
        // that text.
        return "TransactionPaymentMethodsUiState(buttons=" + this.buttons + ", error=" + this.error + ", showSurchargeWarningScreen=" + this.showSurchargeWarningScreen + ", currentScreen=" + this.currentScreen + ")";
    }
}

/*
 * Two screen kinds, PaymentMethodScreen and CardOnFileAdjustmentScreen, in that ordinal order.
 */
package app.navdrawer;

public enum ScreenKind {
    PaymentMethodScreen,
    CardOnFileAdjustmentScreen
}

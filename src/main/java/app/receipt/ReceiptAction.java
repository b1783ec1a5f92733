/*
 * ReceiptOptionListener switches on ordinals, so reordering constants remaps actions.
 */
package app.receipt;

public enum ReceiptAction {
	PRINT_RECEIPT,
	EMAIL_RECEIPT,
	SEND_SMS_RECEIPT,
}

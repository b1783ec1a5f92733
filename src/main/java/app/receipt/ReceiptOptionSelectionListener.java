/*
 * Callback for a picked receipt action; ReceiptOptionListener implements it by opening dialogs.
 */
package app.receipt;

public interface ReceiptOptionSelectionListener {
	void onOptionSelected(ReceiptAction action);
}

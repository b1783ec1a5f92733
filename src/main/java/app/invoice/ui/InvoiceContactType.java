/*
 * Three contact choices for an invoice: phone, email, or both.
 */
package app.invoice.ui;

public enum InvoiceContactType {
    PHONE, EMAIL, BOTH
}

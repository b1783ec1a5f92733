/*
 * Three tax treatments stored in a cart item's taxConfig field.
 */
package app.cart2;

public enum TaxConfig {
    NONTAXABLE,
    PROMPT,
    TAXABLE
}

/*
 * Layout choice for a row; the ordinal selects which cell layout is inflated.
 */
package app.newcharge2;

public enum NewChargeViewType {
    CATEGORY,
    ITEM
}

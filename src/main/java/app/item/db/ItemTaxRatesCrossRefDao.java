/*
 * Declares the two operations on the item-to-tax-rate link table: empty it, or insert links.
 */
package app.item.db;

public interface ItemTaxRatesCrossRefDao {

    void deleteAll();

    void insert(ItemsTaxRatesCrossRef... refs);
}

/*
 * Declares the two operations on the item-to-modifier-group link table: empty it, or insert links.
 */
package app.item.db;

public interface ItemItemModifierGroupsCrossRefDao {

    void deleteAll();

    void insert(ItemsItemModifierGroupsCrossRef... refs);
}

/*
 * Declares the two write operations on stored item modifiers: clearing the table and bulk insert.
 */
package app.item.db;

public interface ItemModifierDao {
    void deleteAll();

    void insertAll(ItemModifierEntity... modifiers);
}

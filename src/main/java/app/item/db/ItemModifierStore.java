/*
 * Declares storage operations for items: bulk writes and deletes, lookups by id, name, group or id
 * list, and a Flowable stream of all items.
 */
package app.item.db;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;

public interface ItemModifierStore {
    void deleteAll();

    void delete(ItemEntity... items);

    ArrayList findByGroupId(String id);

    Flowable observeAll();

    void saveAll(ItemEntity... items);

    Single findById(String id);

    void update(ItemEntity... items);

    Single findByName(String name);

    Single findByIds(ArrayList ids);
}

package app.item.db;

import kk.i_2;
import ok.a_2;

import java.util.ArrayList;

/**
 * Item persistence operations; the varargs methods accept any number of items, including none.
 */
public interface ItemModifierStore {
    void deleteAll();

    void delete(ItemEntity... items);

    ArrayList findByGroupId(String id);

    i_2 observeAll();

    void saveAll(ItemEntity... items);

    a_2 findById(String id);

    void update(ItemEntity... items);

    a_2 findByName(String name);

    a_2 findByIds(ArrayList ids);
}

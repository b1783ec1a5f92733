package app.item.db;

import java.util.ArrayList;

public interface ItemModifierGroupDao {
    /**
     * Observes all modifier groups, re-emitting when the group or modifier table changes.
     */
    kk.i_2 observeAll();

    ok.a_2 findByIds(final ArrayList<String> ids);

    /**
     * Uses INSERT OR REPLACE, so a conflicting row is overwritten rather than rejected.
     */
    void insertAll(ItemModifierGroupEntity... entities);

    void deleteAll();
}

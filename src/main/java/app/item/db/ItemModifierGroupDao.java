package app.item.db;

import java.util.ArrayList;
import io.reactivex.Flowable;
import io.reactivex.Single;

public interface ItemModifierGroupDao {
    /**
     * Observes all modifier groups, re-emitting when the group or modifier table changes.
     */
    Flowable observeAll();

    Single findByIds(final ArrayList<String> ids);

    /**
     * Uses INSERT OR REPLACE, so a conflicting row is overwritten rather than rejected.
     */
    void insertAll(ItemModifierGroupEntity... entities);

    void deleteAll();
}

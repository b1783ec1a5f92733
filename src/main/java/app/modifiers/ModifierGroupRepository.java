/*
 * Holds the modifier-group API, the group and modifier DAOs, and a ThresholdCounter, for the
 * mapper and saver functions in this package to use. Its one method turns a stored group with its
 * modifiers into the API model. Data read back from the DAOs can then be returned in the same
 * shape that ModifierGroupSaver takes in.
 */
package app.modifiers;

import app.item.db.ItemModifierDao;
import app.item.db.ItemModifierEntity;
import app.item.db.ItemModifierGroupDao;
import app.item.db.ItemModifierGroupEntity;
import app.item.db.ItemModifierGroupWithModifiers;

import app.samples.ThresholdCounter;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroupApi;

import java.util.ArrayList;

public final class ModifierGroupRepository {
    public final ItemModifierGroupApi api;
    public final ItemModifierGroupDao groupTable;
    public final ItemModifierDao modifierTable;
    public final ThresholdCounter database;

    public ModifierGroupRepository(ThresholdCounter thresholdCounter, ItemModifierGroupApi itemModifierGroupApi, ItemModifierGroupDao itemModifierGroupDao, ItemModifierDao itemModifierDao) {
        this.database = thresholdCounter;
        this.api = itemModifierGroupApi;
        this.groupTable = itemModifierGroupDao;
        this.modifierTable = itemModifierDao;
    }

    // Builds the API model from a stored group, with its modifiers ordered by position.
    public static final ItemModifierGroup toItemModifierGroup(ModifierGroupRepository modifierGroupRepository, ItemModifierGroupWithModifiers itemModifierGroupWithModifiers) {
        // Only null-checks the repository; no instance state is read.
        modifierGroupRepository.getClass();
        // sortedWith returns a new list and leaves the stored list unchanged; the sort is stable,
        // so equal positions keep their stored order.
        Iterable<ItemModifierEntity> sortedWith = CollectionsKt.sortedWith(itemModifierGroupWithModifiers.modifierEntities, new ModifierPositionComparator());
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
        for (ItemModifierEntity itemModifierEntity : sortedWith) {
            // The group id on each entity is dropped here, since the enclosing group model carries
            // it.
            arrayList.add(new ItemModifier(itemModifierEntity.id, itemModifierEntity.name, itemModifierEntity.position, itemModifierEntity.price));
        }
        ItemModifierGroupEntity itemModifierGroupEntity = itemModifierGroupWithModifiers.groupEntity;
        // shouldPrompt comes before minimumRequired here, while ItemModifierGroupEntity's
        // constructor takes minimumRequired first.
        return new ItemModifierGroup(itemModifierGroupEntity.id, itemModifierGroupEntity.name, itemModifierGroupEntity.shouldPrompt, itemModifierGroupEntity.minimumRequired, itemModifierGroupEntity.maximumAllowed, arrayList);
    }
}

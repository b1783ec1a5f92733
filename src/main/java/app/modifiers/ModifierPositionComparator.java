/*
 * Orders ItemModifierEntity objects by ascending position, used to sort a group's modifiers.
 */
package app.modifiers;

import app.item.db.ItemModifierEntity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ModifierPositionComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ItemModifierEntity) obj).position, ((ItemModifierEntity) obj2).position);
    }
}

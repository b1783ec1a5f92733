/*
 * Immutable value for one modifier group, with value equality over its five fields; id and name
 * must be non-null. The insertion adapter binds these fields into one table row.
 */
package app.item.db;


import kotlin.jvm.internal.Intrinsics;

public final class ItemModifierGroupEntity {
    public final String id;

    public final String name;
    public final int minimumRequired;
    public final int maximumAllowed;

    public final boolean shouldPrompt;

    /**
     * Parameter order is id, name, minimumRequired, shouldPrompt, maximumAllowed, not the field
     * order.
     */
    public ItemModifierGroupEntity(String id, String name, int minimumRequired, boolean shouldPrompt, int maximumAllowed) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");

        this.id = id;
        this.name = name;

        this.minimumRequired = minimumRequired;
        this.maximumAllowed = maximumAllowed;
        this.shouldPrompt = shouldPrompt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; } else if (!(o instanceof ItemModifierGroupEntity)) { return false; }

        ItemModifierGroupEntity that = (ItemModifierGroupEntity) o;

        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.minimumRequired != that.minimumRequired) return false;
        if (this.maximumAllowed != that.maximumAllowed) return false;
        return this.shouldPrompt == that.shouldPrompt;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain ending on shouldPrompt as 1 or 0: if id hashes to 1, name to 2,
        // minimumRequired is 0, maximumAllowed 3 and shouldPrompt true, it gives
        // ((33*31+0)*31+3)*31+1 = 983197.
        int result = (((this.name.hashCode() + this.id.hashCode() * 31) * 31 + this.minimumRequired) * 31 + this.maximumAllowed) * 31;
        return result + (this.shouldPrompt ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ItemModifierGroupEntity("
                + "id=" + this.id
                + ", name=" + this.name
                + ", minimumRequired=" + this.minimumRequired
                + ", maximumAllowed=" + this.maximumAllowed
                + ", shouldPrompt=" + this.shouldPrompt
                + ")";
    }
}

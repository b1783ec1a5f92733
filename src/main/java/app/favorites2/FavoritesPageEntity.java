/*
 * Holds one favorites page row as a value with an id, a name and an optional position, comparing
 * and hashing on all three fields.
 */
package app.favorites2;


import kotlin.jvm.internal.Intrinsics;

public final class FavoritesPageEntity {
    public final String pageId;
    public final String pageName;
    public final Integer position;

    /**
     * Position may be null. Id and name are passed to Intrinsics.checkNotNullParameter before being stored.
     */
    public FavoritesPageEntity(String id, String name, Integer pos) {
        super();
        // Either check throws when its argument is null, so a cursor row with a NULL id or name
        // fails here.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.pageId = id;
        this.pageName = name;
        this.position = pos;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FavoritesPageEntity)) {
            return false;
        } else {
            FavoritesPageEntity page = (FavoritesPageEntity) other;
            if (!Intrinsics.areEqual(this.pageId, page.pageId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pageName, page.pageName)) {
                return false;
            } else {
                // areEqual treats two nulls as equal, so a null position matches only another null
                // position.
                return Intrinsics.areEqual(this.position, page.position);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Computes (id hash * 31 + name hash) * 31 + position hash, with a null position counting
        // as 0. For id hash 1, name hash 2 and position 3: (31 + 2) * 31 + 3 = 1026. It must use
        // the same fields as equals.
        int result = this.pageId.hashCode() * 31;
        result = (this.pageName.hashCode() + result) * 31;
        Integer pagePosition = this.position;
        return result + (pagePosition == null ? 0 : pagePosition.hashCode());
    }

    @Override
    public final String toString() {
        String id = this.pageId;
        String name = this.pageName;
        Integer pagePosition = this.position;
        return "FavoritesPageEntity(id=" + id + ", name=" + name + ", position=" + pagePosition + ")";
    }
}

/*
 * Immutable record placing one content item on a favorites page at a given position with a content
 * type. Equality, hashing and the string form all use the same five fields, so two records are
 * equal only when every field matches.
 */
package app.favorites;


import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesPageContentEntity {

    /**
     * Key of the record; it counts in equals and hashCode like the other fields, so two records
     * with the same content but different keys are not equal.
     */
    public final long entryId;
    public final String contentId;
    public final String favoritesPageId;
    public final int position;
    public final FavoritesPage.ContentType contentType;

    /**
     * A null contentId, favoritesPageId or contentType throws before any field is set; the long
     * and int arguments need no check.
     */
    public FavoritesPageContentEntity(long id, String contentId, String favoritesPageId, int position, FavoritesPage.ContentType contentType) {
        super();
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(favoritesPageId, "favoritesPageId");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        this.entryId = id;
        this.contentId = contentId;
        this.favoritesPageId = favoritesPageId;
        this.position = position;
        this.contentType = contentType;
    }

    @Override
    public final int hashCode() {
        long idValue = entryId;
        // Folds the 64-bit key into 32 bits by XORing its high half into its low half, as
        // Long.hashCode does; for example key 1 gives 1 and key 2^32 also gives 1.
        int hash = (int) (idValue ^ idValue >>> 32);
        int result = hash * 31;
        // Each later field is added to the running value, and the sum is then multiplied by 31, so
        // the order of the fields changes the result.
        hash = (result + contentId.hashCode()) * 31;
        result = (hash + favoritesPageId.hashCode()) * 31;
        hash = this.position;
        result = (result + hash) * 31;
        return result + contentType.hashCode();
    }


    @Override
    public final boolean equals(Object that) {
        boolean equal = false;
        if (this == that) {
            equal = true;
        } else {
            if (that instanceof FavoritesPageContentEntity) {
                FavoritesPageContentEntity fpcEntity = (FavoritesPageContentEntity) that;
                // contentType is compared with == because enum constants are single instances; the
                // strings go through Intrinsics.areEqual, which accepts nulls on either side.
                if (entryId == fpcEntity.entryId && Intrinsics.areEqual(contentId, fpcEntity.contentId) && Intrinsics.areEqual(favoritesPageId, fpcEntity.favoritesPageId) && position == fpcEntity.position && contentType == fpcEntity.contentType) {
                    equal = true;
                }
            }
        }
        return equal;
    }

    @Override
    public final String toString() {
        // The output labels entryId as id, giving for example FavoritesPageContentEntity(id=5,
        // contentId=a, ...).
        StringBuilder builder = new StringBuilder("FavoritesPageContentEntity(id=");
        builder.append(entryId);
        builder.append(", contentId=");
        builder.append(contentId);
        builder.append(", favoritesPageId=");
        builder.append(favoritesPageId);
        builder.append(", position=");
        builder.append(position);
        builder.append(", contentType=");
        builder.append(contentType);
        builder.append(')');
        return builder.toString();
    }


}

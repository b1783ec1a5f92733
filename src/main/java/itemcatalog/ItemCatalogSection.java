/*
 * Kinds of section the item catalog can show. A Category carries its id and display name, while
 * the other four carry no data and are each used through one shared instance.
 */
package itemcatalog;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemCatalogSection {

    public static final class Category extends ItemCatalogSection {

        public final String categoryId;
        public final String categoryName;

        /**
         * Both values must be non-null; a null throws before any field is set.
         */
        public Category(String categoryId, String categoryName) {
            super();
            Intrinsics.checkNotNullParameter(categoryId, "categoryId");
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
            this.categoryId = categoryId;
            this.categoryName = categoryName;
        }
    }

    public static final class Discounts extends ItemCatalogSection {
        public static final Discounts INSTANCE = new Discounts();
    }

    public static final class AllItems extends ItemCatalogSection {
        public static final AllItems INSTANCE = new AllItems();
    }

    public static final class Favorites extends ItemCatalogSection {
        public static final Favorites INSTANCE = new Favorites();
    }

    public static final class Unassigned extends ItemCatalogSection {
        public static final Unassigned INSTANCE = new Unassigned();
    }
}

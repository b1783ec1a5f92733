/*
 * Immutable value type for one row of the category table, with non-null checks on its arguments
 * and equality over both fields.
 */
package app.category.cache;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryEntity {
    public final String categoryId;

    public final String categoryName;

    public CategoryEntity(String id, String name) {
        // Both arguments are checked before any field is set, so a null id or name throws and no
        // instance is created.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");

        this.categoryId = id;
        this.categoryName = name;
    }

    @Override
    public String toString() {
        return "CategoryEntity(id=" + this.categoryId + ", name=" + this.categoryName + ")";
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as id hash * 31 + name hash, which agrees with equals
        // because equals compares the same two fields.
        int result = this.categoryId.hashCode();
        result = result * 31 + this.categoryName.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CategoryEntity)) {
            return false;
        } else {
            CategoryEntity other = (CategoryEntity) object;
            if (!Intrinsics.areEqual(this.categoryId, other.categoryId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.categoryName, other.categoryName)) {
                return false;
            } else {
                return true;
            }
        }
    }
}

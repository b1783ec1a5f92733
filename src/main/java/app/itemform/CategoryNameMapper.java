/*
 * Maps a Category to its name as a Kotlin one-argument function; the shared INSTANCE can be passed
 * wherever a category-to-text mapper is needed.
 */
package app.itemform;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryNameMapper extends Lambda implements Function1 {
    public static final CategoryNameMapper INSTANCE = new CategoryNameMapper();

    @Override
    public final Object invoke(Object o) {
        // A non-Category argument fails here with ClassCastException, and null fails the check on
        // the next line.
        Category category = (Category) o;
        Intrinsics.checkNotNullParameter(category, "category");
        return category.getName();
    }

    public CategoryNameMapper() {
        super(1);
    }

}

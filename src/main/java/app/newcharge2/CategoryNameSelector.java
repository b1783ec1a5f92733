/*
 * Maps a Category to its name as a Kotlin Function1; one shared INSTANCE serves all callers, and a
 * null argument throws before getName() is reached.
 */
package app.newcharge2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryNameSelector extends Lambda implements Function1 {
    public static final CategoryNameSelector INSTANCE = new CategoryNameSelector();

    public CategoryNameSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Category category = (Category) obj;
        Intrinsics.checkNotNullParameter(category, "category");
        return category.getName();
    }
}

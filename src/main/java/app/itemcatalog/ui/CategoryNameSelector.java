/*
 * Maps a Category to its name as one shared function object; SectionListBuilder uses it as the key
 * when sorting categories by name.
 */
package app.itemcatalog.ui;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryNameSelector extends Lambda implements Function1 {
    public static final CategoryNameSelector INSTANCE = new CategoryNameSelector();

    public CategoryNameSelector() { super(1); }

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes this cast but is then rejected by the check below with a
        // NullPointerException.
        Category category = (Category) obj;
        Intrinsics.checkNotNullParameter(category, "category");
        return category.getName();
    }
}

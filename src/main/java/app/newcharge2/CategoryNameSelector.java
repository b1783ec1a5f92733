package app.newcharge2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;

/**
 * Shared one-argument function returning a category's name. It holds no state, so one instance
 * serves all callers.
 */
public final class CategoryNameSelector extends ml.k_2 implements ll.l_2 {
    public static final CategoryNameSelector INSTANCE = new CategoryNameSelector();

    public CategoryNameSelector() {
        super(1);
    }

    @Override
    public final Object i(Object obj) {
        Category category = (Category) obj;
        ml.j_2.f(category, "category");
        return category.getName();
    }
}

/*
 * Success callback for loading a category. It records the category as the view model's
 * selectedCategory, which the delete dialog later reads, then posts it to savedCategoryEvent.
 */
package categoryform;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SetCurrentCategory extends Lambda implements Function1 {
    public final CategoryFormViewModel viewModel;

    public SetCurrentCategory(CategoryFormViewModel categoryFormViewModel) {
        super(1);
        this.viewModel = categoryFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Category category = (Category) obj;
        CategoryFormViewModel categoryFormViewModel = this.viewModel;
        // Assigned before posting, so anything reacting to the event already sees the new
        // selection. postValue hands the value to the main thread later.
        categoryFormViewModel.selectedCategory = category;
        categoryFormViewModel.savedCategoryEvent.postValue(category);
        return Unit.INSTANCE;
    }
}

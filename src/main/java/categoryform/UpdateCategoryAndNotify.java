/*
 * Success callback that takes a Category and pushes an ItemCatalogSection.Category holding only
 * its id and name onto the catalog manager's sectionEvents. It then posts null to closeEvent.
 */
package categoryform;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import kotlin.Unit;

import itemcatalog.ItemCatalogSection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UpdateCategoryAndNotify extends Lambda implements Function1 {
    public final CategoryFormViewModel viewModel;

    public UpdateCategoryAndNotify(CategoryFormViewModel categoryFormViewModel) {
        super(1);
        this.viewModel = categoryFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Category category = (Category) obj;
        ItemCatalogSection.Category category2 = new ItemCatalogSection.Category(category.getId(), category.getName());
        CategoryFormViewModel categoryFormViewModel = this.viewModel;
        // The section is emitted before closeEvent is posted, so the catalog gets the updated id
        // and name before the form is asked to close.
        categoryFormViewModel.itemCatalogManager.sectionEvents.onNext(category2);
        categoryFormViewModel.closeEvent.postValue(null);
        return Unit.INSTANCE;
    }
}

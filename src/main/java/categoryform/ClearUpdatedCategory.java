package categoryform;

import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import al.Unit;

import ll.Function1;

import ml.Lambda;

/**
 * Success handler for creation. It ignores the created category and always posts null to
 * closeEvent.
 */
public final class ClearUpdatedCategory extends Lambda implements Function1 {
    public final CategoryFormViewModel viewModel;

    public ClearUpdatedCategory(CategoryFormViewModel categoryFormViewModel) {
        super(1);
        this.viewModel = categoryFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        this.viewModel.closeEvent.postValue(null);
        return Unit.a;
    }
}

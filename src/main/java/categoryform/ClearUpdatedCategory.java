/*
 * Success callback for category creation. It ignores the created value it receives and posts null
 * to the view model's closeEvent, so each successful create sends one close signal.
 */
package categoryform;

import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ClearUpdatedCategory extends Lambda implements Function1 {
    public final CategoryFormViewModel viewModel;

    public ClearUpdatedCategory(CategoryFormViewModel categoryFormViewModel) {
        super(1);
        this.viewModel = categoryFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        this.viewModel.closeEvent.postValue(null);
        return Unit.INSTANCE;
    }
}

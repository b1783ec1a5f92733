/*
 * Handles a failed section load by posting a null signal to the view model's refreshFailed
 * LiveData. The value posted carries no details of the Throwable it received.
 */
package app.itemcatalog.ui;

import kotlin.Unit;

import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ViewModelErrorHandler extends Lambda implements Function1 {
    public final ItemCatalogSectionsViewModel viewModel;

    public ViewModelErrorHandler(ItemCatalogSectionsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.viewModel.refreshFailed.postValue(null);
        return Unit.INSTANCE;
    }
}

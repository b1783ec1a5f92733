/*
 * Receives a finished section list and posts it to the view model's sections LiveData. LiveData
 * delivers it to observers on the main thread even when the list arrives on a background thread.
 */
package app.itemcatalog.ui;

import kotlin.Unit;

import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SectionListConsumer extends Lambda implements Function1 {
    public final ItemCatalogSectionsViewModel viewModel;

    public SectionListConsumer(ItemCatalogSectionsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        this.viewModel.sections.postValue(list);
        return Unit.INSTANCE;
    }
}

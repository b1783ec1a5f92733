/*
 * Reacts to a Unit signal for the item catalog sections view model. On tablets it first selects
 * the All Items section by emitting it on the item catalog view model's sections stream. On any
 * device it then posts a null value to scrollToTop as a signal for observers.
 */
package app.itemcatalog.ui;

import kotlin.Unit;

import android.app.Application;

import app.device.DeviceChecks;
import itemcatalog.ItemCatalogSection;
import itemcatalog.ItemCatalogViewModel;
import app.request.OptionalValue;

import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemCatalogInitializer extends Lambda implements Function1 {
    public final ItemCatalogSectionsViewModel viewModel;

    public ItemCatalogInitializer(ItemCatalogSectionsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Unit argument carries no data; it only marks that the triggering event happened.
        Unit unit = (Unit) obj;
        ItemCatalogSectionsViewModel viewModel = this.viewModel;
        Application application = viewModel.getApplication();
        viewModel.deviceService.getClass();
        // On tablets the first section is selected right away.
        if (DeviceChecks.isTablet(application)) {
            ItemCatalogSection.AllItems allItems = ItemCatalogSection.AllItems.INSTANCE;
            Intrinsics.checkNotNullParameter(allItems, "itemCatalogSection");
            ItemCatalogViewModel itemCatalogViewModel = viewModel.itemCatalogManager;
            OptionalValue optionalValue = new OptionalValue<>(allItems);
            itemCatalogViewModel.sectionsResult.onNext(optionalValue);
        }
        // postValue is used rather than setValue, so this may run off the main thread; the null
        // payload is only a signal.
        viewModel.scrollToTop.postValue(null);
        return Unit.INSTANCE;
    }
}

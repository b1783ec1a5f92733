package app.itemform;

import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import app.item.ItemFromEntityMapper;
import app.item.ItemRepository;
import app.printing.DispatchingFunction;
import app.taxrate2.ApiDispatcher;
import app.viewmodel.FavoritesPageLoadStep;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Loads the item with this id from itemStore, maps the stored entity to an Item, and hands the
 * result to the form handlers.
 */
public final class LoadItemAction extends Lambda implements Function0<Object> {
    public final ItemFormViewModel viewModel;
    public final String itemId;

    public LoadItemAction(ItemFormViewModel itemFormViewModel, String str) {
        super(0);
        this.viewModel = itemFormViewModel;
        this.itemId = str;
    }

    @Override
    public final Object invoke() {
        ItemFormViewModel itemFormViewModel = this.viewModel;
        ItemRepository itemService = itemFormViewModel.itemService;
        String str = this.itemId;
        // A null id fails here, before the store is queried.
        Intrinsics.checkNotNullParameter(str, "itemId");
        ok.a_2 findItem = itemService.itemStore.findById(str);
        ok.u_2 subscribeOn = new ok.p<>(findItem, new FavoritesPageLoadStep(18, new ItemFromEntityMapper(itemService))).m(xk.a_2.c);
        ak.t_2 observeOn = new ok.r_2<>(subscribeOn, bk.a_2.a());
        // A loaded Item goes to LoadItemHandler; a Throwable goes to ItemNotFoundHandler.
        ik.g_2 observer = new ik.g_2<>(new ApiDispatcher(24, new LoadItemHandler(itemFormViewModel)), new DispatchingFunction(23, new ItemNotFoundHandler(itemFormViewModel)));
        observeOn.b(observer);
        return observer;
    }
}

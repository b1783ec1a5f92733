package app.itemform;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import app.item.ItemCreateHandler;
import app.item.ItemRepository;
import app.item.ValidateResponseAlt;
import app.merchant.account.FunctionAdapter;
import app.taxrate2.ApiDispatcher;
import app.viewmodel.Callback;
import app.viewmodel.FavoritesPageLoadStep;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the create-item chain for the form and subscribes it. Each invoke starts a separate chain
 * with its own createItem call.
 */
public final class CreateItemAction extends Lambda implements Function0<Object> {
    public final ItemFormViewModel viewModel;
    public final Item.CreateFields fields;

    public CreateItemAction(ItemFormViewModel itemFormViewModel, Item.CreateFields createFields) {
        super(0);
        this.viewModel = itemFormViewModel;
        this.fields = createFields;
    }

    @Override
    public final Object invoke() {
        ItemFormViewModel itemFormViewModel = this.viewModel;
        ItemRepository itemService = itemFormViewModel.itemService;
        Item.CreateFields createFields = this.fields;
        // Null fields fail here, before any API call is made.
        Intrinsics.checkNotNullParameter(createFields, "item");
        ak.t_2 createItem = itemService.itemApi.createItem(new Item.UPDATE(createFields));
        // The response passes through ValidateResponseAlt, then ItemCreateHandler, then
        // ItemImageUpdateRefAlt, in that order.
        ok.k_2 map = new ok.k_2<>(createItem, new FavoritesPageLoadStep(19, ValidateResponseAlt.INSTANCE));
        ok.i_2 stored = new ok.i_2<>(map, new Callback(20, new ItemCreateHandler(itemService)));
        ak.a_2 observeOn = new ok.l_2<>(stored, new FunctionAdapter(26, new ItemImageUpdateRefAlt(itemFormViewModel))).q(xk.a_2.c).l(bk.a_2.a());
        jk.p doOnSubscribe = observeOn.i(new ApiDispatcher(22, new CreatingItemStatusHandler(itemFormViewModel)));
        ak.a_2 doFinally = new jk.e(doOnSubscribe, new ItemFormRunnable(itemFormViewModel, 0));
        // Create passes 0 to ItemFormRunnable and ItemFormDismissRunnable, where DeleteItemAction
        // passes 1 to the same classes.
        ItemFormDismissRunnable itemFormDismissRunnable = new ItemFormDismissRunnable(itemFormViewModel, 0);
        CreateItemErrorHandler createItemErrorHandler = new CreateItemErrorHandler(itemFormViewModel);
        ik.f_2 observer = new ik.f_2(itemFormDismissRunnable, new FunctionAdapter(27, createItemErrorHandler));
        doFinally.d(observer);
        // Returns the observer that was passed to d, not the created item.
        return observer;
    }
}

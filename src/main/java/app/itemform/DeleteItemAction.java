package app.itemform;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import app.category.remote.CategoryActionRunnable;
import app.di4.DispatchLambda;
import app.item.ItemRepository;
import app.item.ValidateSuccessfulResponse;
import app.merchant.account.FunctionAdapter;
import app.taxrate2.ApiDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Deletes the given item through the API and reports progress and errors on the form.
 */
public final class DeleteItemAction extends Lambda implements Function0<Object> {
    public final ItemFormViewModel viewModel;
    public final Item item;

    public DeleteItemAction(ItemFormViewModel itemFormViewModel, Item item) {
        super(0);
        this.viewModel = itemFormViewModel;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        ItemFormViewModel itemFormViewModel = this.viewModel;
        ItemRepository itemService = itemFormViewModel.itemService;
        Item item = this.item;
        // Throws NullPointerException when itemService is null, before the item is checked.
        itemService.getClass();
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the id reaches the API call.
        ak.t_2 deleteItem = itemService.itemApi.deleteItem(item.getId());
        // The whole item, not just its id, is passed to CategoryActionRunnable along with
        // itemService.
        ak.a_2 observeOn = new ok.l_2<>(deleteItem, new DispatchLambda(17, ValidateSuccessfulResponse.INSTANCE)).g(new CategoryActionRunnable(itemService, 1, item)).q(xk.a_2.c).l(bk.a_2.a());
        jk.p doOnSubscribe = observeOn.i(new ApiDispatcher(23, new DeleteItemStartedAction(itemFormViewModel)));
        ak.a_2 doFinally = new jk.e(doOnSubscribe, new ItemFormRunnable(itemFormViewModel, 1));
        // Delete passes 1 to both runnables, where CreateItemAction passes 0.
        ItemFormDismissRunnable itemFormDismissRunnable = new ItemFormDismissRunnable(itemFormViewModel, 1);
        DeleteItemErrorHandler deleteItemErrorHandler = new DeleteItemErrorHandler(itemFormViewModel);
        ik.f_2 observer = new ik.f_2(itemFormDismissRunnable, new FunctionAdapter(28, deleteItemErrorHandler));
        doFinally.d(observer);
        return observer;
    }
}

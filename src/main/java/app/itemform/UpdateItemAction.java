package app.itemform;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import app.viewmodel.CallbackFunction;
import app.consumer.ConsumerDispatcher;
import app.item.ItemModifyHandler;
import app.item.ItemRepository;
import app.item.ValidateResponseRetry;
import app.di4.DispatchLambda;
import app.viewmodel.BaseViewModelRunnable;
import app.printing.DispatchingFunction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds and subscribes the item-update chain: send the update, validate the response, handle the
 * modified item, then update its image.
 */
public final class UpdateItemAction extends Lambda implements Function0 {
    public final ItemFormViewModel viewModel;
    public final Item item;
    public final Item.CreateFields createFields;

    @Override
    public final Object invoke() {
        ItemFormViewModel model = this.viewModel;
        ItemRepository service = model.itemService;
        String itemId = this.item.getId();
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Item.CreateFields fields = this.createFields;
        Intrinsics.checkNotNullParameter(fields, "item");
        Item.UPDATE update = new Item.UPDATE(fields);

        // The update targets the item's existing id and carries the newly entered fields.
        ak.t_2 updateSingle = service.api.updateItem(itemId, update);
        DispatchLambda validator = new DispatchLambda(15, ValidateResponseRetry.INSTANCE);
        ok.k_2 validated = new ok.k_2<>(updateSingle, validator);
        ItemModifyHandler modifyHandler = new ItemModifyHandler(service);
        DispatchingFunction modifyCallback = new DispatchingFunction(19, modifyHandler);
        ok.i_2 itemSingle = new ok.i_2<>(validated, modifyCallback);

        ItemImageUpdateRef imageUpdate = new ItemImageUpdateRef(model);
        CallbackFunction imageCallback = new CallbackFunction(26, imageUpdate);
        ak.a_2 completable = new ok.l_2<>(itemSingle, imageCallback).q(xk.a_2.c).l(bk.a_2.a());

        UpdatingItemStatusHandler statusHandler = new UpdatingItemStatusHandler(model);
        jk.p withStatus = completable.i(new ConsumerDispatcher(25, statusHandler));
        // Kind 2 clears the loading state, so the form reappears however the chain ends.
        ItemFormDismissRunnable clearLoading = new ItemFormDismissRunnable(model, 2);
        ak.a_2 withClear = new jk.e(withStatus, clearLoading);

        BaseViewModelRunnable action = new BaseViewModelRunnable(4, model);
        // Failures go to UpdateItemErrorHandler, which shows an error dialog.
        UpdateItemErrorHandler errorHandler = new UpdateItemErrorHandler(model);
        CallbackFunction errorCallback = new CallbackFunction(27, errorHandler);
        ik.f_2 observer = new ik.f_2(action, errorCallback);
        // Subscribing starts the request right away. The observer is returned so the caller keeps
        // a handle on it.
        withClear.d(observer);
        return observer;
    }

    public UpdateItemAction(ItemFormViewModel model,
                            Item item,
                            Item.CreateFields createFields) {
        super(0);
        viewModel = model;
        this.item = item;
        this.createFields = createFields;
    }

}

/*
 * Starts one asynchronous load of the category picker's options each time invoke runs. The first
 * emission of the view model's categoryService.getCategories() flow is mapped into options by
 * CategoryOptionsMapper, and the result goes to CategoriesLoadedHandler on the Android main
 * thread. The returned observer is the live subscription, so a caller can keep it to dispose a
 * load still in flight.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.item;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryOptionsLoader extends Lambda<ConsumerSingleObserver> implements Function0<ConsumerSingleObserver> {
    public final ItemFormViewModel viewModel;

    @Override
    public final ConsumerSingleObserver invoke() {
        ItemFormViewModel itemFormViewModel = this.viewModel;
        FlowableMap categoryFetch = itemFormViewModel.categoryService.getCategories();
        // Falls back to an empty list, maps to options off the main thread, delivers them on it
        Single fallbackSingle = new FlowableElementAtSingle<>(categoryFetch, 0L, null).onErrorReturnItem(EmptyList.INSTANCE);
        CategoryOptionsMapper categoryOptionsMapper = new CategoryOptionsMapper(itemFormViewModel);
        // subscribeOn moves the subscription to the fetch onto an io thread, keeping the network
        // work and the mapping that follows off the main thread.
        Single subscribedOnSingle = new SingleMap<>(fallbackSingle, categoryOptionsMapper::invoke).subscribeOn(Schedulers.io());
        Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();
        // Results are handed over on the main thread, where the handler's setValue call then runs.
        Single singleStream = new SingleObserveOn<>(subscribedOnSingle, mainThreadScheduler);
        CategoriesLoadedHandler categoriesLoadedHandler = new CategoriesLoadedHandler(itemFormViewModel);
        // Errors that get past the fallback, such as one thrown while mapping, go to
        // Functions.ON_ERROR_MISSING and not to a handler here.
        ConsumerSingleObserver consumerSubscriber = new ConsumerSingleObserver<>(options -> categoriesLoadedHandler.invoke((java.util.List) options), Functions.ON_ERROR_MISSING);
        // Subscribing here is what starts the work; building the chain above does nothing by
        // itself.
        singleStream.subscribe(consumerSubscriber);
        return consumerSubscriber;
    }

    public CategoryOptionsLoader(ItemFormViewModel itemFormViewModel) {
        super(0);
        this.viewModel = itemFormViewModel;
    }
}

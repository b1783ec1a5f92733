package com.valvonix.swipesimple.ui.item_catalog.form.item;

import adapters.FunctionAdapter;

import consumers.Consumers;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.itemform.LambdaDispatcher;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import observers.ConsumerSubscriber;

import reactive.SingleStream;

import schedulers.SchedulerPool;

import singles.FallbackSingle;
import singles.MappedSingle;
import singles.ObservedOnSingle;
import singles.SubscribedOnSingle;

import sources.CategoryFetch;
import sources.CategorySingle;

/**
 * Starts loading category options and returns the subscriber, so the caller keeps hold of the
 * running subscription.
 */
public final class CategoryOptionsLoader extends Lambda<ConsumerSubscriber> implements Function0<ConsumerSubscriber> {
    public final ItemFormViewModel viewModel;

    @Override
    public final ConsumerSubscriber invoke() {
        ItemFormViewModel itemFormViewModel = this.viewModel;
        CategoryFetch categoryFetch = itemFormViewModel.categoryService.getCategories();
        // Falls back to an empty list, maps to options off the main thread, delivers them on it
        FallbackSingle fallbackSingle = new CategorySingle<>(categoryFetch, null).withFallback(EmptyList.INSTANCE);
        CategoryOptionsMapper categoryOptionsMapper = new CategoryOptionsMapper(itemFormViewModel);
        FunctionAdapter functionAdapter = new FunctionAdapter(22, categoryOptionsMapper);
        // subscribeOn puts the fetch and mapping on the background pool. The later observeOn moves
        // only delivery to the main thread, so these wrappers must stay in this order.
        SubscribedOnSingle subscribedOnSingle = new MappedSingle<>(fallbackSingle, functionAdapter).subscribeOn(SchedulerPool.background);
        Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();
        SingleStream singleStream = new ObservedOnSingle<>(subscribedOnSingle, mainThreadScheduler);
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(0, new CategoriesLoadedHandler(itemFormViewModel));
        // Errors that get past the fallback, such as one thrown while mapping, go to
        // Consumers.onErrorMissing and not to a handler here.
        Consumers.ErrorConsumer errorConsumer = Consumers.onErrorMissing;
        ConsumerSubscriber consumerSubscriber = new ConsumerSubscriber<>(lambdaDispatcher, errorConsumer);
        singleStream.subscribe(consumerSubscriber);
        return consumerSubscriber;
    }

    public CategoryOptionsLoader(ItemFormViewModel itemFormViewModel) {
        super(0);
        this.viewModel = itemFormViewModel;
    }
}

/*
 * Builds and starts the full load of one favorites page; an instance is handed to the view model's
 * addDisposable. The page is fetched by id, mapped from its stored form, passed through the
 * repository's updater and reduced to its content entries, which LoadFavoriteContents then
 * resolves into page items. The work runs on the io scheduler and results arrive on the Android
 * main thread, where a success sets pageContents and an error goes to FavoritesLoadErrorLogger.
 */
package com.valvonix.swipesimple.ui.new_charge.favorites;

import io.reactivex.Single;

import app.catalog.RxLambdaAdapter;
import app.di4.DispatchLambda;
import app.itemcatalog.ui.FunctionAdapter;
import app.itemform.LambdaDispatcher;
import app.login.flow.DispatchingCallback;
import app.viewmodel.CallbackFunction;

import favorites.EntityToFavoritesPageMapper;
import favorites.FavoritesPageRepository;
import favorites.FavoritesPageUpdater;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import xb.FavoritesContents;
import xb.FavoritesLoadErrorLogger;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;

public final class LoadFavoritesPage extends Lambda implements Function0 {
    /**
     * The id of the page to load, fixed when this object is built, so the load always targets the
     * page chosen at that moment.
     */
    public final String $favoritesPageId;
    public final NewChargeFavoritesViewModel this$0;

    public LoadFavoritesPage(NewChargeFavoritesViewModel newChargeFavoritesViewModel, String str) {
        super(0);
        this.this$0 = newChargeFavoritesViewModel;
        this.$favoritesPageId = str;
    }

    // Loads the page off the main thread and publishes its contents on the main thread.
    @Override
    public final Object invoke() {
        NewChargeFavoritesViewModel newChargeFavoritesViewModel = this.this$0;
        FavoritesPageRepository favoritesPageRepository = newChargeFavoritesViewModel.favoritesPageService;
        favoritesPageRepository.getClass();
        String str = this.$favoritesPageId;
        // A null id fails Kotlin's parameter check here, before any repository call.
        Intrinsics.checkNotNullParameter(str, "favoritesPageId");
        Single page = favoritesPageRepository.favoritesPageRepository.getById(str);
        EntityToFavoritesPageMapper entityToFavoritesPageMapper = new EntityToFavoritesPageMapper(favoritesPageRepository);
        DispatchLambda pageMapper = new DispatchLambda(13, entityToFavoritesPageMapper);
        page.getClass();
        SingleMap m = new SingleMap<>(page, pageMapper);
        FavoritesPageUpdater favoritesPageUpdater = new FavoritesPageUpdater(favoritesPageRepository);
        LambdaDispatcher pageUpdater = new LambdaDispatcher(17, favoritesPageUpdater);
        // A flatMap is used because the updater step yields another Single rather than a plain
        // value.
        SingleFlatMap g = new SingleFlatMap<>(m, pageUpdater);
        FavoritesContents favoritesContents = FavoritesContents.INSTANCE;
        FunctionAdapter contentsAdapter = new FunctionAdapter(26, favoritesContents);
        SingleMap contents = new SingleMap<>(g, contentsAdapter);
        LoadFavoriteContents loadFavoriteContents = new LoadFavoriteContents(newChargeFavoritesViewModel);
        FunctionAdapter contentsLoader = new FunctionAdapter(26, loadFavoriteContents);
        // subscribeOn applies to the whole chain above it, so the page read, the updater and the
        // content loads all start on the io scheduler.
        Single subscribed = new SingleFlatMap<>(contents, contentsLoader).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Moves delivery to the main thread, where the success and error consumers change
        // view-model state.
        Single observed = new SingleObserveOn<>(subscribed, mainThread);
        ContentListConsumer contentListConsumer = new ContentListConsumer(newChargeFavoritesViewModel);
        FunctionAdapter onSuccess = new FunctionAdapter(23, contentListConsumer);
        FavoritesLoadErrorLogger favoritesLoadErrorLogger = new FavoritesLoadErrorLogger(newChargeFavoritesViewModel);
        CallbackFunction onError = new CallbackFunction(20, favoritesLoadErrorLogger);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        observed.subscribe(observer);
        // ConsumerSingleObserver is a Disposable, so returning it lets the caller cancel this
        // load.
        return observer;
    }
}

package com.valvonix.swipesimple.ui.new_charge.favorites;

import ak.t_2;

import app.catalog.RxLambdaAdapter;
import app.di4.DispatchLambda;
import app.itemcatalog.ui.FunctionAdapter;
import app.itemform.LambdaDispatcher;
import app.login.flow.DispatchingCallback;
import app.viewmodel.CallbackFunction;

import favorites.EntityToFavoritesPageMapper;
import favorites.FavoritesPageRepository;
import favorites.FavoritesPageUpdater;

import ik.g_2;

import ml.j_2;
import ml.k_2;

import xb.FavoritesContents;
import xb.FavoritesLoadErrorLogger;

import ok.p;
import ok.r_2;
import ok.u_2;

/**
 * Loads one favorites page by id and subscribes to it, returning the observer it subscribed.
 */
public final class LoadFavoritesPage extends k_2 implements ll.a_2 {
    public final String $favoritesPageId;
    public final NewChargeFavoritesViewModel this$0;

    public LoadFavoritesPage(NewChargeFavoritesViewModel newChargeFavoritesViewModel, String str) {
        super(0);
        this.this$0 = newChargeFavoritesViewModel;
        this.$favoritesPageId = str;
    }

    // Loads the page off the main thread and publishes its contents on the main thread.
    @Override
    public final Object c() {
        NewChargeFavoritesViewModel newChargeFavoritesViewModel = this.this$0;
        FavoritesPageRepository favoritesPageRepository = newChargeFavoritesViewModel.favoritesPageService;
        favoritesPageRepository.getClass();
        String str = this.$favoritesPageId;
        j_2.f(str, "favoritesPageId");
        // The page entity is mapped to a FavoritesPage and passed through FavoritesPageUpdater
        // before its contents are extracted. The update step therefore sees the mapped page.
        ok.a_2 page = favoritesPageRepository.favoritesPageRepository.getPage(str);
        EntityToFavoritesPageMapper entityToFavoritesPageMapper = new EntityToFavoritesPageMapper(favoritesPageRepository);
        DispatchLambda pageMapper = new DispatchLambda(13, entityToFavoritesPageMapper);
        page.getClass();
        p m = new p<>(page, pageMapper);
        FavoritesPageUpdater favoritesPageUpdater = new FavoritesPageUpdater(favoritesPageRepository);
        LambdaDispatcher pageUpdater = new LambdaDispatcher(17, favoritesPageUpdater);
        ok.k_2 g = new ok.k_2<>(m, pageUpdater);
        FavoritesContents favoritesContents = FavoritesContents.INSTANCE;
        RxLambdaAdapter contentsAdapter = new RxLambdaAdapter(26, favoritesContents);
        p contents = new p<>(g, contentsAdapter);
        // Each content list is expanded into loaded items and discounts by LoadFavoriteContents.
        LoadFavoriteContents loadFavoriteContents = new LoadFavoriteContents(newChargeFavoritesViewModel);
        DispatchingCallback contentsLoader = new DispatchingCallback(26, loadFavoriteContents);
        u_2 subscribed = new ok.k_2<>(contents, contentsLoader).m(xk.a_2.c);
        bk.b_2 mainThread = bk.a_2.a();
        t_2 observed = new r_2<>(subscribed, mainThread);
        ContentListConsumer contentListConsumer = new ContentListConsumer(newChargeFavoritesViewModel);
        FunctionAdapter onSuccess = new FunctionAdapter(23, contentListConsumer);
        // Errors only reach FavoritesLoadErrorLogger; on failure pageContents keeps the value set
        // before the load.
        FavoritesLoadErrorLogger favoritesLoadErrorLogger = new FavoritesLoadErrorLogger(newChargeFavoritesViewModel);
        CallbackFunction onError = new CallbackFunction(20, favoritesLoadErrorLogger);
        g_2 observer = new g_2<>(onSuccess, onError);
        observed.b(observer);
        return observer;
    }
}

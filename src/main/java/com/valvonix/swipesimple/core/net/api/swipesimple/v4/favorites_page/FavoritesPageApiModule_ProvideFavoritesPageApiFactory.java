/*
 * Supplies a FavoritesPageApi on demand by pulling a Retrofit from the wrapped provider and
 * passing it to the module's provide method, then checking the result for null. Each get() call
 * fetches a Retrofit and calls retrofit.create again, so this class caches no service instance.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class FavoritesPageApiModule_ProvideFavoritesPageApiFactory implements Provider<FavoritesPageApi> {
  private final FavoritesPageApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FavoritesPageApiModule_ProvideFavoritesPageApiFactory(FavoritesPageApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavoritesPageApi get() {
    return provideFavoritesPageApi(module, retrofitProvider.get());
  }

  public static FavoritesPageApiModule_ProvideFavoritesPageApiFactory create(
      FavoritesPageApiModule module, Provider<Retrofit> retrofitProvider) {
    return new FavoritesPageApiModule_ProvideFavoritesPageApiFactory(module, retrofitProvider);
  }

  public static FavoritesPageApi provideFavoritesPageApi(FavoritesPageApiModule instance,
      Retrofit retrofit) {
    FavoritesPageApi api = instance.provideFavoritesPageApi(retrofit);
    // Fails with an exception if the module returned null, so null never reaches the injection
    // site.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}

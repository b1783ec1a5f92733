/*
 * Supplies an ItemApi by fetching a Retrofit from the provider on each get() and passing it to
 * ItemApiModule. Every call therefore builds a new service object instead of reusing one.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.item;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ItemApiModule_ProvideItemApiFactory implements Provider<ItemApi> {
  private final ItemApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ItemApiModule_ProvideItemApiFactory(ItemApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ItemApi get() {
    return provideItemApi(module, retrofitProvider.get());
  }

  public static ItemApiModule_ProvideItemApiFactory create(ItemApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ItemApiModule_ProvideItemApiFactory(module, retrofitProvider);
  }

  public static ItemApi provideItemApi(ItemApiModule instance, Retrofit retrofit) {
    ItemApi api = instance.provideItemApi(retrofit);
    // Dagger's check turns a null return from the module into an immediate exception.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}

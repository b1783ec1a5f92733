/*
 * Supplies the category API on demand. Each get takes a Retrofit from the held provider and hands
 * it, with the stored module, to the static helper. The helper calls the module's
 * provideCategoryApi and rejects a null result.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.category;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class CategoryApiModule_ProvideCategoryApiFactory implements Provider<CategoryApi> {
  private final CategoryApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CategoryApiModule_ProvideCategoryApiFactory(CategoryApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryApi get() {
    // Asks the provider again on every call; no client is cached in this class.
    return provideCategoryApi(module, retrofitProvider.get());
  }

  public static CategoryApiModule_ProvideCategoryApiFactory create(CategoryApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CategoryApiModule_ProvideCategoryApiFactory(module, retrofitProvider);
  }

  public static CategoryApi provideCategoryApi(CategoryApiModule instance, Retrofit retrofit) {
    CategoryApi api = instance.provideCategoryApi(retrofit);
    // Throws on null so injection sites can rely on a non-null client.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}

/*
 * Supplies an ItemModifierGroupApi on request: get() pulls a Retrofit from the wrapped provider,
 * hands it to the module's provide method and checks the result for null. The static create and
 * provide methods let callers build the factory, or get a service without holding a factory
 * instance.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ItemModifierGroupApiModule_ProvideItemModifierGroupApiFactory implements Provider<ItemModifierGroupApi> {
  private final ItemModifierGroupApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ItemModifierGroupApiModule_ProvideItemModifierGroupApiFactory(ItemModifierGroupApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ItemModifierGroupApi get() {
    return provideItemModifierGroupApi(module, retrofitProvider.get());
  }

  public static ItemModifierGroupApiModule_ProvideItemModifierGroupApiFactory create(
      ItemModifierGroupApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ItemModifierGroupApiModule_ProvideItemModifierGroupApiFactory(module, retrofitProvider);
  }

  public static ItemModifierGroupApi provideItemModifierGroupApi(ItemModifierGroupApiModule instance,
      Retrofit retrofit) {
    ItemModifierGroupApi api = instance.provideItemModifierGroupApi(retrofit);
    // An exception here means the module produced null instead of a service.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}

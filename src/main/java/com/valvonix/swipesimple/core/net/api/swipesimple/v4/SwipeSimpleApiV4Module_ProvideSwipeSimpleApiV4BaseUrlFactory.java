/*
 * Provider around the module's base-URL method. get and the static helper both call that method
 * and reject a null result through Dagger's checkNotNullFromProvides, which throws.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4BaseUrlFactory implements Provider {
  private final SwipeSimpleApiV4Module module;

  public SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4BaseUrlFactory(SwipeSimpleApiV4Module module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSwipeSimpleApiV4BaseUrl(module);
  }

  public static SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4BaseUrlFactory create(
      SwipeSimpleApiV4Module module) {
    return new SwipeSimpleApiV4Module_ProvideSwipeSimpleApiV4BaseUrlFactory(module);
  }

  public static String provideSwipeSimpleApiV4BaseUrl(SwipeSimpleApiV4Module instance) {
    String baseUrl = instance.provideSwipeSimpleApiV4BaseUrl();
    // getProperty returns the default when the property is unset, so null can arise only from a
    // null production value.
    Preconditions.checkNotNullFromProvides(baseUrl);
    return baseUrl;
  }
}

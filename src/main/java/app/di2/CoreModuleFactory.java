/*
 * Supplies the RxJava 2 call adapter factory for Retrofit; get() only null-checks the module
 * through getClass() before creating a new factory.
 */
package app.di2;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class CoreModuleFactory implements Provider {
    public final EnumSwitchMaps module;

    @Override
    public final Object get() {
        this.module.getClass();
        return RxJava2CallAdapterFactory.create();
    }

    public CoreModuleFactory(EnumSwitchMaps enumSwitchMaps) {
        this.module = enumSwitchMaps;
    }
}

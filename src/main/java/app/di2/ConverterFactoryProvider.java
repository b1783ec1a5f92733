/*
 * Supplies Retrofit's Gson converter factory for injection: each get() takes a Gson from the
 * injected provider, null-checks the module and the Gson, then wraps the Gson with
 * GsonConverterFactory.create.
 */
package app.di2;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

public final class ConverterFactoryProvider implements Provider {
    public final Provider<Gson> gson;
    public final EnumSwitchMaps module;

    @Override
    public final Object get() {
        Gson gson = this.gson.get();
        // getClass() only forces a NullPointerException when no module was passed.
        this.module.getClass();
        Intrinsics.checkNotNullParameter(gson, "gson");
        return GsonConverterFactory.create(gson);
    }

    public ConverterFactoryProvider(EnumSwitchMaps enumSwitchMaps, Provider<Gson> provider) {
        this.module = enumSwitchMaps;
        this.gson = provider;
    }
}

package app.di2;

import com.google.gson.Gson;

import converter.GsonConverter;

import runtime.RuntimeChecks;

import providers.InstanceProvider;

public final class ConverterFactoryProvider implements InstanceProvider {
    public final InstanceProvider<Gson> gson;
    public final EnumSwitchMaps module;

    @Override
    public final Object get() {
        Gson gson = this.gson.get();
        this.module.getClass();
        RuntimeChecks.checkParameterNotNull(gson, "gson");
        return GsonConverter.create(gson);
    }

    public ConverterFactoryProvider(EnumSwitchMaps enumSwitchMaps, InstanceProvider<Gson> provider) {
        this.module = enumSwitchMaps;
        this.gson = provider;
    }
}

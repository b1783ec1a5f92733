package app.di2;

import javax.inject.Provider;

import settings.SettingsStore;

public final class CoreModuleFactory implements Provider {
    public final EnumSwitchMaps module;

    @Override
    public final Object get() {
        this.module.getClass();
        return new SettingsStore();
    }

    public CoreModuleFactory(EnumSwitchMaps enumSwitchMaps) {
        this.module = enumSwitchMaps;
    }
}

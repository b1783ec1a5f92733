/*
 * Gives three bindings from one class, chosen by index in get(). Each call takes one value from
 * each of the two providers, null-checks them and builds a new object. What the providers and the
 * module hold depends on the index. For 0 and 1 the module is a CollectionUtils, contextProvider
 * gives a Context and dependencyProvider an SdkFeatureFlagStore. Otherwise the module is a
 * TypefaceHelper, contextProvider gives an app version String and dependencyProvider a
 * PreferencesHolder. A mismatch with the index fails at the casts.
 */
package app.services;

import android.content.Context;

import app.fonts.TypefaceHelper;
import app.injection.PreferencesHolder;
import app.network.AuthTokenInterceptor;
import app.ui.modifiers.CollectionUtils;

import flags.SdkFeatureFlagStore;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import service.device.ValvoNixDeviceService;
import service.sdk.ValvoNixPreferenceService;

import sessions.LazyValvoNixSessionProvider;

/**
 * Index 0 builds a ValvoNixDeviceService, 1 a ValvoNixPreferenceService, and any other value an AuthTokenInterceptor.
 */
public final class ServiceProviderFactory implements Provider {
    public final Provider dependencyProvider;
    public final Object module;
    /**
     * Despite its name, under the default index this provider gives the app version string.
     */
    public final Provider contextProvider;
    public final int index;

    @Override
    public final Object get() {
        switch (this.index) {
            case 0: {
                CollectionUtils collectionUtils = (CollectionUtils) this.module;
                Context context = (Context) this.contextProvider.get();
                SdkFeatureFlagStore featureFlagStore = (SdkFeatureFlagStore) this.dependencyProvider.get();
                // Null check on the module only; it throws NullPointerException if the module is
                // null.
                collectionUtils.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(featureFlagStore, "valvoNixFeatureFlagStore");
                // Reading INSTANCE forces LazyValvoNixSessionProvider's class initialisation before the
                // service is built.
                LazyValvoNixSessionProvider instance = LazyValvoNixSessionProvider.INSTANCE;
                return new ValvoNixDeviceService(context, featureFlagStore);
            }
            case 1: {
                CollectionUtils collectionUtils = (CollectionUtils) this.module;
                Context context = (Context) this.contextProvider.get();
                SdkFeatureFlagStore featureFlagStore = (SdkFeatureFlagStore) this.dependencyProvider.get();
                collectionUtils.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(featureFlagStore, "valvoNixFeatureFlagStore");
                // Same class-initialisation read as in case 0, before the preference service is
                // built.
                LazyValvoNixSessionProvider instance = LazyValvoNixSessionProvider.INSTANCE;
                return new ValvoNixPreferenceService(context, featureFlagStore);
            }
            default: {
                TypefaceHelper typefaceHelper = (TypefaceHelper) this.module;
                // A null version string fails the checkNotNullParameter call below before the
                // interceptor is built.
                String appVersion = (String) this.contextProvider.get();
                PreferencesHolder preferences = (PreferencesHolder) this.dependencyProvider.get();
                typefaceHelper.getClass();
                Intrinsics.checkNotNullParameter(appVersion, "appVersion");
                // The string is the label used in the thrown error, not the type checked.
                Intrinsics.checkNotNullParameter(preferences, "networkAuthenticationService");
                return new AuthTokenInterceptor(appVersion, preferences);
            }
        }
    }

    /**
     * Argument order matters: the second argument becomes contextProvider and the third
     * dependencyProvider.
     */
    public ServiceProviderFactory(Object obj, Provider provider, Provider provider2, int index) {
        this.index = index;
        this.module = obj;
        this.contextProvider = provider;
        this.dependencyProvider = provider2;
    }
}

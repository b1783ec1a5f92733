/*
 * Singleton feature flag store that reports every flag as enabled.
 */
package com.valvonix.sdk.core.internal.base;

import com.valvonix.sdk.core.featureFlag.FeatureFlag;
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * A base implementation of a {@link com.valvonix.sdk.core.featureFlag.FeatureFlagStore}
 */
public final class BaseFeatureFlagStore implements FeatureFlagStore {

    /**
     * The private constructor makes this the only instance.
     */
    public static final BaseFeatureFlagStore INSTANCE = new BaseFeatureFlagStore();

    private BaseFeatureFlagStore() {
    }

    @Override
    public boolean isB350EmvEnabled() {
        return FeatureFlagStore.DefaultImpls.isB350EmvEnabled(this);
    }

    @Override
    public boolean isFlagEnabled(FeatureFlag feature) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        // Answers true for any non-null flag; a null flag throws before the answer.
        return true;
    }
}

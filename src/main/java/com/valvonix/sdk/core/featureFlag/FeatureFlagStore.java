package com.valvonix.sdk.core.featureFlag;

/**
 * Answers feature-flag queries: isB350EmvEnabled is answered by the shared body in DefaultImpls,
 * which calls isFlagEnabled with the flag from FeatureFlag.Companion.getB350Emv().
 */
public interface FeatureFlagStore {

    final class DefaultImpls {
        public static boolean isB350EmvEnabled(FeatureFlagStore featureFlagStore) {
            return featureFlagStore.isFlagEnabled(FeatureFlag.Companion.getB350Emv());
        }
    }

    boolean isB350EmvEnabled();

    boolean isFlagEnabled(FeatureFlag featureFlag);
}

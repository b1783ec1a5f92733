package com.valvonix.sdk.core;

import com.valvonix.sdk.core.internal.FeatureFlag;

public interface FeatureFlagStore {
    /**
     * Checks whether a feature flag is enabled.
     *
     * @return True if the flag with that key is enabled.
     */
    boolean isFlagEnabled(String flagKey);

    boolean isPosLinkEnabled();

    // Default implementation of isPosLinkEnabled, backed by the PosLink processing flag.
    final class DefaultImpls {
        /**
         * Implementations can delegate here. The answer depends only on the POSLINK_PROCESSING
         * key, so changing that key's string changes which flag is read.
         */
        public static boolean isPosLinkEnabled(FeatureFlagStore store) {
            return store.isFlagEnabled(FeatureFlag.POSLINK_PROCESSING.getKey());
        }
    }
}

// Stand-in for the LaunchDarkly Android client's LDConfig (not served here). It keeps only the
// mobile keys by environment name, which is what the LDClient stand-in needs to make one client per
// environment; the keys themselves are never sent anywhere.
package com.launchdarkly.sdk.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * build puts the secondary keys, if any were set, into one unmodifiable map together with the
 * primary key under "default". secondaryMobileKeys compares against the primary key already set,
 * so calling mobileKey after it skips that check.
 */
public class LDConfig {

    static final String primaryEnvironmentName = "default";

    private final Map<String, String> mobileKeys;

    LDConfig(Map<String, String> mobileKeys) {
        this.mobileKeys = mobileKeys;
    }

    public Map<String, String> getMobileKeys() {
        return mobileKeys;
    }

    public static class Builder {
        private String mobileKey;
        private Map<String, String> secondaryMobileKeys;

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public Builder secondaryMobileKeys(Map<String, String> secondaryMobileKeys) {
            Map<String, String> unmodifiable = Collections.unmodifiableMap(secondaryMobileKeys);
            if (unmodifiable.containsKey(primaryEnvironmentName)) {
                throw new IllegalArgumentException("The primary environment name is not a valid key.");
            }
            Set<String> secondaryKeys = new HashSet<>(unmodifiable.values());
            if (secondaryKeys.contains(mobileKey)) {
                throw new IllegalArgumentException("The primary environment key cannot be in the secondary mobile keys.");
            }
            if (unmodifiable.values().size() != secondaryKeys.size()) {
                throw new IllegalArgumentException("A key can only be used once.");
            }
            this.secondaryMobileKeys = unmodifiable;
            return this;
        }

        public LDConfig build() {
            Map<String, String> mobileKeys = new HashMap<>();
            if (secondaryMobileKeys != null) {
                mobileKeys.putAll(secondaryMobileKeys);
            }
            mobileKeys.put(primaryEnvironmentName, mobileKey);
            return new LDConfig(Collections.unmodifiableMap(mobileKeys));
        }
    }
}
